// Stand-in for MPAndroidChart (not served here), written from the app's calls: the chart's
// description. The app only switches it off and gives it no text, so it draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
