/*
 * Draws one month as a custom Android View, with an optional year-month title, a weekday row
 * starting on Sunday and six week rows, and turns taps on dates into callbacks. generateDays
 * builds a 42-entry list of CalendarDay for the shown month, with day -1 placeholders before the
 * 1st and after the last day, and marks days found in the special set. Month changes and
 * special-day edits rebuild or patch that list and then redraw. onSizeChanged derives cell sizes
 * from the view size, title visibility and row spacing, and both onDraw and handleDateClick use
 * those sizes, so a list index maps to the same cell when drawing and when hit-testing. Only
 * special days become selected and reach the date-selected listener; other in-month days go to the
 * non-special listener, and in single-selection mode each selection is also passed to
 * CalendarSelectionManager.
 */
package com.syvonor.hearing.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import java.io.Serializable
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.min
import uni.UNIBC9BF5E.R

class CustomCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 样式属性
    private var selectedDayColor = ContextCompat.getColor(context, android.R.color.holo_blue_light)
    private var selectedDayTextColor = ContextCompat.getColor(context, android.R.color.white)
    private var specialDayColor = ContextCompat.getColor(context, android.R.color.holo_orange_light)
    private var specialDayTextColor = ContextCompat.getColor(context, android.R.color.white)
    private var todayColor = ContextCompat.getColor(context, android.R.color.holo_green_light)
    private var todayTextColor = ContextCompat.getColor(context, android.R.color.white)
    private var dayTextColor = ContextCompat.getColor(context, android.R.color.black)
    private var disabledDayColor = ContextCompat.getColor(context, android.R.color.darker_gray)
    private var monthTitleColor = ContextCompat.getColor(context, android.R.color.black)
    private var nonClickableDayColor =ContextCompat.getColor(context, android.R.color.darker_gray) // 不可点击日期的文字颜色

    // 画笔
    private val dayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 40f
    }

    /**
     * The colour set here is the default; init sets it again after the attributes are read,
     * because property initializers run before the init block.
     */
    private val monthPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 48f
        color = monthTitleColor
    }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    // 数据
    private var currentYear = Calendar.getInstance().get(Calendar.YEAR)
    private var currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
    private val days = mutableListOf<CalendarDay>()
    /**
     * Readable from outside but written only by this class. It is compared with grid days through
     * CalendarDay.equals, which ignores the isCurrentMonth and isSpecial flags.
     */
    var selectedDay: CalendarDay? = null
        private set
    /**
     * Because CalendarDay equality uses only year, month and day, a date appears here at most once
     * whatever its flags.
     */
    private val specialDays = mutableSetOf<CalendarDay>()

    // 点击监听器
    private var onDateSelectedListener: ((CalendarDay) -> Unit)? = null
    private var onNonSpecialDayClickListener: ((CalendarDay) -> Unit)? = null
    private var singleSelectionMode = false // 控制是否处于单选模式

    fun setOnNonSpecialDayClickListener(listener: (CalendarDay) -> Unit) {
        onNonSpecialDayClickListener = listener
    }

    // 布局参数
    private var dayWidth = 0f
    private var dayHeight = 0f
    private var headerHeight = 0f

    // 触摸事件
    private var lastTouchX = -1f
    private var lastTouchY = -1f

    // 日期文字大小
    private var dayTextSize = 40f

    // 月份标题显示控制
    private var showMonthTitle = true

    // 行间距
    private var rowSpacing = 0f

    init {
        // 初始化属性
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CustomCalendarView).apply {
                selectedDayColor = getColor(R.styleable.CustomCalendarView_selectedDayColor, selectedDayColor)
                selectedDayTextColor = getColor(R.styleable.CustomCalendarView_selectedDayTextColor, selectedDayTextColor)
                specialDayColor = getColor(R.styleable.CustomCalendarView_specialDayColor, specialDayColor)
                specialDayTextColor = getColor(R.styleable.CustomCalendarView_specialDayTextColor, specialDayTextColor)
                todayColor = getColor(R.styleable.CustomCalendarView_todayColor, todayColor)
                todayTextColor = getColor(R.styleable.CustomCalendarView_todayTextColor, todayTextColor)
                dayTextColor = getColor(R.styleable.CustomCalendarView_dayTextColor, dayTextColor)
                disabledDayColor = getColor(R.styleable.CustomCalendarView_disabledDayColor, disabledDayColor)
                monthTitleColor = getColor(R.styleable.CustomCalendarView_monthTitleColor, monthTitleColor)
                // 加载行间距
                rowSpacing = getDimension(R.styleable.CustomCalendarView_rowSpacing, 5f)
                dayTextSize = getDimension(R.styleable.CustomCalendarView_dayTextSize, 40f)
                showMonthTitle = getBoolean(R.styleable.CustomCalendarView_showMonthTitle, true)
                recycle()
            }
        }

        // The paints were built with default values before the attributes were read, so the XML
        // text size and title colour must be copied onto them here.
        dayPaint.textSize = dayTextSize
        monthPaint.color = monthTitleColor
        setupCalendar()
    }

    // 行间距setter
    fun setRowSpacing(spacing: Float) {
        rowSpacing = spacing
        // Calls onSizeChanged with the current size so that dayHeight is recomputed for the new
        // spacing before the redraw.
        onSizeChanged(width, height, width, height)
        requestLayout()
        invalidate()
    }

    private fun setupCalendar() {
        generateDays()
    }

    /**
     * Rebuilds the grid for currentYear/currentMonth. Each day's isSpecial flag is fixed here, so
     * a change to specialDays appears only after this runs or after updateDaySpecialStatus patches
     * the day.
     */
    private fun generateDays() {
        days.clear()

        val calendar = Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, currentYear)
            set(Calendar.MONTH, currentMonth - 1)
            set(Calendar.DAY_OF_MONTH, 1)
        }

        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so column 0 is Sunday, which matches
        // the first label in drawWeekDays.
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val daysInMonth = getDaysInMonth(currentYear, currentMonth) // 使用自定义方法

        Log.d("CalendarDebug", "$currentYear 年$currentMonth 月: 第一天星期=$firstDayOfWeek, 计算天数=$daysInMonth")

        // 月初前的空格数
        val daysToAdd = firstDayOfWeek - 1
        val totalCells = daysToAdd + daysInMonth
        val rows = if (totalCells % 7 == 0) totalCells / 7 else totalCells / 7 + 1

        Log.d("CalendarDebug", "前面空格: $daysToAdd, 总格子: $totalCells, 行数: $rows")

        // 添加月初前的占位天
        for (i in 0 until daysToAdd) {
            days.add(CalendarDay(currentYear, currentMonth, -1, false))
        }

        // 添加当月的天
        for (day in 1..daysInMonth) {
            val isSpecial = isSpecialDay(currentYear, currentMonth, day)
            days.add(CalendarDay(currentYear, currentMonth, day, true, isSpecial))
        }

        // 添加月末后的占位天（固定42天）
        val remainingDays = 42 - days.size
        for (i in 0 until remainingDays) {
            days.add(CalendarDay(currentYear, currentMonth, -1, false))
        }

        // 验证生成的天数
        val actualDays = days.count { it.day != -1 }
        Log.d("CalendarDebug", "最终生成: ${days.size}个格子, 实际天数: $actualDays")

        // 显示生成的日期列表
        val dayList = days.filter { it.day != -1 }.map { it.day }
        Log.d("CalendarDebug", "日期列表: $dayList")
    }

    /**
     * Throws for any month outside 1..12; setMonth's require keeps callers within that range.
     * Example: February 1900 has 28 days and February 2000 has 29.
     */
    private fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> {
                if (isLeapYear(year)) 29 else 28
            }
            else -> throw IllegalArgumentException("无效的月份: $month")
        }
    }

    private fun isLeapYear(year: Int): Boolean {
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
    }

    // 用Calendar计算当月天数
    private fun getDaysInMonthByCalendar(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun isSpecialDay(year: Int, month: Int, day: Int): Boolean {
        return specialDays.any { it.year == year && it.month == month && it.day == day }
    }

    /**
     * The height is always 1.3 times the given width, whatever the height spec says. For example,
     * a width of 1000 gives a height of 1300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (width * 1.3).toInt()

        setMeasuredDimension(width, height)

        // 添加测量调试
        Log.d("MeasureDebug", "测量: $width x $height")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Example: for 1000x1300 with the title shown and rowSpacing 5, dayWidth is about 142.9,
        // the header is 130, the spacing total is 30 and dayHeight is (1300 - 130 - 30) / 7, about
        // 162.9.
        dayWidth = w / 7f

        // 考虑显示/隐藏月份标题
        headerHeight = if (showMonthTitle) {
            h * 0.1f
        } else {
            0f
        }

        // 考虑行间距
        val rows = 7 // 固定6行+星期行
        val totalRowSpacing = rowSpacing * (rows - 1) // 总行间距

        // 计算每行可用高度（总高度减去头部和行间距）
        val availableHeight = h - headerHeight - totalRowSpacing

        // 平均分配每行高度
        dayHeight = availableHeight / rows

        Log.d("SizeDebug", "行间距: $rowSpacing, 每行高度: $dayHeight")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制月份标题
        if (showMonthTitle) {
            drawMonthTitle(canvas)
        }

        // 绘制星期标题
        drawWeekDays(canvas)

        // 绘制日期
        drawDays(canvas)
    }

    private fun drawMonthTitle(canvas: Canvas) {
        val title = "${currentYear}年${currentMonth}月"
        val textBounds = Rect()
        monthPaint.getTextBounds(title, 0, title.length, textBounds)

        val x = width / 2f
        // Placing the baseline half the text-bound height below the header's centre puts the
        // glyphs roughly in the vertical middle.
        val y = headerHeight / 2 + textBounds.height() / 2

        canvas.drawText(title, x, y, monthPaint)
    }

    private fun drawWeekDays(canvas: Canvas) {
        val weekDays = arrayOf("日", "一", "二", "三", "四", "五", "六")
        // Copies monthPaint so that it keeps centre alignment and anti-aliasing, then applies a
        // smaller size and the day text colour.
        val paint = Paint(monthPaint).apply {
            textSize = 32f
            color = dayTextColor
        }

        // 星期标题位于标题下方第一行的中间：headerHeight + dayHeight / 2
        val y = headerHeight + dayHeight / 2

        for (i in weekDays.indices) {
            val x = i * dayWidth + dayWidth / 2
            canvas.drawText(weekDays[i], x, y, paint)
        }

        Log.d("DrawDebug", "星期行位置: headerHeight=$headerHeight, centerY=$y")
    }

    /**
     * Placeholder cells are skipped. Index i goes to row i / 7 and column i % 7. Example: index 10
     * is row 1, column 3, with its top at header + dayHeight (the weekday row) + 1 × (dayHeight +
     * rowSpacing).
     */
    private fun drawDays(canvas: Canvas) {
        Log.d("DrawDebug", "开始绘制: 行间距=$rowSpacing")
        days.forEachIndexed { index, calendarDay ->
            if (calendarDay.day == -1) return@forEachIndexed

            val row = index / 7
            val col = index % 7

            // 考虑行间距的Y坐标计算
            val rowOffset = row * (dayHeight + rowSpacing)
            val startY = headerHeight + dayHeight + rowOffset
            val startX = col * dayWidth

            val centerX = startX + dayWidth / 2
            val centerY = startY + dayHeight / 2

            // 检查是否在可视区域内
            if (centerY - dayHeight / 2 > height || centerY + dayHeight / 2 < 0) {
                return@forEachIndexed
            }

            // 绘制背景
            drawDayBackground(canvas, calendarDay, centerX, centerY)

            // 绘制文字
            drawDayText(canvas, calendarDay, centerX, centerY)
        }
    }

    private fun drawDayBackground(canvas: Canvas, day: CalendarDay, centerX: Float, centerY: Float) {
        // With the example cell sizes of 142.9 by 162.9, the radius is about 57.1, so the circle
        // fits inside the smaller side.
        val radius = min(dayWidth, dayHeight) * 0.4f

        // 单选模式下，每个日历实例使用自己的选中状态
        val isSelected = if (singleSelectionMode) {
            // 检查当前日期是否是该日历实例选中的日期
            CalendarSelectionManager.isSelected(this, day)
        } else {
            day == selectedDay
        }

        // 根据优先级选择背景颜色
        when {
            isToday(day) -> {
                bgPaint.color = todayColor
                canvas.drawCircle(centerX, centerY, radius, bgPaint)
            }
            isSelected -> {
                bgPaint.color = selectedDayColor
                canvas.drawCircle(centerX, centerY, radius, bgPaint)
            }
            day.isSpecial -> {
                bgPaint.color = specialDayColor
                canvas.drawCircle(centerX, centerY, radius, bgPaint)
            }
        }
    }

    private fun drawDayText(canvas: Canvas, day: CalendarDay, centerX: Float, centerY: Float) {
        val textBounds = Rect()
        val text = day.day.toString()
        dayPaint.getTextBounds(text, 0, text.length, textBounds)
        val textHeight = textBounds.height()

        // 设置文字颜色
        when {
            isToday(day) -> dayPaint.color = todayTextColor
            day == selectedDay -> dayPaint.color = selectedDayTextColor
            day.isSpecial -> dayPaint.color = specialDayTextColor
            !day.isCurrentMonth -> dayPaint.color = disabledDayColor
            !day.isSpecial -> dayPaint.color =nonClickableDayColor
            else -> dayPaint.color = dayTextColor
        }

        // 绘制文字（垂直居中）
        canvas.drawText(
            text,
            centerX,
            centerY + textHeight / 2,
            dayPaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
                // Returning true on DOWN is what makes the view receive the matching ACTION_UP.
                return true // 关键：必须消费ACTION_DOWN事件
            }
            MotionEvent.ACTION_UP -> {
                if (isClick(event.x, event.y)) {
                    handleDateClick(event.x, event.y)
                }
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    private fun isClick(currentX: Float, currentY: Float): Boolean {
        val dx = abs(currentX - lastTouchX)
        val dy = abs(currentY - lastTouchY)
        // A release within 10 pixels of the press on both axes counts as a tap; larger moves are
        // ignored.
        return dx <= 10 && dy <= 10 // 移动距离小于10像素认为是点击
    }

    /**
     * Reverses the layout used in drawDays. Example with header 130, dayHeight 162.9 and spacing
     * 5: y = 500 gives adjustedY of about 207.1, and 207.1 / 167.9 gives row 1. A tap in the
     * spacing gap counts toward the row above it.
     */
    private fun handleDateClick(x: Float, y: Float) {
        if (y <= headerHeight + dayHeight) return // 点击了标题区域

        // 需要考虑星期行和标题高度
        val adjustedY = y - headerHeight - dayHeight // 减去标题和星期行的高度
        val row = (adjustedY / (dayHeight + rowSpacing)).toInt()
        val col = (x / dayWidth).toInt()

        if (row < 0 || col < 0 || col >= 7) return

        val index = row * 7 + col
        // Taps below the last row produce an index of 42 or more and are dropped here.
        if (index >= days.size) return

        val selectedDay = days[index]

        // 跳过占位格和非当月日期
        if (!selectedDay.isCurrentMonth || selectedDay.day == -1) return

        // 只有特殊日期才处理点击
        if (selectedDay.isSpecial) {
            // 更新选中状态
            this.selectedDay = selectedDay

            // 在单选模式下，通知选择管理器
            if (singleSelectionMode) {
                CalendarSelectionManager.onDateSelected(this, selectedDay)
            }

            // 触发监听器
            onDateSelectedListener?.invoke(selectedDay)

            // 刷新UI
            invalidate()
        } else {
            // 非特殊日期，触发非特殊日期点击回调
            onNonSpecialDayClickListener?.invoke(selectedDay)

            Log.d("CalendarDebug", "非特殊日期不可点击: ${selectedDay.year}-${selectedDay.month}-${selectedDay.day}")
        }
    }

    private fun isToday(day: CalendarDay): Boolean {
        // Reads the clock on each call, so the today highlight follows the date at draw time.
        val today = Calendar.getInstance()
        val todayYear = today.get(Calendar.YEAR)
        val todayMonth = today.get(Calendar.MONTH) + 1
        val todayDay = today.get(Calendar.DAY_OF_MONTH)

        return day.year == todayYear && day.month == todayMonth && day.day == todayDay
    }

    // 公开方法
    fun setOnDateSelectedListener(listener: (CalendarDay) -> Unit) {
        onDateSelectedListener = listener
    }

    fun clearSelection() {
        selectedDay = null
        invalidate()
    }

    /**
     * Replaces the grid for the given month; selectedDay and specialDays are kept.
     */
    fun setMonth(year: Int, month: Int) {
        require(month in 1..12) { "月份必须在1-12之间" }

        currentYear = year
        currentMonth = month

        generateDays()
        invalidate()
    }

    /**
     * Replaces the whole special set and rebuilds the grid, because each day's flag was copied in
     * when the grid was built.
     */
    fun setSpecialDays(days: Set<CalendarDay>) {
        specialDays.clear()
        specialDays.addAll(days)
        generateDays() // 重新生成以更新特殊日期标记
        invalidate()
    }

    fun addSpecialDay(day: CalendarDay) {
        specialDays.add(day)
        updateDaySpecialStatus(day.year, day.month, day.day, true)
    }

    fun removeSpecialDay(day: CalendarDay) {
        specialDays.remove(day)
        updateDaySpecialStatus(day.year, day.month, day.day, false)
    }

    /**
     * Patches only a day in the shown month; for any other month the change to specialDays takes
     * effect at the next generateDays. copy is used because CalendarDay is immutable.
     */
    private fun updateDaySpecialStatus(year: Int, month: Int, day: Int, isSpecial: Boolean) {
        if (year == currentYear && month == currentMonth) {
            val index = days.indexOfFirst {
                it.year == year && it.month == month && it.day == day
            }
            if (index != -1) {
                days[index] = days[index].copy(isSpecial = isSpecial)
                invalidate()
            }
        }
    }

    fun getCurrentMonth(): Pair<Int, Int> = Pair(currentYear, currentMonth)


    // 数据类
    data class CalendarDay(
        val year: Int,
        val month: Int,
        val day: Int,
        val isCurrentMonth: Boolean = true,
        val isSpecial: Boolean = false
    ) : Serializable {  // 实现Serializable接口

        // Calendar.set leaves the time-of-day fields at the instance's current time, and month is
        // converted to Calendar's 0-based value.
        fun toCalendar(): Calendar {
            return Calendar.getInstance().apply {
                set(year, month - 1, day)
            }
        }

        // 日期字符串表示
        private var dateString: String? = null

        fun getDateString(): String {
            if (dateString == null) {
                // Zero-pads the fields, so year 2024, month 3, day 5 becomes 2024-03-05.
                dateString = String.format("%04d-%02d-%02d", year, month, day)
            }
            return dateString!!
        }

        // Only year, month and day are compared, so a special copy of a date equals the plain one.
        // removeSpecialDay and the selectedDay comparisons rely on this.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CalendarDay

            if (year != other.year) return false
            if (month != other.month) return false
            if (day != other.day) return false

            return true
        }

        // Uses the same three fields as equals; for 2024-3-5 this gives (2024 × 31 + 3) × 31 + 5 =
        // 1945162.
        override fun hashCode(): Int {
            var result = year
            result = 31 * result + month
            result = 31 * result + day
            return result
        }

        override fun toString(): String {
            return "CalendarDay(year=$year, month=$month, day=$day, isCurrentMonth=$isCurrentMonth, isSpecial=$isSpecial)"
        }
    }

    fun setDayTextSize(textSize: Float) {
        dayTextSize = textSize
        dayPaint.textSize = textSize
        invalidate()
    }
    fun setSingleSelectionMode(enabled: Boolean) {
        singleSelectionMode = enabled
    }

    // 刷新选中状态显示
    fun refreshSelection() {
        // In single-selection mode the local selection is kept only if
        // CalendarSelectionManager.isSelected reports it for this view; in every mode the view
        // then redraws.
        if (singleSelectionMode) {
            val current = selectedDay ?: return
            // 确保选中的日期符合当前单选模式的选择
            if (!CalendarSelectionManager.isSelected(this, current)) {
                // 如果当前选中的不是单选管理器记录的选择，则清除选中状态
                selectedDay = null
            }
        }
        invalidate()
    }

    fun getRowSpacing(): Float {
        return rowSpacing
    }

    fun getDayTextSize(): Float {
        return dayTextSize
    }

    // 上一个月
    fun previousMonth() {
        // Moves back across the year boundary, so January 2024 becomes December 2023, then
        // rebuilds the grid.
        if (currentMonth == 1) {
            currentMonth = 12
            currentYear--
        } else {
            currentMonth--
        }
        generateDays()
        invalidate()
    }

    // 下一个月
    fun nextMonth() {
        // Moves forward across the year boundary, so December 2023 becomes January 2024, then
        // rebuilds the grid.
        if (currentMonth == 12) {
            currentMonth = 1
            currentYear++
        } else {
            currentMonth++
        }
        generateDays()
        invalidate()
    }
}
