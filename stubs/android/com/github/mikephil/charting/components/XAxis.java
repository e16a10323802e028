// Stand-in for MPAndroidChart (not served here), written from the app's calls: the x axis, its
// labels (from valueFormatter, rotated by labelRotationAngle degrees) above or below the data.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private float labelRotationAngle = 0f;
    private XAxisPosition position = XAxisPosition.TOP;
    private IndexAxisValueFormatter valueFormatter;

    public float getLabelRotationAngle() { return labelRotationAngle; }
    public void setLabelRotationAngle(float angle) { labelRotationAngle = angle; }

    public XAxisPosition getPosition() { return position; }
    public void setPosition(XAxisPosition position) { this.position = position; }

    /** null: labels are the x values themselves. */
    public IndexAxisValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(IndexAxisValueFormatter formatter) { valueFormatter = formatter; }
}
