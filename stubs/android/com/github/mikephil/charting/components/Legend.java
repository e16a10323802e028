// Stand-in for MPAndroidChart (not served here), written from the app's calls: the legend, a row
// of entries (coloured form + label) drawn along the bottom edge of the chart. Only a custom list
// of entries (setCustom) is drawn.
package com.github.mikephil.charting.components;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendForm { CIRCLE }

    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private List<LegendEntry> entries = Collections.emptyList();

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }

    public void setCustom(LegendEntry[] entries) { this.entries = Arrays.asList(entries.clone()); }
    public List<LegendEntry> getEntries() { return entries; }
}
