// Stand-in for MPAndroidChart (not served here), written from the app's calls: what BarChart and
// LineChart share. A View that shows a window of its data (visible x range from lowestVisibleX,
// visible y range) in its content area (the view minus the viewport offsets), with the left/right
// y axes, the x axis, a border, the custom legend along the bottom edge, or the no-data text when
// it has no data. Touch drags the window, pinch and double tap zoom it (when allowed), a single
// tap highlights the value under the finger, and each gesture goes to the OnChartGestureListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.Locale;

public abstract class AxisChart extends View {
    /**
     * Zoom is capped at 20 times here, unlike MPAndroidChart, whose default maximum scale is
     * Float.MAX_VALUE.
     */
    private static final float MAX_ZOOM = 20f;

    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * The description is kept but never drawn, unlike MPAndroidChart, which draws its text in the
     * chart's lower right corner.
     */
    private final Description description = new Description();
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float[] viewPortOffsets;

    // the window: visible x range = data x range / zoomX, starting at lowestX (same for y)
    private float zoomX = 1f, zoomY = 1f, minZoomX = 1f, minZoomY = 1f;
    private float lowestX = -Float.MAX_VALUE, lowestY = -Float.MAX_VALUE;
    /** x of the highlighted value, NaN for none. */
    protected float highlightX = Float.NaN;

    private boolean doubleTapToZoom = true;
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private OnChartGestureListener onChartGestureListener;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private ChartGesture gesture = ChartGesture.NONE;
    private MotionEvent currentEvent;
    private float downX, downY, lastX, lastY;

