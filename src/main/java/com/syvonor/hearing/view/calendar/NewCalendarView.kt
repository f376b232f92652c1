/*
 * Draws a monthly check-in calendar as a weekday header row plus six Sunday-first week rows.
 * setData indexes days by number, marks runs of seven or more consecutive checked, non-crystal
 * days, then invalidates. onDraw paints per-row streak bars first, then circles, diamond icons and
 * day numbers on top. Long runs get a width-spanning gradient built in onSizeChanged, and shorter
 * runs a translucent fill. Nothing is drawn until setData has been called.
 */
package com.syvonor.hearing.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import java.util.Calendar

import uni.UNIBC9BF5E.R

class NewCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // --- 设计参数 ---
    private val colorOrangeCircle = Color.parseColor("#FFFF9840")
    /**
     * Alpha 0x35 makes this fill translucent; it backs checked runs shorter than seven days.
     */
    private val colorShortStreakBg = Color.parseColor("#35FFC300")
    /**
     * The gradient runs across the whole view width, so a bar's colours depend on its x position,
     * not its length.
     */
    private val gradStart = Color.parseColor("#FFFC9E6F")
    private val gradEnd = Color.parseColor("#FFFFE070")
    private val colorTextWhite = Color.WHITE
    private val colorTextThemeOrange = Color.parseColor("#FFFF9840")
    private val colorTextBlack = Color.parseColor("#FF000000")
    private val colorWeekTextGray = Color.parseColor("#FF6B7280")
    private val colorGrayBall = Color.parseColor("#E0E0E0")

    /**
     * Stays zero until onDraw sets it to width / 7.
     */
    private var cellWidth = 0f
    /**
     * Fixed row height, used both for the seven-row measured height and for every row centre.
     */
    private var cellHeight = dpToPx(50).toFloat()
    /**
     * Shared by day circles and streak bars, so a one-day bar is exactly a circle.
     */
    private val radius = dpToPx(16).toFloat()
    
    // 布局参数
    private val paddingTopIcon = dpToPx(4)
    private val paddingBottomIcon = dpToPx(2) 

    /**
     * Reset before each circle or bar so that a shader or colour from the previous shape does not
     * carry over.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Centre alignment lets every drawText call pass the cell centre as x.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    
    private val weekDays = arrayOf("日", "一", "二", "三", "四", "五", "六")
    /**
     * While null, long-streak bars get no shader and fall back to plain white.
     */
    private var rowGradient: LinearGradient? = null

    // 数据
    private var checkInData: MonthCheckInData? = null
    /**
     * Keyed by day number; if data.days repeats a day, the last entry wins.
     */
    private val dayDataMap = mutableMapOf<Int, CheckInDay>()
    /**
     * Only days inside a qualifying run of seven or more land here, giving type 2 in getDayType.
     */
    private val longStreakDaySet = mutableSetOf<Int>()
    private val rectF = RectF()
    
    // 钻石图标
    private val diamondDrawable: Drawable? by lazy {
        // A failed lookup yields null, and drawDiamond then skips the icon.
        try {
            ContextCompat.getDrawable(context, R.drawable.icon_diamond)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Replaces any previous month entirely, since analyzeSegments clears both lookup structures
     * first.
     */
    fun setData(data: MonthCheckInData) {
        this.checkInData = data
        analyzeSegments(data)
        invalidate()
    }

    /**
     * Example: days 3–9 checked gives seven entries, which are all marked; days 12–15 give four,
     * which are not. A crystal day ends a run, and runs never extend past the month's last day.
     */
    private fun analyzeSegments(data: MonthCheckInData) {
        dayDataMap.clear()
        longStreakDaySet.clear()
        data.days.forEach { dayDataMap[it.day] = it }
        
        val cal = Calendar.getInstance()
        // Calendar months are zero-based, hence month - 1.
        cal.set(data.year, data.month - 1, 1)
        val maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        
        var i = 1
        while (i <= maxDays) {
            val day = dayDataMap[i]
            // The inner loop advances the shared i and stops at the first non-qualifying day,
            // which the outer else then steps past.
            if (day?.isChecked == true && !day.useCrystal) {
                val segmentDays = mutableListOf<Int>()
                while (i <= maxDays) {
                    val curr = dayDataMap[i]
                    if (curr?.isChecked == true && !curr.useCrystal) {
                        segmentDays.add(i); i++
                    } else break
                }
                if (segmentDays.size >= 7) longStreakDaySet.addAll(segmentDays)
            } else i++
        }
    }

    /**
     * The height spec is ignored: 7 × 50dp gives 350dp whatever the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 固定高度：表头一行 + 六行日期
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = (cellHeight * 7).toInt()
        setMeasuredDimension(w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0) {
            rowGradient = LinearGradient(0f, 0f, w.toFloat(), 0f, gradStart, gradEnd, Shader.TileMode.CLAMP)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = checkInData ?: return
        // Must be set before drawWeekHeaders, which uses it for column centres.
        cellWidth = width / 7f

        drawWeekHeaders(canvas) // 画死顶部表头

        val cal = Calendar.getInstance()
        cal.set(data.year, data.month - 1, 1)
        // With DAY_OF_WEEK counting Sunday as 1, a month starting on Wednesday (4) gets offset 3,
        // so day 1 sits in column 3.
        val startOffset = cal.get(Calendar.DAY_OF_WEEK) - 1
        val maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 1. 背景 (支持跨行)
        drawAllBackgroundSegments(canvas, startOffset, maxDays)

        // 2. 数字和约束
        for (day in 1..maxDays) {
            val dayData = dayDataMap[day]
            // Example: offset 3 and day 10 give pos 12, which is column 5, row 1. The largest pos
            // is 30 + 6 = 36, which still lands in row 5.
            val pos = day - 1 + startOffset
            val col = pos % 7
            val row = pos / 7
            
            // 向下偏移一行 (row + 1)，为表头留出空间
            val cx = col * cellWidth + cellWidth / 2
            val cy = (row + 1) * cellHeight + cellHeight / 2
            
            // Runs after the background pass so circles and numbers sit on top of the bars.
            drawDayDecorations(canvas, cx, cy, day, dayData)
        }
    }

    private fun drawWeekHeaders(canvas: Canvas) {
        textPaint.color = colorWeekTextGray
        textPaint.textSize = spToPx(12f)
        textPaint.typeface = Typeface.DEFAULT
        for (i in weekDays.indices) {
            val cx = i * cellWidth + cellWidth / 2
            val cy = cellHeight / 2
            // Ascent is negative, so subtracting the average of descent and ascent centres the
            // glyphs vertically on cy.
            val textY = cy - ((textPaint.descent() + textPaint.ascent()) / 2)
            canvas.drawText(weekDays[i], cx, textY, textPaint)
        }
    }

    /**
     * Returns 0 for no bar, 2 for long streaks and 3 for shorter checked runs. Day 0 or a day past
     * the month returns 0 unless the data holds such a key.
     */
    private fun getDayType(day: Int): Int {
        val data = dayDataMap[day] ?: return 0
        if (!data.isChecked || data.useCrystal) return 0
        return if (longStreakDaySet.contains(day)) 2 else 3
    }

    private fun drawAllBackgroundSegments(canvas: Canvas, offset: Int, daysInMonth: Int) {
        paint.shader = null
        // 日期区域共 6 行 (0-5)
        for (row in 0..5) {
            var currentType = 0
            var segmentStartCol = -1
            for (col in 0..6) {
                // Inverse of the pos mapping in onDraw; cells outside the month get type 0, which
                // breaks bars there.
                val day = row * 7 + col - offset + 1
                val type = if (day in 1..daysInMonth) getDayType(day) else 0
                // A type change closes the open bar at col - 1 and opens a new one. Because this
                // works per row, a streak spanning Saturday to Sunday becomes two bars.
                if (type != currentType) {
                    if (currentType != 0 && segmentStartCol != -1) drawSegment(canvas, row, segmentStartCol, col - 1, currentType)
                    currentType = type
                    segmentStartCol = if (type != 0) col else -1
                }
                // Flushes a bar still open at the last column.
                if (col == 6 && currentType != 0 && segmentStartCol != -1) drawSegment(canvas, row, segmentStartCol, 6, currentType)
            }
        }
    }

    private fun drawSegment(canvas: Canvas, row: Int, startCol: Int, endCol: Int, type: Int) {
        // 表头占第一行，所以用 row + 1
        val cy = (row + 1) * cellHeight + cellHeight / 2
        // The bar extends one radius beyond the first and last cell centres, giving rounded ends
        // around those days' circles.
        val left = startCol * cellWidth + cellWidth / 2 - radius
        val right = endCol * cellWidth + cellWidth / 2 + radius
        val top = cy - radius
        val bottom = cy + radius

        rectF.set(left, top, right, bottom)
        paint.reset()
        paint.isAntiAlias = true
        
        // The shader supplies the colours; opaque white only keeps the paint's alpha at full.
        if (type == 2) {
            paint.shader = rowGradient
            paint.color = Color.WHITE
        } else {
            paint.shader = null
            paint.color = colorShortStreakBg
        }
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // Cleared so the shared paint starts without a shader on its next use.
        paint.shader = null
    }

    private fun drawDayDecorations(canvas: Canvas, cx: Float, cy: Float, day: Int, data: CheckInDay?) {
        val isChecked = data?.isChecked == true
        
        if (isChecked) {
            // Crystal days get type 0, so they have no bar and show only the diamond with white
            // text.
            if (data?.useCrystal == true) {
                // 使用钻石图标
                drawDiamond(canvas, cx, cy)
                textPaint.color = colorTextWhite
                drawDayText(canvas, day.toString(), cx, cy)
            } else {
                val type = getDayType(day)
                var textColor = if (type == 2) colorTextWhite else colorTextThemeOrange
                // Example: for a long run 3–9, day 3 (previous type 0) and day 9 get orange
                // circles with white text. Days 4–8 keep white text on the gradient. Middle days
                // of a short run keep orange text on the translucent bar.
                val prevType = getDayType(day - 1)
                val nextType = getDayType(day + 1)
                
                if (type != prevType || type != nextType) {
                    paint.reset(); paint.isAntiAlias = true; paint.color = colorOrangeCircle
                    canvas.drawCircle(cx, cy, radius, paint); textColor = Color.WHITE
                }
                textPaint.color = textColor
                drawDayText(canvas, day.toString(), cx, cy)
            }
        } else {
            // An unchecked today gets a grey disc and black text.
            if (data?.isToday == true) {
                paint.reset(); paint.isAntiAlias = true; paint.color = colorGrayBall
                canvas.drawCircle(cx, cy, radius, paint)
            }
            textPaint.color = colorTextBlack
            drawDayText(canvas, day.toString(), cx, cy)
        }
    }

    // 绘制钻石图标
    private fun drawDiamond(canvas: Canvas, cx: Float, cy: Float) {
        val drawable = diamondDrawable ?: return
        
        // 图标大小：圆圈直径减去上下内边距
        val size = (radius * 2) - paddingTopIcon - paddingBottomIcon
        if (size <= 0) return
        
        val intrinsicW = drawable.intrinsicWidth.toFloat()
        val intrinsicH = drawable.intrinsicHeight.toFloat()
        // Keeps the drawable's aspect ratio; with no positive intrinsic height, it is drawn
        // square.
        val ratio = if (intrinsicH > 0) intrinsicW / intrinsicH else 1f
        
        val w = size * ratio
        val h = size
        
        // 水平居中绘制
        val top = (cy - radius + paddingTopIcon).toInt()
        val left = (cx - w / 2).toInt()
        
        drawable.setBounds(left, top, (left + w).toInt(), h.toInt() + top)
        drawable.draw(canvas)
    }

    private fun drawDayText(canvas: Canvas, text: String, cx: Float, cy: Float) {
        // Set on every call because drawWeekHeaders leaves the paint at 12sp.
        textPaint.textSize = spToPx(14f)
        textPaint.isFakeBoldText = false
        
        // 数字居中
        val textY = cy - ((textPaint.descent() + textPaint.ascent()) / 2)
        canvas.drawText(text, cx, textY, textPaint)
    }
    
    /**
     * Truncates toward zero, so fractional pixels are dropped.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
    /**
     * Uses scaledDensity, so text follows the user's font-size setting.
     */
    private fun spToPx(sp: Float): Float = sp * resources.displayMetrics.scaledDensity
}
