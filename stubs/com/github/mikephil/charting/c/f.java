// Stand-in for MPAndroidChart's XAxis (shrunk name f): its style setters change nothing, since nothing draws.
package com.github.mikephil.charting.c;

public class f {
    public void a(boolean enabled) {
    }

    public void a(a position) {
    }

    public void b(int color) {
    }

    public void b(boolean enabled) {
    }

    public void c(boolean enabled) {
    }

    /** Axis position. */
    public enum a {
        BOTTOM
    }
}
