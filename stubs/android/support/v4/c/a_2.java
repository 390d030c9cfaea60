// Shrunk name of the support library's ColorUtils: hands on to support-compat.
package android.support.v4.c;

import android.support.v4.graphics.ColorUtils;

public final class a_2 {
    /** The colour with its alpha replaced. */
    public static int b(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
