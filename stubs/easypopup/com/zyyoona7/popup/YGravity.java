// Stand-in for EasyPopup (com.zyyoona7.popup), written from the app's callers:
// where a popup goes vertically against its anchor view.
package com.zyyoona7.popup;

public final class YGravity {

    public static final int ABOVE = 1;
    public static final int BELOW = 2;

    private YGravity() {}
}
