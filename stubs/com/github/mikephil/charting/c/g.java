// Stand-in for MPAndroidChart's YAxis (shrunk name g): its style setters change nothing, since nothing draws.
package com.github.mikephil.charting.c;

public class g {
    public void a(boolean enabled) {
    }

    public void b(int color) {
    }

    public void b(boolean enabled) {
    }

    /** Axis dependency. */
    public enum a {
        LEFT
    }
}
