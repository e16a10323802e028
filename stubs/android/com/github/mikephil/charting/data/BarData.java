// Stand-in for MPAndroidChart (not served here), written from the app's calls: the sets of bars a
// BarChart draws (drawn in list order at the same x, so later sets lie over earlier ones), and
// their x/y bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<IBarDataSet> getDataSets() { return dataSets; }

    public int getEntryCount() {
        int n = 0;
        for (IBarDataSet set : dataSets) n += set.getEntryCount();
        return n;
    }

    /** {xMin, xMax, yMin, yMax} over every bar; call only when getEntryCount() > 0. */
    public float[] bounds() {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (IBarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.min(b[2], e.getY());
                b[3] = Math.max(b[3], e.getY());
            }
        }
        return b;
    }
}
