// Stand-in for MPAndroidChart's colour templates (shrunk name a).
package com.github.mikephil.charting.j;

import android.graphics.Color;

public final class a {
    /** A light blue. */
    public static int a() {
        return Color.rgb(51, 181, 229);
    }
}
