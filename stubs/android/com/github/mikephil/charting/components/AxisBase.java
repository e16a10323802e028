// Stand-in for MPAndroidChart (not served here), written from the app's calls: an axis of a chart
// (grid lines, axis line, colours, a fixed minimum/maximum, how many labels at most).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.LTGRAY;
    private float axisMaximum = Float.NaN;
    private float axisMinimum = Float.NaN;
    private int labelCount = 6;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public int getAxisLineColor() { return axisLineColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }

    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }

    /** NaN until set: the chart then takes the bound from its data. */
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }

    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }

    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count) { labelCount = count; }
}
