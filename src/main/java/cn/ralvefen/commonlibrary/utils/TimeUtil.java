/*
 * Turns an epoch-millisecond timestamp into a Calendar in the default time zone and locale.
 */
package cn.ralvefen.commonlibrary.utils;

import java.util.Calendar;

/**
 * 时间工具
 */
public class TimeUtil {

    public static Calendar getCalendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }
}
