// Stand-in for the TitleBar library (com.hjq.bar.TitleBar), written from the app's callers:
// a FrameLayout with a left (back) TextView, a centred title TextView and a right TextView,
// whose clicks go to the OnTitleBarListener. The titles can come from app:title and
// app:rightTitle in the layout. The three views have the ids bar_left, bar_title and bar_right
// (declared in the app's res/values/ids.xml), so that they can be found and pressed.
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import uni.UNIBC9BF5E.R;

public class TitleBar extends FrameLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        mLeftView = newTextView(context, Gravity.START | Gravity.CENTER_VERTICAL);
        mLeftView.setText("<");
        mLeftView.setPadding(padding, 0, padding, 0);
        mTitleView = newTextView(context, Gravity.CENTER);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mRightView = newTextView(context, Gravity.END | Gravity.CENTER_VERTICAL);
        mRightView.setPadding(padding, 0, padding, 0);
        mLeftView.setId(R.id.bar_left);
        mTitleView.setId(R.id.bar_title);
        mRightView.setId(R.id.bar_right);
        addView(mLeftView);
        addView(mTitleView);
        addView(mRightView);
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
        // Only app:title and app:rightTitle are read in this stub; the library's other attributes,
        // such as app:leftTitle or app:leftIcon, are ignored here.
        if (attrs != null) {
            mTitleView.setText(readText(context, attrs, "title"));
            mRightView.setText(readText(context, attrs, "rightTitle"));
        }
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(this);
        });
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(this);
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(this);
        });
    }

    private TextView newTextView(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private static CharSequence readText(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return context.getText(res);
        }
        return attrs.getAttributeValue(APP_NS, name);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public OnTitleBarListener getOnTitleBarListener() {
        return mListener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
