// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's callers:
// maps values to pixels of the chart's content area and back, for one y axis.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/**
 * Reads the axes' range and the content rect at each call instead of a prepared matrix, so results
 * follow the last calculate and updateContentRect.
 */
public class Transformer {

    private final RectF mContent;
    private final XAxis mXAxis;
    private final YAxis mYAxis;

    public Transformer(RectF content, XAxis xAxis, YAxis yAxis) {
        mContent = content;
        mXAxis = xAxis;
        mYAxis = yAxis;
    }

    public float pixelX(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mContent.left + (x - mXAxis.mAxisMinimum) / range * mContent.width();
    }

    public float pixelY(float y) {
        float range = mYAxis.mAxisMaximum - mYAxis.mAxisMinimum;
        float fraction = (y - mYAxis.mAxisMinimum) / range;
        return mYAxis.isInverted()
                ? mContent.top + fraction * mContent.height()
                : mContent.bottom - fraction * mContent.height();
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(pixelX(x), pixelY(y));
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        double xRange = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        double yRange = mYAxis.mAxisMaximum - mYAxis.mAxisMinimum;
        double width = Math.max(1f, mContent.width());
        double height = Math.max(1f, mContent.height());
        double xValue = mXAxis.mAxisMinimum + (x - mContent.left) / width * xRange;
        double fraction = mYAxis.isInverted()
                ? (y - mContent.top) / height
                : (mContent.bottom - y) / height;
        return new MPPointD(xValue, mYAxis.mAxisMinimum + fraction * yRange);
    }
}
