// Stand-in for MPAndroidChart's LineChart: a renderer, so this view draws nothing; it holds the line data,
// legend and axes, and the style setters are accepted and change nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.c.c;
import com.github.mikephil.charting.c.f;
import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.data.h;
import com.github.mikephil.charting.h.d;

public class LineChart extends View {
    private final c legend = new c();
    private final f xAxis = new f();
    private final g axisLeft = new g();
    private final g axisRight = new g();
    private h data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(h data) {
        this.data = data;
    }

    public h getData() {
        return data;
    }

    public c getLegend() {
        return legend;
    }

    public f getXAxis() {
        return xAxis;
    }

    public g getAxisLeft() {
        return axisLeft;
    }

    public g getAxisRight() {
        return axisRight;
    }

    /** Clears the values: the data keeps no data set. */
    public void s() {
        if (data != null) {
            data.clearValues();
        }
    }

    /** The data changed. */
    public void h() {
    }

    /** Moves the view to x. */
    public void a(float x) {
    }

    public void setVisibleXRangeMaximum(float range) {
    }

    public void setOnChartValueSelectedListener(d listener) {
    }

    public void setDescription(String description) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }
}