    public AxisChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                gesture = ChartGesture.SINGLE_TAP;
                if (hasData()) onValueTapped(valueXAt(e.getX()));
                if (onChartGestureListener != null) onChartGestureListener.onChartSingleTapped(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                gesture = ChartGesture.DOUBLE_TAP;
                if (doubleTapToZoom) zoomBy(1.4f, 1.4f, e.getX(), e.getY());
                if (onChartGestureListener != null) onChartGestureListener.onChartDoubleTapped(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                gesture = ChartGesture.LONG_PRESS;
                if (onChartGestureListener != null) onChartGestureListener.onChartLongPressed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                gesture = ChartGesture.FLING;
                if (onChartGestureListener != null && e1 != null)
                    onChartGestureListener.onChartFling(e1, e2, velocityX, velocityY);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float fx = pinchZoom || d.getPreviousSpanX() == 0 ? d.getScaleFactor() : d.getCurrentSpanX() / d.getPreviousSpanX();
                float fy = pinchZoom || d.getPreviousSpanY() == 0 ? d.getScaleFactor() : d.getCurrentSpanY() / d.getPreviousSpanY();
                gesture = ChartGesture.PINCH_ZOOM;
                zoomBy(fx, fy, d.getFocusX(), d.getFocusY());
                if (onChartGestureListener != null) onChartGestureListener.onChartScale(currentEvent, fx, fy);
                return true;
            }
        });
        scaleDetector.setQuickScaleEnabled(false);
    }

    // ---- data, supplied by the chart type ----

    protected abstract boolean hasData();

    /** {xMin, xMax, yMin, yMax} of the whole data, as the window may show it. */
    protected abstract float[] dataBounds();

    protected abstract void drawData(Canvas canvas);

    /** A single tap at data x. */
    protected void onValueTapped(float x) {
    }

    /** To be called when the data changes: keeps the window inside the new data. */
    protected void onDataChanged() {
        highlightX = Float.NaN;
        clampWindow();
        invalidate();
    }

    // ---- settings ----

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }

    public void setNoDataText(String text) { noDataText = text; invalidate(); }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; invalidate(); }
    public void setBorderColor(int color) { borderColor = color; invalidate(); }

    /** Space in pixels between the view's edges and the data area. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }

    /** true: a pinch zooms x and y by the same factor; false: each by its own finger span. */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }

    public OnChartGestureListener getOnChartGestureListener() { return onChartGestureListener; }
    public void setOnChartGestureListener(OnChartGestureListener l) { onChartGestureListener = l; }

    // ---- the window ----

    /** The window is never zoomed out beyond these factors (1 = all the data). */
    public void setScaleMinima(float scaleX, float scaleY) {
        minZoomX = Math.max(1f, scaleX);
        minZoomY = Math.max(1f, scaleY);
        zoomX = Math.max(zoomX, minZoomX);
        zoomY = Math.max(zoomY, minZoomY);
        clampWindow();
        invalidate();
    }

    /** At most this much of the data's x range is visible at once (set the data first). */
    public void setVisibleXRangeMaximum(float maxXRange) {
        if (hasData() && maxXRange > 0) {
            minZoomX = Math.max(1f, xRange() / maxXRange);
            zoomX = Math.max(zoomX, minZoomX);
            clampWindow();
            invalidate();
        }
    }

    /** Moves the window so that it starts at x (as far as the data allows). */
    public void moveViewToX(float x) {
        lowestX = x;
        clampWindow();
        invalidate();
    }

    public float getVisibleXRange() { return hasData() ? xRange() / zoomX : 0f; }

    public float getLowestVisibleX() {
        if (!hasData()) return 0f;
        float[] b = dataBounds();
        return Math.max(b[0], Math.min(lowestX, b[1] - (b[1] - b[0]) / zoomX));
    }

    /** Bottom of the visible y range. */
    private float lowestVisibleY() {
        float[] y = yBounds();
        return Math.max(y[0], Math.min(lowestY, y[1] - (y[1] - y[0]) / zoomY));
    }

    private float xRange() {
        float[] b = dataBounds();
        return b[1] - b[0];
    }

    /** {yMin, yMax}: the left axis's fixed bounds where set, else the data's. */
    private float[] yBounds() {
        // The right axis is drawn over this same left-axis range, unlike MPAndroidChart, where
        // each axis has its own minimum, maximum and scale.
        float[] b = dataBounds();
        float min = Float.isNaN(axisLeft.getAxisMinimum()) ? b[2] : axisLeft.getAxisMinimum();
        float max = Float.isNaN(axisLeft.getAxisMaximum()) ? b[3] : axisLeft.getAxisMaximum();
        if (max <= min) max = min + 1f;
        return new float[]{min, max};
    }

    private void clampWindow() {
        if (!hasData()) return;
        lowestX = getLowestVisibleX();
        lowestY = lowestVisibleY();
    }

    private void zoomBy(float fx, float fy, float focusX, float focusY) {
        if (!hasData()) return;
        computeContent();
        float valueX = valueXAt(focusX);
        float valueY = valueYAt(focusY);
        if (scaleXEnabled) zoomX = Math.max(minZoomX, Math.min(MAX_ZOOM, zoomX * fx));
        if (scaleYEnabled) zoomY = Math.max(minZoomY, Math.min(MAX_ZOOM, zoomY * fy));
        float[] y = yBounds();
        lowestX = valueX - (focusX - content.left) / content.width() * (xRange() / zoomX);
        lowestY = valueY - (content.bottom - focusY) / content.height() * ((y[1] - y[0]) / zoomY);
        clampWindow();
        invalidate();
    }

    private void translateBy(float dx, float dy) {
        if (!hasData()) return;
        computeContent();
        if (content.width() <= 0 || content.height() <= 0) return;
        float[] y = yBounds();
        lowestX = getLowestVisibleX() - dx / content.width() * (xRange() / zoomX);
        lowestY = lowestVisibleY() + dy / content.height() * ((y[1] - y[0]) / zoomY);
        clampWindow();
        invalidate();
    }

    // ---- mapping between data and pixels ----

    private void computeContent() {
        if (viewPortOffsets != null) {
            content.set(viewPortOffsets[0], viewPortOffsets[1],
                    getWidth() - viewPortOffsets[2], getHeight() - viewPortOffsets[3]);
        } else {
            float legendSpace = legend.isEnabled() && !legend.getEntries().isEmpty() ? 24 * density : 0;
            // Without set offsets the margins here are fixed, unlike MPAndroidChart, which sizes
            // them from the axis labels and legend.
            content.set(36 * density, 12 * density, getWidth() - 16 * density,
                    getHeight() - 24 * density - legendSpace);
        }
    }

    protected float pixelX(float x) {
        return content.left + (x - getLowestVisibleX()) / getVisibleXRange() * content.width();
    }

    protected float pixelY(float y) {
        float[] b = yBounds();
        return content.bottom - (y - lowestVisibleY()) / ((b[1] - b[0]) / zoomY) * content.height();
    }

    protected float valueXAt(float px) {
        return getLowestVisibleX() + (px - content.left) / content.width() * getVisibleXRange();
    }

    private float valueYAt(float py) {
        float[] b = yBounds();
        return lowestVisibleY() + (content.bottom - py) / content.height() * ((b[1] - b[0]) / zoomY);
    }

    protected static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        currentEvent = e;
        ViewParent parent = getParent();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gesture = ChartGesture.NONE;
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                if (onChartGestureListener != null) onChartGestureListener.onChartGestureStart(e, gesture);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                break;
        }
        if (scaleXEnabled || scaleYEnabled) scaleDetector.onTouchEvent(e);
        gestureDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() > 1 || gesture == ChartGesture.PINCH_ZOOM) {
                    break;
                }
                if (gesture != ChartGesture.DRAG
                        && Math.hypot(e.getX() - downX, e.getY() - downY) > touchSlop) {
                    gesture = ChartGesture.DRAG;
                    // a sideways drag is the chart's; an upright one is left to a scrolling parent
                    if (parent != null && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY))
                        parent.requestDisallowInterceptTouchEvent(true);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                if (gesture == ChartGesture.DRAG) {
                    float dx = e.getX() - lastX, dy = e.getY() - lastY;
                    lastX = e.getX();
                    lastY = e.getY();
                    translateBy(dx, dy);
                    if (onChartGestureListener != null) onChartGestureListener.onChartTranslate(e, dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                if (onChartGestureListener != null) onChartGestureListener.onChartGestureEnd(e, gesture);
                break;
        }
        return true;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        if (!hasData()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeContent();
        if (content.width() <= 0 || content.height() <= 0) return;
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
        // over the data, so that labels placed inside the content area stay readable
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(borderColor);
            canvas.drawRect(content, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        drawLegend(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        float[] b = yBounds();
        float low = lowestVisibleY();
        float high = low + (b[1] - b[0]) / zoomY;
        float step = niceStep(high - low, axis.getLabelCount());
        float first = (float) Math.ceil(low / step) * step;
        int count = (int) Math.floor((high - first) / step + 1e-4) + 1;
        if (!axis.isDrawTopYLabelEntryEnabled()) count--;
        float edge = left ? content.left : content.right;
        paint.setStrokeWidth(density);
        paint.setTextSize(10 * density);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? edge - axis.getXOffset() * density : edge + axis.getXOffset() * density;
        float halfText = (paint.descent() - paint.ascent()) / 2f - paint.descent();
        for (int i = 0; i < count; i++) {
            float value = first + i * step;
            float py = pixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(format(value), labelX, py + halfText + axis.getYOffset() * density, paint);
        }
        paint.setColor(axis.getAxisLineColor());
        canvas.drawLine(edge, content.top, edge, content.bottom, paint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float edge = bottom ? content.bottom : content.top;
        float low = getLowestVisibleX();
        float visible = getVisibleXRange();
        int step = Math.max(1, (int) Math.ceil(visible / Math.max(1, xAxis.getLabelCount())));
        IndexAxisValueFormatter formatter = xAxis.getValueFormatter();
        float angle = xAxis.getLabelRotationAngle();
        paint.setStrokeWidth(density);
        paint.setTextSize(10 * density);
        float halfText = (paint.descent() - paint.ascent()) / 2f - paint.descent();
        float gap = xAxis.getYOffset() * density;
        float lastEnd = -Float.MAX_VALUE;
        for (long x = (long) Math.ceil(low / step) * step; x <= low + visible; x += step) {
            float px = pixelX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            String label = formatter != null ? formatter.getFormattedValue(x) : format(x);
            if (label.isEmpty()) continue;
            paint.setColor(xAxis.getTextColor());
            if (angle == 0f) {
                // a label that would run into the one before it is left out
                float half = paint.measureText(label) / 2f;
                if (px - half < lastEnd) continue;
                lastEnd = px + half + 4 * density;
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, px, bottom ? edge + gap - paint.ascent() : edge - gap - paint.descent(), paint);
            } else {
                // the label's end touches the axis, its text runs away from the data
                canvas.save();
                canvas.translate(px, bottom ? edge + gap : edge - gap);
                canvas.rotate(angle);
                paint.setTextAlign(bottom == (angle < 0) ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(label, 0, halfText, paint);
                canvas.restore();
            }
        }
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(content.left, edge, content.right, edge, paint);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || legend.getEntries().isEmpty()) return;
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float gap = 6 * density;
        float width = 0;
        for (LegendEntry entry : legend.getEntries())
            width += entry.formSize * density + gap + paint.measureText(entry.label) + 2 * gap;
        width -= 2 * gap;
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER: x = (getWidth() - width) / 2f; break;
            case RIGHT: x = getWidth() - width - legend.getXOffset() * density; break;
            default: x = legend.getXOffset() * density;
        }
        float baseline = getHeight() - legend.getYOffset() * density - paint.descent();
        float centreY = baseline - (paint.descent() - paint.ascent()) / 2f + paint.descent();
        for (LegendEntry entry : legend.getEntries()) {
            float size = entry.formSize * density;
            paint.setColor(entry.formColor);
            // Every legend form is a circle here, unlike MPAndroidChart, whose default form is a
            // square.
            canvas.drawCircle(x + size / 2f, centreY, size / 2f, paint);
            x += size + gap;
            paint.setColor(legend.getTextColor());
            canvas.drawText(entry.label, x, baseline, paint);
            x += paint.measureText(entry.label) + 2 * gap;
        }
    }

    /** A round step (1, 2 or 5 times a power of ten) giving at most about count labels over range. */
    private static float niceStep(float range, int count) {
        if (range <= 0 || count <= 0) return 1f;
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double nice = n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }
}
