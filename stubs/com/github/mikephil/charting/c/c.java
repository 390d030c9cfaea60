// Stand-in for MPAndroidChart's Legend (shrunk name c): its style setters change nothing, since nothing draws.
package com.github.mikephil.charting.c;

public class c {
    public void a(b form) {
    }

    public void b(int color) {
    }

    /** Legend form. */
    public enum b {
        CIRCLE
    }
}
