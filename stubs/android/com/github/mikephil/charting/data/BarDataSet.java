// Stand-in for MPAndroidChart (not served here), written from the app's calls: a labelled set of
// bars with their colours; each bar's value is written above it in valueTextColor.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    private boolean highlightEnabled = true;
    private int valueTextColor = Color.BLACK;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public String getLabel() { return label; }

    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = new ArrayList<>(colors); }

    @Override public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }

    @Override public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }

    @Override public int getEntryCount() { return entries.size(); }

    @Override public BarEntry getEntryForIndex(int index) { return entries.get(index); }

    @Override public int getColor(int index) {
        // An empty colour list gives grey in this stub, unlike MPAndroidChart, which takes the
        // index modulo the list size and so throws.
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }
}
