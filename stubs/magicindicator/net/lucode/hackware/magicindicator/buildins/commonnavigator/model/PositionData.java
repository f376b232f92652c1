// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from the app's callers:
// where a tab and its content (its text) lie across the navigator, in pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {

    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;
}
