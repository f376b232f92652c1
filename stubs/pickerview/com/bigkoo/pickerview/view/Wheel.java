// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers:
// one column of a picker: a list showing its items, five rows high, the chosen one checked;
// a tap chooses an item.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class Wheel extends ListView {

    interface OnChangedListener {
        void onChanged(Wheel wheel, int position);
    }

    private final ArrayAdapter<String> mAdapter;
    private final List<String> mItems = new ArrayList<>();
    private final int mRowHeight;
    private final int mVisibleRows;
    private OnChangedListener mListener;

    Wheel(Context context, int visibleRows) {
        super(context);
        mVisibleRows = Math.max(3, visibleRows);
        mRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, mItems);
        setAdapter(mAdapter);
        setChoiceMode(CHOICE_MODE_SINGLE);
        // Only a tap reports a change, unlike the library's wheel, which reports the item left in
        // the centre once scrolling stops.
        setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) mListener.onChanged(this, position);
        });
    }

    void setOnChangedListener(OnChangedListener listener) {
        mListener = listener;
    }

    /** Shows the given items, keeping the chosen position where it still fits. */
    void setItems(String[] items) {
        int position = Math.min(getValue(), Math.max(0, items.length - 1));
        mItems.clear();
        mItems.addAll(Arrays.asList(items));
        mAdapter.notifyDataSetChanged();
        setValue(position);
    }

    int getValue() {
        int position = getCheckedItemPosition();
        return position == INVALID_POSITION ? 0 : position;
    }

    void setValue(int position) {
        if (mItems.isEmpty()) {
            return;
        }
        int clamped = Math.max(0, Math.min(position, mItems.size() - 1));
        setItemChecked(clamped, true);
        setSelection(Math.max(0, clamped - mVisibleRows / 2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to rows times 48dp, e.g. 7 rows give 336dp, rather than following the
        // item text size as the library's wheel does.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mRowHeight * mVisibleRows, MeasureSpec.EXACTLY));
    }
}
