// Stand-in for MPAndroidChart's LineData (shrunk name h): holds the data sets; nothing draws them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.f.b.e;

import java.util.ArrayList;
import java.util.List;

public class h {
    private final List<e> dataSets = new ArrayList<>();

    /** The data set at that index, or null. */
    public e a(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** Adds a data set. */
    public void a(e dataSet) {
        dataSets.add(dataSet);
    }

    /** Adds an entry to the data set at that index. */
    public void a(Entry entry, int index) {
        e dataSet = a(index);
        if (dataSet != null) {
            // Keeps no min or max, unlike MPAndroidChart, which updates them per entry.
            dataSet.addEntry(entry);
        }
    }

    /** The entry count of all data sets. */
    public int l() {
        int count = 0;
        for (e dataSet : dataSets) {
            count += dataSet.o();
        }
        return count;
    }

    /** Removes every data set. */
    public void clearValues() {
        dataSets.clear();
    }

    /** The data changed. */
    public void c() {
    }

    /** Value text colour: nothing draws. */
    public void b(int color) {
    }
}
