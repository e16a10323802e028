// Stand-in for MPAndroidChart (not served here), written from the app's calls: a bar chart. Each
// BarEntry is a bar BAR_WIDTH wide centred on its x, from 0 to its y, in its set's colour; the
// sets of the BarData are drawn in order at the same x, so a later set lies over an earlier one.
// Each bar's value is written above it in its set's valueTextColor. A single tap highlights the
// bars under the finger (of the sets whose highlight is enabled). Window, axes, legend and touch:
// AxisChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends AxisChart {
    private static final float BAR_WIDTH = 0.85f;

    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        onDataChanged();
    }

    @Override
    protected boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected float[] dataBounds() {
        float[] b = data.bounds();
        return new float[]{b[0] - BAR_WIDTH / 2f, b[1] + BAR_WIDTH / 2f, Math.min(0f, b[2]), Math.max(0f, b[3])};
    }

    @Override
    protected void onValueTapped(float x) {
        boolean any = false;
        for (IBarDataSet set : data.getDataSets()) any |= set.isHighlightEnabled();
        float tapped = Math.round(x);
        highlightX = any && tapped != highlightX ? tapped : Float.NaN;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(9 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = pixelX(e.getX() - BAR_WIDTH / 2f), right = pixelX(e.getX() + BAR_WIDTH / 2f);
                if (right < content.left || left > content.right) continue;
                float top = pixelY(Math.max(e.getY(), 0f)), bottom = pixelY(Math.min(e.getY(), 0f));
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, right, bottom, paint);
                if (set.isHighlightEnabled() && e.getX() == highlightX) {
                    paint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(left, top, right, bottom, paint);
                }
                paint.setColor(set.getValueTextColor());
                canvas.drawText(format(e.getY()), (left + right) / 2f, top - 2 * density, paint);
            }
        }
    }
}
