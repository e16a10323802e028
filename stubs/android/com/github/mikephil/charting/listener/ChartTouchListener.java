// Stand-in for MPAndroidChart (not served here), written from the app's calls: holds the kinds of
// gesture a chart reports to its OnChartGestureListener. The touch handling itself is in
// charts.AxisChart.
package com.github.mikephil.charting.listener;

public final class ChartTouchListener {
    public enum ChartGesture { NONE, DRAG, PINCH_ZOOM, DOUBLE_TAP, SINGLE_TAP, LONG_PRESS, FLING }

    private ChartTouchListener() {
    }
}
