// Stand-in for AndroidSwipeLayout (com.daimajia.swipe.SwipeLayout), written from the app's
// callers: a FrameLayout whose last child (the surface) covers its first child (the bottom view,
// kept at the right edge). Dragging the surface to the left uncovers the bottom view; on release
// it snaps open or shut. The bottom view moves in with the surface (PullOut, the one mode the
// app sets). A touch that moves less than the touch slop is a click on the row.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    /**
     * Only PullOut exists in this stub; the library's ShowMode also has LayDown, where the bottom
     * view stays in place beneath the sliding surface.
     */
    public enum ShowMode { PullOut }

    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mSwipeEnabled = true;
    private final int mTouchSlop;
    private float mDownX;
    private float mStartOffset;
    private float mOffset;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ShowMode getShowMode() {
        return mShowMode;
    }

    public void setShowMode(ShowMode mode) {
        // The mode is only stored here: layout and dragging never read it, so the bottom view
        // always slides in with the surface.
        mShowMode = mode;
        requestLayout();
    }

    public boolean isSwipeEnabled() {
        return mSwipeEnabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
        if (!enabled) {
            setOffset(0f);
        }
    }

    private View surface() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private View bottom() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = bottom();
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            int end = right - left - getPaddingRight();
            bottomView.layout(end - width, bottomView.getTop(), end, bottomView.getBottom());
        }
        setOffset(mOffset);
    }

    private void setOffset(float offset) {
        View surface = surface();
        View bottomView = bottom();
        float max = bottomView == null ? 0 : bottomView.getWidth();
        mOffset = Math.max(-max, Math.min(0f, offset));
        if (surface != null) {
            surface.setTranslationX(mOffset);
        }
        if (bottomView != null) {
            bottomView.setTranslationX(max + mOffset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled || surface() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mStartOffset = mOffset;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = Math.abs(event.getX() - mDownX) > mTouchSlop;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled || surface() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mStartOffset = mOffset;
                return true;
            case MotionEvent.ACTION_MOVE:
                setOffset(mStartOffset + event.getX() - mDownX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View bottomView = bottom();
                float max = bottomView == null ? 0 : bottomView.getWidth();
                setOffset(mOffset < -max / 2 ? -max : 0f);
                mDragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - mDownX) <= mTouchSlop) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
