/*
 * Draws ruled horizontal lines across a RecyclerView, one per slot of item height plus gap. The
 * lines do not depend on the actual children or on scrolling. Callers must set the item height and
 * the minimum line count through the two update methods; nothing is drawn until both are positive.
 */
package com.syvonor.hearing.itemdecoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class NotebookDecoration(
    val lineColor: Int,
    private val space: Int,
    private val strokeWidth: Float = 2f
) : RecyclerView.ItemDecoration() {

    /**
     * The colour is read from lineColor once, when the decoration is constructed.
     */
    private val paint = Paint().apply {
        color = lineColor
        this.strokeWidth = strokeWidth
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private var itemHeight = 0
    private var minLines = 0

    /**
     * 更新 item 高度（从外部调用）
     */
    fun updateItemHeight(height: Int) {
        itemHeight = height
    }

    /**
     * 更新最小行数（从外部调用）
     */
    fun updateMinLines(count: Int) {
        minLines = count
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 检查参数
        if (itemHeight <= 0 || minLines <= 0) return

        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        var top = parent.paddingTop.toFloat()

        // 计算需要绘制的线条数
        val emptySlots = if (parent.height > 0) {
            // 计算能容纳的最大行数
            val availableHeight = parent.height - parent.paddingTop - parent.paddingBottom
            // Integer division drops a partial row. For example, with 1000px of content height,
            // itemHeight 80 and space 20, maxItems is 10. With minLines 5, ten lines are drawn, at
            // 80, 180 and so on up to 980 below the top padding.
            val maxItems = availableHeight / (itemHeight + space)
            // 实际显示的线条数 = max(最小行数, 最大可容纳行数)
            max(minLines, maxItems)
        } else {
            minLines
        }

        // 绘制所有线条（包括有内容和空白的位置）
        for (i in 1..emptySlots) {
            val y = top + itemHeight
            c.drawLine(left, y, right, y, paint)
            top = y + space
        }
    }
}
