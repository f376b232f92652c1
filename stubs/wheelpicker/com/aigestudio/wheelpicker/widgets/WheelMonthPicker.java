// Stand-in for WheelPicker (com.aigestudio.wheelpicker), written from the app's callers:
// a wheel of the months 1 to 12, starting at this month.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelMonthPicker extends WheelPicker {

    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<Integer> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month);
        }
        // setData is not overridden here, so callers can replace the months; the library's
        // WheelMonthPicker throws UnsupportedOperationException from setData.
        super.setData(months);
        setSelectedMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public int getCurrentMonth() {
        return getCurrentItemPosition() + 1;
    }

    public void setSelectedMonth(int month) {
        setSelectedItemPosition(month - 1);
    }
}
