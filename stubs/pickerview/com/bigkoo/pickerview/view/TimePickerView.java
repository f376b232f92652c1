// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers:
// wheels for the chosen fields of a date and time (year, month, day, hour, minute, second),
// starting at the given date and kept inside the given range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mFieldWheels = new NumberPicker[FIELDS.length];
    private final Calendar mCalendar = Calendar.getInstance();

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
        if (options.date != null) {
            mCalendar.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampToRange();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                NumberPicker wheel = addWheel();
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> readWheels());
                mFieldWheels[i] = wheel;
            }
        }
        showCalendar();
    }

    private int minYear() {
        return mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900;
    }

    private int maxYear() {
        return mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100;
    }

    private void clampToRange() {
        if (mOptions.startDate != null && mCalendar.before(mOptions.startDate)) {
            mCalendar.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mCalendar.after(mOptions.endDate)) {
            mCalendar.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }

    private void showCalendar() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = mFieldWheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? minYear() : mCalendar.getActualMinimum(field);
            int max = field == Calendar.YEAR ? maxYear() : mCalendar.getActualMaximum(field);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(field == Calendar.MONTH ? min + 1 : min);
            wheel.setMaxValue(field == Calendar.MONTH ? max + 1 : max);
            int value = mCalendar.get(field);
            wheel.setValue(field == Calendar.MONTH ? value + 1 : value);
        }
    }

    private void readWheels() {
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(mCalendar.getTimeInMillis());
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mFieldWheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                int value = mFieldWheels[i].getValue();
                chosen.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
            }
        }
        int day = mFieldWheels[2] != null ? mFieldWheels[2].getValue() : mCalendar.get(Calendar.DAY_OF_MONTH);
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
