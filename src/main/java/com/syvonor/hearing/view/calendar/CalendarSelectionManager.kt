/*
 * Holds one app-wide date selection shared by all CustomCalendarView instances. A new selection
 * first clears the previous view's highlight, and views are held weakly so a discarded calendar
 * can still be collected.
 */
package com.syvonor.hearing.view.calendar

import java.lang.ref.WeakReference

object CalendarSelectionManager {
    private var selectedCalendarView: WeakReference<CustomCalendarView>? = null
    private var selectedDay: CustomCalendarView.CalendarDay? = null

    fun onDateSelected(calendarView: CustomCalendarView, selectedDay: CustomCalendarView.CalendarDay) {
        // 清除之前的选择
        selectedCalendarView?.get()?.clearSelection()

        // 更新当前选择
        this.selectedDay = selectedDay
        selectedCalendarView = WeakReference(calendarView)
    }

    fun clearSelection() {
        selectedCalendarView?.get()?.clearSelection()
        selectedCalendarView = null
        selectedDay = null
    }

    fun getSelectedDay(): CustomCalendarView.CalendarDay? = selectedDay

    fun isSelected(calendarView: CustomCalendarView, day: CustomCalendarView.CalendarDay): Boolean {
        // Once the weak view is collected, get() returns null and no view matches.
        return selectedCalendarView?.get() == calendarView && selectedDay == day
    }
}
