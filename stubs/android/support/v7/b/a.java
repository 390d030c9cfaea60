// Shrunk name of appcompat-v7's R: the ids that aapt generates for android.support.v7.appcompat.R.
package android.support.v7.b;

import android.support.v7.appcompat.R;

public final class a {
    public static final class a_2 {
        public static final int alpha = R.attr.alpha;
    }

    public static final class j {
        public static final int[] ColorStateListItem = R.styleable.ColorStateListItem;
        public static final int ColorStateListItem_alpha = R.styleable.ColorStateListItem_alpha;
        public static final int ColorStateListItem_android_alpha = R.styleable.ColorStateListItem_android_alpha;
        public static final int ColorStateListItem_android_color = R.styleable.ColorStateListItem_android_color;
    }
}
