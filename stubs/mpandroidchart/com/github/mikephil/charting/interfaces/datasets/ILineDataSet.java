// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's callers:
// a line of entries as the chart draws it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** The entry whose x is nearest to xValue; of equally near ones, the one nearest closestToY. */
    Entry getEntryForXValue(float xValue, float closestToY);

    int getColor();

    float getLineWidth();

    boolean isDrawValuesEnabled();
}
