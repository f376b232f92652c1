/*
 * Shows a calendar panel that pages through a list of months and marks the days in each month that
 * have data. setCurrentIndex does the work: it stores the index, sets the month title and calls
 * showDate. showDate points the calendar at that month and flags its parsed day strings. The arrow
 * buttons move the index by one through setCurrentIndex, and the confirm and close buttons report
 * back through DialogHearDateSelectInterface.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.bean.MonthData
import com.syvonor.hearing.util.time.CurrentTimeUtil
import com.syvonor.hearing.view.calendar.CustomCalendarView
import com.syvonor.hearing.viewmodel.VoiceToTextViewModel
import uni.UNIBC9BF5E.databinding.DialogHearCalendarBinding
import java.lang.ref.WeakReference
import java.util.LinkedHashSet

class DialogHearDateSelect @JvmOverloads constructor(
    mContext: Context,
    private val datas: List<MonthData>,
    private val model: WeakReference<VoiceToTextViewModel>,
    private val mInterface: DialogHearDateSelectInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(mContext, attrs, defStyleAttr, defStyleRes) {

    private val binding: DialogHearCalendarBinding

    /**
     * Index into datas of the month on screen. The constructor never shows a month, so the caller
     * must call setCurrentIndex once to fill the title and the calendar.
     */
    private var currentPosition = 0

    init {
        // The binding is inflated without a parent, so the root's own layout attributes are
        // dropped; the view is then added by hand and given MATCH_PARENT params.
        binding = DialogHearCalendarBinding.inflate(LayoutInflater.from(mContext))
        addView(binding.root)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        )
        binding.root.layoutParams = layoutParams
        initView()
    }

    fun setCurrentIndex(index: Int) {
        currentPosition = index
        // With three months, indexes 0 to 2 show a month, while index 3 or an empty list only
        // writes today's date and leaves the calendar as it was.
        if (index > datas.size - 1 || datas.size == 0) {
            binding.txTime.text = CurrentTimeUtil.getCurrentDateChinese()
            return
        }
        val monthData = datas[index]
        binding.txTime.text = CurrentTimeUtil.convertDateToString(monthData.yearMonth)
        showDate()
    }

    private fun initView() {
        initClick()
    }

    /**
     * 显示有用户数据的日期
     */
    private fun showDate() {
        binding.calendarView.setMonth(
            datas[currentPosition].getYear(),
            datas[currentPosition].getMonth()
        )
        if (!datas[currentPosition].dates.isNullOrEmpty()) {
            // The LinkedHashSet drops repeated day strings and keeps their list order.
            val set = LinkedHashSet<CustomCalendarView.CalendarDay>()
            for (dateStr in datas[currentPosition].dates!!) {
                val date = parseDate(dateStr)
                set.add(CustomCalendarView.CalendarDay(date.first, date.second, date.third))
            }
            binding.calendarView.setSpecialDays(set)
        }
    }

    /**
     * Expects three dash-separated numbers, year first; toInt turns "05" into 5. Fewer than three
     * parts or non-numeric text throws.
     */
    private fun parseDate(dateStr: String): Triple<Int, Int, Int> {
        val parts = dateStr.split("-")
        val year = parts[0].toInt()
        val month = parts[1].toInt()
        val dayOfMonth = parts[2].toInt()
        return Triple(year, month, dayOfMonth)
    }

    private fun initClick() {
        binding.mBtn.setOnGlobalSingleClickListener {
            // With no day chosen, only a toast appears and selectDate is not called.
            if (binding.calendarView.selectedDay != null) {
                mInterface.selectDate(binding.calendarView.selectedDay!!.getDateString())
            } else {
                ToastUtils.showShort("还没有选择日期")
            }
        }
        binding.imgLeft.setOnGlobalSingleClickListener {
            if (currentPosition == 0) {
                ToastUtils.showShort("没有更多数据了")
                return@setOnGlobalSingleClickListener
            }
            setCurrentIndex(currentPosition - 1)
        }
        binding.imgRight.setOnGlobalSingleClickListener {
            // With three months the right arrow stops at index 2; for an empty list, 0 >= -1 also
            // blocks it.
            if (currentPosition >= datas.size - 1) {
                ToastUtils.showShort("没有更多数据了")
                return@setOnGlobalSingleClickListener
            }
            setCurrentIndex(currentPosition + 1)
        }
        binding.imgClose.setOnGlobalSingleClickListener {
            mInterface.closeDialog()
        }
        binding.conDetail.setOnGlobalSingleClickListener {

        }
    }

}
