/*
 * Callback receiving the day picked in a MessageDateHistoryAdapter calendar.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.view.calendar.CustomCalendarView

interface MessageDateHistoryInterface {
    fun onSelectClick(selectedDay: CustomCalendarView.CalendarDay)
}
