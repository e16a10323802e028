// Stand-in for MPAndroidChart (not served here), written from the app's calls: one bar, centred
// on x, from 0 to y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
