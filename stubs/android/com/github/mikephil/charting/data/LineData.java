// Stand-in for MPAndroidChart (not served here), written from the app's calls: the lines a
// LineChart draws, and their x/y bounds.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets.clone());
    }

    public List<LineDataSet> getDataSets() { return dataSets; }

    public int getEntryCount() {
        int n = 0;
        for (LineDataSet set : dataSets) n += set.getEntries().size();
        return n;
    }

    /** {xMin, xMax, yMin, yMax} over every point; call only when getEntryCount() > 0. */
    public float[] bounds() {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        return b;
    }
}
