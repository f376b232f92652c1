// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's callers:
// the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    /** The labels are drawn centred on their value whatever this says. */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }
}
