// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's callers:
// the chart's legend (the app only switches it off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
