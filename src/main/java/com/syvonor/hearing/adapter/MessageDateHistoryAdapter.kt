/*
 * Shows one calendar month per list row, marks the days listed in each MonthData, and reports taps
 * through MessageDateHistoryInterface. A single selection is shared across all rows. When a day in
 * another month is picked, the calendar that held the earlier choice is told to clear it. That
 * calendar is held weakly so that a recycled or detached view is not kept alive.
 */
package com.syvonor.hearing.adapter

import android.util.Log

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.hearing.bean.MonthData
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.view.calendar.CustomCalendarView

import java.lang.ref.WeakReference

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemMessageDateHistoryMyBinding

class MessageDateHistoryAdapter(data: MutableList<MonthData>, private val mInterface : MessageDateHistoryInterface) :
    BaseQuickAdapter<MonthData, BaseViewHolder>(R.layout.item_message_date_history_my,data) {
    private val TAG = "MessageDateHistoryAdapter"

    /**
     * The last picked day and its calendar view, shared by every row of this adapter.
     */
    private var mSelectedDay: CustomCalendarView.CalendarDay? = null
    private var selectedCalendarView: WeakReference<CustomCalendarView>? = null
    override fun convert(holder: BaseViewHolder, monthData: MonthData) {
        val binding = ItemMessageDateHistoryMyBinding.bind(holder.itemView)
        binding.tvMonthTitle.text=monthData.title

        bindingMycalendarView(holder.bindingAdapterPosition,binding.calendarView,monthData)
    }


    /**
     * yearMonth is split on "-": the first part is the year and the second the month. A missing
     * part throws IndexOutOfBoundsException, and a non-number throws NumberFormatException.
     */
    private fun bindingMycalendarView( position: Int,calendarView: CustomCalendarView,monthData: MonthData) {

        // 设置月份数据
        val parts = monthData.yearMonth.split("-")
        val year = parts[0].toInt()
        val month = parts[1].toInt()


        calendarView.setMonth(year, month)
        // Replaces any listener left from this view's earlier binding.
        calendarView.setOnDateSelectedListener { selectedDay ->
            // 处理日期选择
            Log.d(TAG,"选中日期: ${selectedDay.year}-${selectedDay.month + 1}-${selectedDay.day}")
            if (mSelectedDay == null) {
                mSelectedDay = selectedDay
                selectedCalendarView = WeakReference(calendarView)
            } else {
                // Only a change of year or month clears the old calendar. A new day in the same
                // month is left to that calendar view.
                if (mSelectedDay!!.year != selectedDay.year || mSelectedDay!!.month != selectedDay.month) {
                    // 不是同一个月，取消上一个选中状态
                    selectedCalendarView?.get()?.clearSelection()
                }
                mSelectedDay = selectedDay
                selectedCalendarView = WeakReference(calendarView)
            }
            mInterface.onSelectClick(selectedDay)
        }

        // 设置特殊日期
        if (!monthData.dates.isNullOrEmpty()) {
            val specialDays = mutableSetOf<CustomCalendarView.CalendarDay>()

            for (dateStr in monthData.dates) {
                val (year, month, day) = parseDate(dateStr)
                specialDays.add(CustomCalendarView.CalendarDay(year, month, day))
            }

            calendarView.setSpecialDays(specialDays)
        }

        // 为最后一项设置末尾间距
        if (position == data.size - 1) {
            calendarView.setPadding(0, 0, 0, MachineUtils.dpToPx(8))
        }else{
            calendarView.setPadding(0,0,0,0)

        }
    }

    /**
     * Expects "yyyy-MM-dd" and has the same failure cases as the yearMonth split.
     */
    private fun parseDate(dateStr: String): Triple<Int, Int, Int> {
        // 解析格式: yyyy-MM-dd
        val parts = dateStr.split("-")
        return Triple(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    }
}
