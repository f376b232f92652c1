/*
 * Builds the label lists a date-time picker needs, once: day lists of 28, 29, 30 and 31 entries,
 * 24 hour labels and 60 minute labels. getInstance creates the single instance on its first call
 * and hands back that same one afterwards, so every caller shares the same list objects.
 * checkBigMonths tells which months have 31 days; nothing here picks 28 or 29 days for February.
 */
package com.syvonor.hearing.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatePickerHelper {
    private static DatePickerHelper mDatePickerHelper;
    private List<String> mTwentyEightList = new ArrayList<>();

    private List<String> mTwentyNineList;
    private List<String> mThirtyList;
    private List<String> mThirtyOneList;

    private List<Integer> mBigMonths;
    private List<String> mHourList;
    private List<String> mMinuteList;

    /**
     * Day labels start at 1, so index i holds day i+1; hour and minute labels start at 0, so the
     * index equals the value, e.g. hour index 9 is "9 时".
     */
    private DatePickerHelper() {
        for (int i = 1; i <= 28; i++) {
            mTwentyEightList.add(i + " 日");
        }

        mTwentyNineList = new ArrayList<>();
        for (int i = 1; i <= 29; i++) {
            mTwentyNineList.add(i + " 日");
        }

        mThirtyList = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            mThirtyList.add(i + " 日");
        }

        mThirtyOneList = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            mThirtyOneList.add(i + " 日");
        }

        // The seven 31-day months, numbered 1 to 12.
        mBigMonths = Arrays.asList(1, 3, 5, 7, 8, 10, 12);

        mHourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            mHourList.add(i + " 时");
        }

        mMinuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            mMinuteList.add(i + " 分");
        }
    }

    public static DatePickerHelper getInstance() {
        if (mDatePickerHelper == null) {
            mDatePickerHelper = new DatePickerHelper();
        }
        return mDatePickerHelper;
    }

    public List<String> getTwentyEightList() {
        return mTwentyEightList;
    }

    public List<String> getTwentyNineList() {
        return mTwentyNineList;
    }

    public List<String> getThirtyList() {
        return mThirtyList;
    }

    public List<String> getThirtyOneList() {
        return mThirtyOneList;
    }

    /**
     * Months are 1-based: checkBigMonths(8) is true, checkBigMonths(2) is false, and 0 or 13 is
     * false.
     */
    public boolean checkBigMonths(int month) {
        return mBigMonths.contains(month);
    }

    public List<String> getHourList() {
        return mHourList;
    }

    public List<String> getMinuteList() {
        return mMinuteList;
    }
}
