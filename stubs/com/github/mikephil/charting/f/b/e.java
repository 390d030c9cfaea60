// Stand-in for MPAndroidChart's ILineDataSet (shrunk name e).
package com.github.mikephil.charting.f.b;

import com.github.mikephil.charting.data.Entry;

public interface e {
    /** The entry count. */
    int o();

    void addEntry(Entry entry);
}
