/*
 * Checks the time helpers with fixed inputs: duration strings and month steps, day lists and date
 * parsing, activity times and spans, and the age labels of posts. Only the last test reads the
 * clock, and each of its offsets sits well inside its range. A local assertThrows accepts only
 * IllegalArgumentException.
 */
package com.syvonor.hearing.util

import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.hearing.util.time.CurrentTimeUtil
import com.syvonor.hearing.util.time.TimeDifferenceCalculator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/**
 * Durations of recordings, month paging of the history calendars, activity times and the
 * "minutes ago" labels of posts.
 */
class TimeHelpersTest {

    @Test
    fun durationsConvertBothWays() {
        // 125 s is 2 min 5 s; 3725 s adds an hour field as 01:02:05; 90061 s is one day plus 3661
        // s, with the day count before the clock.
        assertEquals("02:05", CurrentTimeUtil.secondsToTimeString(125))
        assertEquals("01:02:05", CurrentTimeUtil.secondsToTimeString(3725))
        assertEquals("1天 01:01:01", CurrentTimeUtil.secondsToTimeString(90061))
        assertEquals(123, CurrentTimeUtil.flexibleTimeToSeconds("02:03"))
        assertEquals(3723, CurrentTimeUtil.flexibleTimeToSeconds("1:02:03"))
        assertEquals(185, CurrentTimeUtil.timeToSeconds("3:05"))
        // Two or three fields are read, and four are rejected.
        assertThrows { CurrentTimeUtil.flexibleTimeToSeconds("1:2:3:4") }
    }

    @Test
    fun monthsAndDaysRollOverTheCalendar() {
        assertEquals("2022-12", CurrentTimeUtil.getPreviousMonth("2023-01"))
        assertEquals("2024-01", CurrentTimeUtil.getNextMonth("2023-12"))
        // An unparsable month gives an empty string rather than an exception.
        assertEquals("", CurrentTimeUtil.getNextMonth("x"))
        assertEquals(29, DateUtils.getDays(2024, 2).size)
        assertEquals(28, DateUtils.getDays(2023, 2).size)
        assertEquals(Triple(2024, 3, 9), DateUtils.parseDefaultDate("2024-03-09"))
        // A date in another format falls back to today's date.
        assertEquals(DateUtils.getCurrentDate(), DateUtils.parseDefaultDate("2024/03/09"))
        // Two dates at least seven days apart, in either order.
        assertTrue(CurrentTimeUtil.checkDateInterval("2023-10-08", "2023-10-01"))
        // Oct 1 to Oct 7 is six days, below the seven required.
        assertFalse(CurrentTimeUtil.checkDateInterval("2023-10-01", "2023-10-07"))
    }

    @Test
    fun activityTimeShowsOneOrTwoLines() {
        assertEquals(
            "2025年08月25日 星期一 10:00-18:30",
            TimeDifferenceCalculator.formatActivityTime("2025-08-25 10:00:00", "2025-08-25 18:30:00")
        )
        assertEquals(
            "活动开始：2025年08月25日 星期一 10:00\n活动结束：2025年08月27日 星期三 18:30",
            TimeDifferenceCalculator.formatActivityTime("2025-08-25 10:00:00", "2025-08-27 18:30:00")
        )
        assertEquals(
            "时间格式错误，请使用\"yyyy-MM-dd HH:mm:ss\"格式",
            TimeDifferenceCalculator.formatActivityTime("2025/08/25", "2025-08-27 18:30:00")
        )
        val span = TimeDifferenceCalculator.calculateTimeSpan("2025-08-25 10:00:00", "2025-08-26 12:30:15")
        // From Aug 25 10:00:00 to Aug 26 12:30:15 is 1 day, 2 h, 30 min and 15 s.
        assertEquals(TimeDifferenceCalculator.TimeSpanResult.Success(1, 2, 30, 15), span)
        assertTrue(
            TimeDifferenceCalculator.calculateTimeSpan("2025-08-26 10:00:00", "2025-08-25 10:00:00")
                is TimeDifferenceCalculator.TimeSpanResult.Error
        )
    }

    @Test
    fun postTimesReadAsRecentOrAsADate() {
        val now = System.currentTimeMillis()
        assertEquals("刚刚", Date(now - 10_000).formatDisplayTime())
        // The extra second or minute puts the age just past the boundary, so it floors to 5
        // minutes and 3 hours.
        assertEquals("5分钟前", Date(now - 5 * 60_000 - 1_000).formatDisplayTime())
        assertEquals("3小时前", Date(now - 3 * 3_600_000 - 60_000).formatDisplayTime())
        // An older date string, or text that is no time at all, comes back as given.
        assertEquals("2019-06-01 08:30", "2019-06-01 08:30".formatDisplayTime())
        assertEquals("不是时间", "不是时间".formatDisplayTime())
    }

    /**
     * Returns only on IllegalArgumentException; any other exception propagates, and a normal
     * return fails the test.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: IllegalArgumentException) {
            return
        }
        throw AssertionError("expected IllegalArgumentException")
    }
}
