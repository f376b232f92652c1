/*
 * A bottom dialog with year, month and day wheels that reports the chosen date through
 * OnClickListener. Year and month changes swap the day wheel to the matching DatePickerHelper
 * list, with leap-year February included, and reset it to the first day. show(long) sets all three
 * wheels from a timestamp, rebuilding the day list before selecting the day. Submit reports a
 * 1-based month and a day equal to the day position plus one.
 */
package com.syvonor.hearing.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.commonlibrary.utils.TimeUtil;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.syvonor.commonlibrary.dialog.ExpendsKt;
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener;
import com.syvonor.hearing.util.DatePickerHelper;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import uni.UNIBC9BF5E.R;

public class SelectedTimeDialog extends Dialog {

    TextView mTvCancel;
    TextView mTvSubmit;
    WheelYearPicker mWheelDatePickerYear;
    WheelMonthPicker mWheelDatePickerMonth;
    WheelPicker mWheelDatePickerDay;

    private DatePickerHelper mDatePickerHelper;
    private OnClickListener mOnClickListener;

    public SelectedTimeDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SelectedTimeDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);

        // The content must be set before the findViewById calls below, or those calls return null.
        setContentView(R.layout.dialog_selected_time);

        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);

        mTvCancel = findViewById(R.id.tv_cancel);
        mTvSubmit = findViewById(R.id.tv_submit);
        mWheelDatePickerYear = findViewById(R.id.wheel_date_picker_year);
        mWheelDatePickerMonth = findViewById(R.id.wheel_date_picker_month);
        mWheelDatePickerDay = findViewById(R.id.wheel_date_picker_day);

        // The helper is fetched first because the wheel setup reads mDatePickerHelper. The day
        // list comes last because it depends on the month and year already on the wheels.
        initDatePickerHelper();
        initWheelDatePickerYear();
        initWheelDatePickerMonth();
        initWheelDatePickerDay();

        // Cancel only notifies the listener; nothing here dismisses the dialog, and without a
        // listener the click does nothing.
        ExpendsKt.setOnGlobalSingleClickListener(mTvCancel, GlobalSingleClickListener.Companion.getIntervalTime(), view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClickCancel();
            }
            return Unit.INSTANCE;
        });

        ExpendsKt.setOnGlobalSingleClickListener(mTvSubmit, GlobalSingleClickListener.Companion.getIntervalTime(), view -> {
            // The month comes straight from the month wheel, which show sets to Calendar month +
            // 1, so it is 1-based.
            int year = mWheelDatePickerYear.getCurrentYear();
            int month = mWheelDatePickerMonth.getCurrentMonth();
            // 选中位置从0开始，日期需加1
            int day = mWheelDatePickerDay.getCurrentItemPosition() + 1;

            if (mOnClickListener != null) {
                mOnClickListener.onClickSubmit(year, month, day);
            }
            return Unit.INSTANCE;
        });
    }

    private void initDatePickerHelper() {
        mDatePickerHelper = DatePickerHelper.getInstance();
    }

    /**
     * 年月日选项器
     */
    public void initWheelDatePickerYear() {
        mWheelDatePickerYear.setOnItemSelectedListener((picker, data, position) -> {
            // Only February depends on the year: 2024 and 2000 are leap years and 1900 is not. For
            // other months the day list stays as it is.
            int currentYear = mWheelDatePickerYear.getCurrentYear();
            int currentMonth = mWheelDatePickerMonth.getCurrentMonth();
            switch (currentMonth) {
                case 2:
                    if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                        changeWheelDatePickerDay(mDatePickerHelper.getTwentyNineList());
                    } else {
                        changeWheelDatePickerDay(mDatePickerHelper.getTwentyEightList());
                    }
                    break;
            }
        });
    }

    public void initWheelDatePickerMonth() {
        mWheelDatePickerMonth.setOnItemSelectedListener((picker, data, position) -> {
            DatePickerHelper helper = DatePickerHelper.getInstance();
            // 对大月的判断
            if (helper.checkBigMonths(position + 1)) {
                changeWheelDatePickerDay(mDatePickerHelper.getThirtyOneList());
            } else if (position + 1 == 2) {
                int currentYear = mWheelDatePickerYear.getCurrentYear();
                // 对平年与闰年进行判断
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    changeWheelDatePickerDay(mDatePickerHelper.getTwentyNineList());
                } else {
                    changeWheelDatePickerDay(mDatePickerHelper.getTwentyEightList());
                }
            } else {
                changeWheelDatePickerDay(mDatePickerHelper.getThirtyList());
            }
        });
    }

    /**
     * Unlike changeWheelDatePickerDay, this keeps the current day position and leaves the
     * selection to the caller, as show does.
     */
    public void initWheelDatePickerDay() {
        int month = mWheelDatePickerMonth.getCurrentMonth();
        // 对大月的判断
        if (DatePickerHelper.getInstance().checkBigMonths(month)) {
            mWheelDatePickerDay.setData(mDatePickerHelper.getThirtyOneList());
        } else if (month == 2) {
            int currentYear = mWheelDatePickerYear.getCurrentYear();
            // 对平年与闰年进行判断
            if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                mWheelDatePickerDay.setData(mDatePickerHelper.getTwentyNineList());
            } else {
                mWheelDatePickerDay.setData(mDatePickerHelper.getTwentyEightList());
            }
        } else {
            mWheelDatePickerDay.setData(mDatePickerHelper.getThirtyList());
        }
    }

    private void changeWheelDatePickerDay(List<String> list) {
        mWheelDatePickerDay.setData(list);
        // Resets to the first day, so a position such as 30 chosen under a longer list never
        // points past the end of a shorter one.
        mWheelDatePickerDay.setSelectedItemPosition(0);
    }

    /**
     * 按给定时间设置选中的日期并显示
     */
    public void show(long defaultDate) {
        Calendar calendar = TimeUtil.getCalendar(defaultDate);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence month + 1 below; 15 March gives month 3 and day
        // position 14.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        mWheelDatePickerYear.setSelectedYear(year);
        mWheelDatePickerMonth.setSelectedMonth(month + 1);
        // The day list is rebuilt for the new year and month before the day is selected, so day 29
        // of a leap February has a position to land on.
        initWheelDatePickerDay();
        mWheelDatePickerDay.setSelectedItemPosition(day - 1);

        super.show();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onClickCancel();

        void onClickSubmit(int year, int month, int day);

    }
}
