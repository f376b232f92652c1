// Stand-in for EasyPopup (com.zyyoona7.popup), written from the app's callers:
// a PopupWindow set up by chained calls. It is built on apply() or on the first show; it can be
// shown against an anchor view (above or below it, see YGravity; horizontally centred on it, the
// one x gravity (0) the app passes) and, when dimming is enabled, dims the window behind it while
// it is open.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EasyPopup {

    private Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private float mDimValue = 0.7f;
    private boolean mDimEnabled;
    private boolean mFocusAndOutside = true;
    private boolean mOutsideTouchable = true;
    private int mAnimationStyle;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;
    private ViewGroup mDimmedRoot;
    private ColorDrawable mDim;

    public EasyPopup() {
    }

    public EasyPopup(Context context) {
        mContext = context;
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContext = context;
        mContentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        return this;
    }

    public EasyPopup setContentView(View contentView) {
        mContentView = contentView;
        if (mContext == null) {
            mContext = contentView.getContext();
        }
        return this;
    }

    public View getContentView() {
        return mContentView;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : mContentView.findViewById(id);
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        if (mPopupWindow != null) mPopupWindow.setWidth(width);
        return this;
    }

    public EasyPopup setHeight(int height) {
        mHeight = height;
        if (mPopupWindow != null) mPopupWindow.setHeight(height);
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        mDimEnabled = enable;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutside = enable;
        return this;
    }

    public EasyPopup setOutsideTouchable(boolean touchable) {
        mOutsideTouchable = touchable;
        if (mPopupWindow != null) mPopupWindow.setOutsideTouchable(touchable);
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public EasyPopup apply() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mContext);
        }
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(mFocusAndOutside);
        mPopupWindow.setOutsideTouchable(mFocusAndOutside || mOutsideTouchable);
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setOnDismissListener(() -> {
            clearDim();
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
        return this;
    }

    private PopupWindow window() {
        if (mPopupWindow == null) {
            apply();
        }
        return mPopupWindow;
    }

    public void showAsDropDown(View anchor) {
        PopupWindow window = window();
        dim(anchor);
        window.showAsDropDown(anchor);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        PopupWindow window = window();
        dim(parent);
        window.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The xGravity argument is never read, so the popup is always centred on the anchor; EasyPopup
     * itself uses xGravity to place it left or right of the anchor or aligned with one of its
     * edges.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        PopupWindow window = window();
        mContentView.measure(spec(mWidth, anchor.getRootView().getWidth()),
                spec(mHeight, anchor.getRootView().getHeight()));
        int width = mWidth >= 0 ? mWidth : mContentView.getMeasuredWidth();
        int height = mHeight >= 0 ? mHeight : mContentView.getMeasuredHeight();
        // Only ABOVE moves the popup up; every other yGravity leaves it directly under the anchor,
        // whereas EasyPopup also has YGravity values that centre it on the anchor or align it with
        // the anchor's top or bottom.
        int dy = yGravity == YGravity.ABOVE ? -(anchor.getHeight() + height) : 0;
        int dx = (anchor.getWidth() - width) / 2;
        dim(anchor);
        window.showAsDropDown(anchor, dx + x, dy + y, Gravity.NO_GRAVITY);
    }

    private static int spec(int size, int available) {
        if (size >= 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(available, View.MeasureSpec.AT_MOST);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void dim(View anyView) {
        if (!mDimEnabled || !(anyView.getRootView() instanceof ViewGroup)) {
            return;
        }
        clearDim();
        mDimmedRoot = (ViewGroup) anyView.getRootView();
        mDim = new ColorDrawable(Color.BLACK);
        mDim.setBounds(0, 0, mDimmedRoot.getWidth(), mDimmedRoot.getHeight());
        mDim.setAlpha((int) (255 * mDimValue));
        ViewGroupOverlay overlay = mDimmedRoot.getOverlay();
        overlay.add(mDim);
    }

    private void clearDim() {
        if (mDimmedRoot != null && mDim != null) {
            mDimmedRoot.getOverlay().remove(mDim);
        }
        mDimmedRoot = null;
        mDim = null;
    }
}
