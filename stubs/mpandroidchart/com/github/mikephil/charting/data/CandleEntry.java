// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's callers:
// a candle point, of which the app reads the high value.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private float high;

    public float getHigh() {
        return high;
    }
}
