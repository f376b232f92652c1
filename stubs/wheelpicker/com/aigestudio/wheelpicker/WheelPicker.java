// Stand-in for WheelPicker (com.aigestudio.wheelpicker), written from the app's callers:
// a wheel that shows its items (the selected one in the middle, bold, its neighbours above and
// below); dragging turns it, and where it stops, or a tap on a neighbour, selects an item and
// tells the listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Fixed at five rows in this stub; the library lets the visible item count be set and shows
     * seven by default.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List mData = new ArrayList();
    private int mSelectedPosition;
    private OnItemSelectedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private float mDownY;
    private float mDragOffset;
    private boolean mDragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public List getData() {
        return mData;
    }

    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        if (mSelectedPosition >= mData.size()) {
            mSelectedPosition = Math.max(0, mData.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mSelectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        mSelectedPosition = Math.max(0, Math.min(position, Math.max(0, mData.size() - 1)));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private void select(int position) {
        if (mData.isEmpty()) {
            return;
        }
        mSelectedPosition = Math.max(0, Math.min(position, mData.size() - 1));
        invalidate();
        if (mListener != null) {
            mListener.onItemSelected(this, mData.get(mSelectedPosition), mSelectedPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragOffset = 0f;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragOffset = event.getY() - mDownY;
                mDragging |= Math.abs(mDragOffset) > mItemHeight / 4;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int steps;
                if (mDragging) {
                    // On release the wheel jumps straight to the nearest row, with no fling; the
                    // library's wheel keeps scrolling with the release speed before it settles.
                    steps = -Math.round(mDragOffset / mItemHeight);
                } else {
                    steps = (int) Math.floor((event.getY() - getHeight() / 2f) / mItemHeight + 0.5f);
                    performClick();
                }
                mDragOffset = 0f;
                mDragging = false;
                select(mSelectedPosition + steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragOffset = 0f;
                mDragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreY = getHeight() / 2f + mDragOffset;
        float x = getWidth() / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        int shift = Math.round(mDragOffset / mItemHeight);
        for (int i = -half - Math.abs(shift); i <= half + Math.abs(shift); i++) {
            int position = mSelectedPosition + i;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            float y = centreY + i * mItemHeight;
            boolean selected = i == -shift;
            mPaint.setColor(selected ? Color.BLACK : Color.GRAY);
            mPaint.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(mData.get(position)), x,
                    y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }
}
