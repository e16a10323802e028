// Stand-in for MPAndroidChart (not served here), written from the app's calls: a value axis,
// drawn on the left or right edge of the chart's content area.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawTopYLabelEntry = true;

    /** false leaves out the highest label. */
    public void setDrawTopYLabelEntry(boolean enabled) { drawTopYLabelEntry = enabled; }
    public boolean isDrawTopYLabelEntryEnabled() { return drawTopYLabelEntry; }
}
