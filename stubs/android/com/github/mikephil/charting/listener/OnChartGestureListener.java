// Stand-in for MPAndroidChart (not served here), written from the app's calls: what a chart
// reports of the touches on it (see ChartTouchListener for when each is called).
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {
    /** A touch began (finger down); lastPerformedGesture is NONE. */
    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    /** The touch ended (finger up or cancelled); lastPerformedGesture is what it did. */
    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartDoubleTapped(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    /** The chart was zoomed by scaleX/scaleY (factors) during a pinch. */
    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    /** The chart was dragged by dX/dY pixels. */
    void onChartTranslate(MotionEvent me, float dX, float dY);
}
