// Stand-in for MPAndroidChart's Highlight (shrunk name c): a type only.
package com.github.mikephil.charting.e;

public class c {
}
