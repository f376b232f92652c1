// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers:
// columns for the chosen fields of a date and time (year, month, day, hour, minute, second),
// starting at the given date and kept inside the given range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Wheel[] mFieldWheels = new Wheel[FIELDS.length];
    /** The value of each column's first row. */
    private final int[] mFirstValues = new int[FIELDS.length];
    private final Calendar mCalendar = Calendar.getInstance();

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
        if (options.date != null) {
            mCalendar.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampToRange();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                Wheel wheel = addWheel();
                wheel.setOnChangedListener((w, position) -> readWheels());
                mFieldWheels[i] = wheel;
            }
        }
        showCalendar();
    }

    private void clampToRange() {
        if (mOptions.startDate != null && mCalendar.before(mOptions.startDate)) {
            mCalendar.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mCalendar.after(mOptions.endDate)) {
            mCalendar.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }

    /** Fills each column with its field's values (months counted from 1) and marks the date's. */
    private void showCalendar() {
        for (int i = 0; i < FIELDS.length; i++) {
            Wheel wheel = mFieldWheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int shift = field == Calendar.MONTH ? 1 : 0;
            // Only the year column is narrowed to the range. Months, days and times list their
            // full span, and a choice outside the range is pulled back by clampToRange. At the
            // range's first and last year, the library narrows those columns as well.
            int first = field == Calendar.YEAR
                    ? (mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900)
                    : mCalendar.getActualMinimum(field) + shift;
            int last = field == Calendar.YEAR
                    ? (mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100)
                    : mCalendar.getActualMaximum(field) + shift;
            // Rows hold bare numbers. By default the library adds a unit label (year, month, day
            // and so on) to each column.
            String[] items = new String[last - first + 1];
            for (int v = first; v <= last; v++) {
                items[v - first] = String.valueOf(v);
            }
            mFirstValues[i] = first;
            wheel.setItems(items);
            wheel.setValue(mCalendar.get(field) + shift - first);
        }
    }

    private void readWheels() {
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(mCalendar.getTimeInMillis());
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mFieldWheels[i] == null) {
                continue;
            }
            int value = mFirstValues[i] + mFieldWheels[i].getValue();
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                chosen.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
            }
        }
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mCalendar.setTimeInMillis(chosen.getTimeInMillis());
        clampToRange();
        showCalendar();
    }

    @Override
    protected void returnData(View submit) {
        readWheels();
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mCalendar.getTime(), submit);
        }
    }
}
