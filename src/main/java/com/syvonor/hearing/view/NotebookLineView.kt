/*
 * Draws light-grey horizontal rules across the view's full width, like ruled notebook paper.
 * setLineHeight supplies the spacing and triggers a redraw, and nothing is drawn until it is given
 * a positive height.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.syvonor.hearing.util.MachineUtils

class NotebookLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val TAG = "NotebookLineView"
    private val paint = Paint()
    private var lineHeight = 0f// 线距
    private var divider = 0    // 间隔距离
    private var linneCount = 0 // 线条数

    init {
        paint.isAntiAlias = false  // 不需要抗锯齿
        paint.color = Color.parseColor("#FFDBDBDB") // 线的颜色
        val dp = MachineUtils.dpToPx(1)  // 线的宽度为1dp
        // Forces the width to at least one pixel so the line cannot vanish at low densities.
        paint.strokeWidth = dp.coerceAtLeast(1).toFloat() // 线的粗细，至少 1 像素
    }

    /**
     * 设置每行的高度和间隔
     */
    fun setLineHeight(height: Int, divider: Int) {
        this.lineHeight = height.toFloat()
        this.divider = divider
        invalidate() // 重绘画布
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 检查lineHeight是否有效
        if (lineHeight <= 0) return

        // 从行高开始绘制线条
        var y: Float = lineHeight
        // Rows repeat every lineHeight plus divider: with 40, 10 and a 200px-tall view, lines fall
        // at 40, 90, 140 and 190.
        while (y <= getHeight()) {
            canvas.drawLine(0f, y, getWidth().toFloat(), y, paint)
            y += lineHeight + divider
        }
    }


}
