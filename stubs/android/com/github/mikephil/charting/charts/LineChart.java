// Stand-in for MPAndroidChart (not served here), written from the app's calls (service.ChartDrawer):
// a line chart. Each LineDataSet of its LineData is a line through its entries in their order, in
// the set's colour, with a dot on each point and, if the set draws values, each value above its
// point. The x range reaches half a step past the first and last points, and the y range leaves
// a tenth of the data's spread free above and below. Window, axes, legend and touch: AxisChart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends AxisChart {
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() { return data; }

    public void setData(LineData data) {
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
        b[0] -= 0.5f;
        b[1] += 0.5f;
        float spread = b[3] == b[2] ? 1f : (b[3] - b[2]) / 10f;
        b[2] -= spread;
        b[3] += spread;
        return b;
    }

    @Override
    protected void drawData(Canvas canvas) {
        Path path = new Path();
        paint.setTextSize(9 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : data.getDataSets()) {
            path.reset();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                if (first) path.moveTo(pixelX(e.getX()), pixelY(e.getY()));
                else path.lineTo(pixelX(e.getX()), pixelY(e.getY()));
                first = false;
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getEntries()) {
                float x = pixelX(e.getX()), y = pixelY(e.getY());
                paint.setColor(set.getColor());
                canvas.drawCircle(x, y, 3 * density, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(format(e.getY()), x, y - 6 * density, paint);
                }
            }
        }
    }
}
