// Stand-in for MPAndroidChart's LineDataSet (shrunk name i): holds its entries; the style setters are accepted
// and change nothing, since nothing draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.f.b.e;

import java.util.ArrayList;
import java.util.List;

public class i implements e {
    private final List<Entry> entries;
    final String label;

    public i(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override
    public int o() {
        return entries.size();
    }

    @Override
    public void addEntry(Entry entry) {
        entries.add(entry);
    }

    /**
     * These style setters keep nothing here, while MPAndroidChart's LineDataSet stores each such
     * setting for drawing.
     */
    public void a(g.a dependency) {
    }

    public void a(a mode) {
    }

    public void a(int color) {
    }

    public void a(float size) {
    }

    public void a(boolean enabled) {
    }

    public void c(int color) {
    }

    public void c(float radius) {
    }

    public void d(int color) {
    }

    public void d(float width) {
    }

    public void h(int color) {
    }

    public void i(int color) {
    }

    public void j(int alpha) {
    }

    /** Line mode. */
    public enum a {
        CUBIC_BEZIER
    }
}
