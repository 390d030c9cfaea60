// Stand-in for MPAndroidChart's value-selected listener (shrunk name d).
package com.github.mikephil.charting.h;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.e.c;

public interface d {
    void a(Entry entry, c highlight);

    void j();
}
