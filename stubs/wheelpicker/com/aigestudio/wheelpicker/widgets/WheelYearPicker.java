// Stand-in for WheelPicker (com.aigestudio.wheelpicker), written from the app's callers:
// a wheel of the years 1000 to 3000, starting at this year.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelYearPicker extends WheelPicker {

    private static final int START = 1000;
    private static final int END = 3000;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelYearPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        List<Integer> years = new ArrayList<>();
        for (int year = START; year <= END; year++) {
            years.add(year);
        }
        // setData is not overridden here, so callers can replace the years; the library's
        // WheelYearPicker throws UnsupportedOperationException from setData.
        super.setData(years);
        setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    public int getCurrentYear() {
        return START + getCurrentItemPosition();
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - START);
    }
}
