/*
 * Draws a one-month check-in calendar out of nested LinearLayouts: a weekday header row, then up
 * to six horizontal week rows of equal-weight cells. Each cell is a DayView that paints its own
 * state. updateCalendar rebuilds the whole grid whenever setData or setMonth changes the month or
 * the data. init loads mock data before the first build, so the view has states to draw before any
 * real data arrives. Each DayView maps its CheckInDay to a CheckInStatus through determineStatus
 * and then draws a circle, a bar, a crystal diamond or plain text.
 */
package com.syvonor.hearing.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.toast.Toaster
import java.util.Calendar

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var colorTransparent = Color.TRANSPARENT

    // 颜色定义（根据需求表格中的样式）
    private val colorStartEnd = Color.parseColor("#FF7043")      // 开始日/出勤日（红色）
    private val colorLightOrange = Color.parseColor("#FFCC80")    // 连续不足7天（浅橙色）
    private val colorGradientStart = Color.parseColor("#FFE0B2")  // 渐变起始点（浅橙色）
    private val colorGradientMid = Color.parseColor("#FFB74D")    // 渐变中间点（中橙色）
    private val colorGradientEnd = Color.parseColor("#FF7043")    // 渐变结束点（深橙色）
    private val colorGrayBall = Color.parseColor("#E0E0E0")       // 今天未签到（灰色球）
    private val colorCrystal = Color.parseColor("#9C27B0")       // 提现可用（紫色水晶）
    private val colorTextWhite = Color.WHITE                     // 白字
    private val colorTextBlack = Color.BLACK                     // 黑字
    private val colorTextGray = Color.parseColor("#999999")       // 空白日灰字

    // 当前显示的年月
    private var currentYear = 2025   // 2025年（根据需求表格）
    /**
     * The month is 1-based here (1 = January); updateCalendar subtracts one for
     * java.util.Calendar, whose months start at 0.
     */
    private var currentMonth = 2     // 2月（根据需求表格）

    // 数据
    private var checkInData: MonthCheckInData? = null

    // 星期标题
    private val weekDays = arrayOf("日", "一", "二", "三", "四", "五", "六")

    /**
     * Vertical orientation stacks the header above the week rows. Mock data is loaded before the
     * first updateCalendar so that the initial grid has check-in states rather than all-gray days.
     */
    init {
        orientation = VERTICAL
        initMockData()  // 初始化模拟数据
        updateCalendar()  // 更新日历显示
    }

    /**
     * 初始化模拟数据（根据需求表格）
     * 2025年2月的模拟数据
     */
    private fun initMockData() {
        // 生成2月的数据（根据需求表格）
        val days = mutableListOf<CheckInDay>()

        // 1日-5日：已签到，1日是开始日
        for (day in 1..5) {
            // streakCount equals the day number throughout this data. Days 2 to 6 are below 7 and
            // draw the light bar, and day 7 onward draws the gradient. Day 1 is flagged
            // isStartDay, which determineStatus tests first, so it draws the red circle instead.
            days.add(
                CheckInDay(
                    day = day,
                    isChecked = true,
                    isStartDay = day == 1,  // 1日是开始日
                    isEndDay = false,
                    streakCount = day
                )
            )
        }

        // 6日-8日：已签到
        for (day in 6..8) {
            days.add(
                CheckInDay(
                    day = day,
                    isChecked = true,
                    isEndDay = false,
                    streakCount = day
                )
            )
        }

        // 9日-15日：已签到
        for (day in 9..15) {
            days.add(
                CheckInDay(
                    day = day,
                    isChecked = true,
                    isEndDay = false,
                    streakCount = day
                )
            )
        }

        // 16日-20日：已签到
        for (day in 16..20) {
            days.add(
                CheckInDay(
                    day = day,
                    isChecked = true,
                    isEndDay = false,
                    streakCount = day
                )
            )
        }

        // 21日：结束日
        days.add(
            CheckInDay(
                day = 21,
                isChecked = true,
                isEndDay = true,  // 21日是结束日
                streakCount = 21
            )
        )

        // 22日-24日：已签到
        for (day in 22..24) {
            days.add(
                CheckInDay(
                    day = day,
                    isChecked = true,
                    isEndDay = false,
                    streakCount = day
                )
            )
        }

        // 25日：未签到，使用水晶
        days.add(
            CheckInDay(
                day = 25,
                isChecked = false,
                streakCount = 0,
                useCrystal = true  // 使用水晶
            )
        )

        // 26日-31日：未签到，灰字无背景
        for (day in 26..31) {
            // These days are unchecked with a streak of 0, so determineStatus can never reach
            // either bar branch for them.
            days.add(
                CheckInDay(
                    day = day,
                    isChecked = false,
                    streakCount = 0
                )
            )
        }

        // Drawing uses only year, month and days from this object; this view never reads
        // totalCheckInDays or crystalUsageCount.
        checkInData = MonthCheckInData(
            year = 2025,
            month = 2,
            days = days,
            totalCheckInDays = 24,
            crystalUsageCount = 1
        )
    }

    /**
     * 更新日历显示
     */
    private fun updateCalendar() {
        // The header and all rows are removed and recreated on every call, so repeated setData or
        // setMonth calls never stack duplicate rows.
        removeAllViews()

        // 添加星期标题行
        addView(createWeekDayRow())

        // 获取当月第一天是星期几
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, currentYear)
        // Calendar months are 0-based, so currentMonth 1..12 becomes 0..11.
        calendar.set(Calendar.MONTH, currentMonth - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives the count of
        // blank leading cells under the Sunday-first header. Example: a month starting on a
        // Wednesday gives 4 - 1 = 3 blanks.
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1  // 0=周日, 1=周一, ..., 6=周六

        // 获取当月天数
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 创建日期行（7列）
        var dayCounter = 1
        // Six rows always suffice, since at most 6 blanks plus 31 days is 37 cells, fewer than 42.
        // The break stops once every day is placed, so a month that fits in five rows gets no
        // empty sixth row.
        for (week in 0 until 6) {  // 最多6周
            if (dayCounter > daysInMonth) break

            val weekRow = LinearLayout(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
                )
                orientation = HORIZONTAL
            }

            for (dayOfWeek in 0..6) {  // 周日到周六
                if (week == 0 && dayOfWeek < firstDayOfWeek) {
                    // 第一周：添加空视图对齐到第一天
                    weekRow.addView(createEmptyDayView())
                } else if (dayCounter <= daysInMonth) {
                    // 添加日期视图
                    val checkInDay = checkInData?.takeIf { it.year == currentYear && it.month == currentMonth }?.days?.find { it.day == dayCounter }
                    // A CheckInDay is looked up by day number only when the data's year and month
                    // equal the displayed ones. Otherwise null is passed and the cell draws gray
                    // text.
                    weekRow.addView(createDayView(dayCounter, checkInDay))
                    // The counter advances only when a real day is placed, so leading blanks don't
                    // consume day numbers.
                    dayCounter++
                } else {
                    // 最后一周：添加空视图
                    weekRow.addView(createEmptyDayView())
                }
            }

            addView(weekRow)
        }
    }

    /**
     * 创建星期标题行
     */
    private fun createWeekDayRow(): LinearLayout {
        val row = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            orientation = HORIZONTAL
        }

        for (weekDay in weekDays) {
            val textView = TextView(context).apply {
                text = weekDay
                textSize = 14f
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER
                // A width of 0 with weight 1 splits the row into seven equal columns that line up
                // with the day cells below. These margins are raw pixels, not dp.
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                    setMargins(2, 8, 2, 8)
                }
            }
            row.addView(textView)
        }

        return row
    }

    /**
     * 创建空日期视图
     */
    private fun createEmptyDayView(): View {
        return View(context).apply {
            // This uses the same 0-width, weight-1, 40dp-tall cell as createDayView, so blanks
            // keep the columns aligned.
            layoutParams = LayoutParams(0, dpToPx(40), 1f).apply {
                setMargins(2, 2, 2, 2)
            }
        }
    }

    /**
     * 创建日期视图
     */
    private fun createDayView(day: Int, checkInDay: CheckInDay?): View {
        return DayView(context, day, checkInDay).apply {
            layoutParams = LayoutParams(0, dpToPx(40), 1f).apply {
                setMargins(2, 2, 2, 2)
            }
            // The click only shows a toast with the day number; it does not involve
            // CalendarSelectionManager or change any drawing state.
            setOnClickListener {
                Toaster.show("点击了: ${day}日")
            }
        }
    }

    /**
     * 日期视图
     */
    inner class DayView(
        context: Context,
        val day: Int,
        private val checkInDay: CheckInDay?
    ) : View(context) {

        /**
         * Text size is derived from sp, so it follows the user's font scale. Center alignment
         * makes the x passed to drawText the horizontal middle of the glyphs.
         */
        private val dayPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = spToPx(14f)
            textAlign = Paint.Align.CENTER
        }

        private val circlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        private val barPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            val centerX = width.toFloat() / 2
            val centerY = height.toFloat() / 2
            // The circle's diameter is 16dp. Example: at density 2.0 that is 32px, giving a 16px
            // radius.
            val radius = dpToPx(16).toFloat() / 2

            // 根据状态绘制不同的样式
            when {
                // 无数据
                checkInDay == null -> {
                    dayPaint.color = colorTextGray
                    // The baseline is shifted by half of descent plus ascent to center the glyphs
                    // vertically; ascent is negative. Example: with ascent -30 and descent 8, the
                    // baseline sits 11px below centerY.
                    canvas.drawText(day.toString(), centerX, centerY - (dayPaint.descent() + dayPaint.ascent()) / 2, dayPaint)
                }
                // 判断状态并绘制
                else -> when (determineStatus(checkInDay)) {
                    CheckInStatus.START_OR_END_DAY -> {
                        // 开始日/结束日：开启签到红球（填充）
                        circlePaint.color = colorStartEnd
                        canvas.drawCircle(centerX, centerY, radius, circlePaint)
                        dayPaint.color = colorTextWhite
                        canvas.drawText(day.toString(), centerX, centerY - (dayPaint.descent() + dayPaint.ascent()) / 2, dayPaint)
                    }

                    CheckInStatus.LESS_THAN_7_DAYS -> {
                        // 连续签到不足7天：浅橙色
                        barPaint.color = colorLightOrange
                        val barHeight = dpToPx(8).toFloat()
                        val barTop = centerY - barHeight / 2
                        // The bar is 8dp tall, centered vertically, and inset 4px at each end.
                        // Together with the cell margins, consecutive checked days read as a
                        // segmented strip across the row.
                        canvas.drawRect(4f, barTop, width.toFloat() - 4f, barTop + barHeight, barPaint)
                        dayPaint.color = colorTextBlack
                        canvas.drawText(day.toString(), centerX, centerY - (dayPaint.descent() + dayPaint.ascent()) / 2, dayPaint)
                    }

                    CheckInStatus.GRADIENT_ORANGE -> {
                        // 连续签到7天及以上：橙色渐变
                        val gradient = LinearGradient(
                            4f, 0f,
                            width.toFloat() - 4f, 0f,
                            colorGradientStart,
                            colorGradientEnd,
                            Shader.TileMode.CLAMP
                        )
                        // Each cell builds its gradient across its own width, so the color runs
                        // light to dark within every single day rather than along the whole
                        // streak. The shader overrides barPaint's color for this draw.
                        barPaint.shader = gradient
                        val barHeight = dpToPx(8).toFloat()
                        val barTop = centerY - barHeight / 2
                        canvas.drawRect(4f, barTop, width.toFloat() - 4f, barTop + barHeight, barPaint)
                        dayPaint.color = colorTextBlack
                        canvas.drawText(day.toString(), centerX, centerY - (dayPaint.descent() + dayPaint.ascent()) / 2, dayPaint)
                    }

                    CheckInStatus.NORMAL_CHECKED -> {
                        // 黑字，无背景
                        dayPaint.color = colorTextBlack
                        canvas.drawText(day.toString(), centerX, centerY - (dayPaint.descent() + dayPaint.ascent()) / 2, dayPaint)
                    }

                    CheckInStatus.NOT_CHECKED_TODAY -> {
                        // 今天未签到：灰色球
                        circlePaint.color = colorGrayBall
                        canvas.drawCircle(centerX, centerY, radius, circlePaint)
                        dayPaint.color = colorTextBlack
                        canvas.drawText(day.toString(), centerX, centerY - (dayPaint.descent() + dayPaint.ascent()) / 2, dayPaint)
                    }

                    CheckInStatus.USED_CRYSTAL -> {
                        // 使用过水晶补签的日期：黑字 + 上方紫色水晶
                        dayPaint.color = colorTextBlack
                        canvas.drawText(day.toString(), centerX, centerY - (dayPaint.descent() + dayPaint.ascent()) / 2, dayPaint)
                        // The diamond's center sits one radius plus 4dp above the cell center.
                        // Example: at density 2.0 that is 16px + 8px = 24px above, so the diamond
                        // sits over the number.
                        drawCrystalIcon(canvas, centerX, centerY - radius - dpToPx(4))
                    }

                    else -> {
                        // 空白日：灰字无背景
                        dayPaint.color = colorTextGray
                        canvas.drawText(day.toString(), centerX, centerY - (dayPaint.descent() + dayPaint.ascent()) / 2, dayPaint)
                    }
                }
            }
        }

        /**
         * 绘制水晶图标
         */
        private fun drawCrystalIcon(canvas: Canvas, centerX: Float, centerY: Float) {
            val crystalPaint = Paint().apply {
                color = colorCrystal
                style = Paint.Style.FILL
                isAntiAlias = true
            }
            val size = dpToPx(12).toFloat()

            // The path joins four points (top, right, bottom, left), each size/2 from the center,
            // which gives a diamond 12dp tall and 12dp wide.
            val path = Path().apply {
                moveTo(centerX, centerY - size / 2)
                lineTo(centerX + size / 2, centerY)
                lineTo(centerX, centerY + size / 2)
                lineTo(centerX - size / 2, centerY)
                close()
            }
            canvas.drawPath(path, crystalPaint)
        }

        /**
         * 判断签到状态
         */
        private fun determineStatus(dayData: CheckInDay): CheckInStatus {
            // The first matching branch wins, so order sets priority. A start or end day draws the
            // red circle even if it used a crystal or has a long streak, and useCrystal beats
            // every check-in state.
            return when {
                // 开始日/结束日：开启签到红球
                dayData.isStartDay || dayData.isEndDay -> CheckInStatus.START_OR_END_DAY

                // 使用过水晶补签的日期
                dayData.useCrystal -> CheckInStatus.USED_CRYSTAL

                // 今天未签到：灰色球
                dayData.isToday && !dayData.isChecked -> CheckInStatus.NOT_CHECKED_TODAY

                // 连续签到7天及以上：橙色渐变
                dayData.isChecked && dayData.streakCount >= 7 -> CheckInStatus.GRADIENT_ORANGE

                // 连续签到不足7天：浅橙色
                dayData.isChecked && dayData.streakCount < 7 -> CheckInStatus.LESS_THAN_7_DAYS

                // 其他已签到：黑字，无背景
                dayData.isChecked -> CheckInStatus.NORMAL_CHECKED

                // 空白日：灰字无背景
                else -> CheckInStatus.EMPTY_DAY
            }
        }
    }

    /**
     * 公开方法：设置签到数据
     */
    fun setData(data: MonthCheckInData) {
        // The displayed year and month are taken from the data itself, so the year and month guard
        // in updateCalendar matches the new data.
        this.checkInData = data
        this.currentYear = data.year
        this.currentMonth = data.month
        updateCalendar()
    }

    /**
     * 工具方法：dp转px
     */
    private fun dpToPx(dp: Int): Int {
        val scale = resources.displayMetrics.density
        // toInt truncates. Example: 12dp at density 2.625 is 31.5, which becomes 31px.
        return (dp * scale).toInt()
    }

    /**
     * 工具方法：sp转px
     */
    private fun spToPx(sp: Float): Float {
        val scale = resources.displayMetrics.scaledDensity
        return sp * scale
    }

    /**
     * 设置当前显示的年月
     */
    fun setMonth(year: Int, month: Int) {
        // The existing checkInData is kept. If it belongs to a different month, the guard in
        // updateCalendar drops it and every day draws as gray text.
        currentYear = year
        currentMonth = month
        updateCalendar()
    }
}
