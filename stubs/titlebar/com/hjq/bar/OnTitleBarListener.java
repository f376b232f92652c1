// Stand-in for the TitleBar library's OnTitleBarListener (com.hjq.bar), written from the app's callers.
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {}

    default void onTitleClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
