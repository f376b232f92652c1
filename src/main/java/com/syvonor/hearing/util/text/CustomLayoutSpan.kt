/*
 * Shows an inflated fill-in layout inline in a TextView's text. The layout is measured at its
 * wrap-content size. getSize reports that width plus side margins and raises the line ascent when
 * the view is taller than the text, and draw paints the view just above the line's descent.
 * updateFill changes the answer and background, measures again, and asks the parent TextView to
 * lay out and redraw.
 */
package com.syvonor.hearing.util.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemHearPracticePart6Binding

// 自定义ReplacementSpan，用于在富文本中交互。
class CustomLayoutSpan(private val context: Context, private val parentTextView: TextView, val correctAnswer: String) : ReplacementSpan() {

    /**
     * No parent is given to this view here; measureLayout sizes it by hand and draw paints it onto
     * the text canvas.
     */
    private val binding = ItemHearPracticePart6Binding.inflate(LayoutInflater.from(context))

    /**
     * Side margin in px, for example 15 at density 3. getSize adds it twice to the width and draw
     * adds it once to the x offset.
     */
    private val marginSide = dp2px(5f)

    init {
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The hidden pin-yin text holds the answer plus a suffix, so the measured size can allow
        // for the answer before anything is filled. INVISIBLE keeps its space in the layout.
        binding.txPinYin.text = "${correctAnswer}占位"
        binding.txPinYin.isInvisible = true
        binding.txOption.text = ""
        // Measuring here gives getSize a real size on the first layout pass.
        measureLayout()
    }

    // --- 数据管理 ---
    var currentFillText: String? = null
        private set

    private fun dp2px(dp: Float): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    // 公开方法，供外部更新数据
    fun updateFill(text: String?) {
        currentFillText = text

        // Non-null text shows the stroked background; null removes it and txOption shows empty
        // text.
        text?.let {
            binding.contentView.setBackgroundResource(R.drawable.bg_shape_10_stroke_1_5)
        }?: run {
            binding.contentView.background = null
        }
        binding.txOption.text = currentFillText?:""

        // 重新测量布局并通知父TextView自身尺寸已改变
        measureLayout()

        // Relayout lets the parent call getSize again with the new measured width, and invalidate
        // repaints.
        parentTextView.requestLayout()
        // 重新绘制父TextView
        parentTextView.invalidate()
    }

    // 获取选项文本View以便进行点击检测
    fun getTextView(): TextView {
        return binding.txOption
    }

    fun getContentView(): ConstraintLayout {
        return binding.contentView
    }

    // 这个方法会返回当前 Span 在窗口中的坐标 (x, y)
    fun getAbsolutePosition(parentTextView: TextView): IntArray {
        val coordinates = IntArray(2)
        parentTextView.getLocationInWindow(coordinates)

        // If the text is not Spanned, the TextView's own window position is returned.
        // parentTextView.layout is read below, so call this only after the view has been laid out.
        val spannedText = parentTextView.text as? Spanned ?: return coordinates

        // 1. 获取当前 Span 在文本中的起始位置
        val start = spannedText.getSpanStart(this)

        // 2. 获取文本的布局信息 (Layout)
        val layout = parentTextView.layout

        // 3. 找到这个 Span 所在的行
        val line = layout.getLineForOffset(start)

        // 4. 找到 Span 在该行的起始 X 坐标
        val x = layout.getPrimaryHorizontal(start).toInt()

        // 5. 找到该行的顶部 Y 坐标
        val y = layout.getLineTop(line)

        // 6. 加到 TextView 自身在 Window 中的坐标上
        coordinates[0] += x
        // The result is the span's left edge and the top of its line, without marginSide. A
        // TextView at (100, 400) with the span 60 px into a line whose top is 30 gives (160, 430).
        coordinates[1] += y

        return coordinates
    }


    // 测量view的尺寸
    private fun measureLayout() {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.root.measure(widthMeasureSpec, heightMeasureSpec)
        binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val viewHeight = binding.root.measuredHeight

        fm?.let {
            val originalFm = paint.fontMetricsInt // 获取文本原始度量

            // Span 的顶部位置：让 View 的底边与文本 bottom 对齐
            val spanTop = originalFm.bottom - viewHeight

            if (spanTop < it.ascent) {
                // 如果 Span 更高，就需要“推开”上方的行，所以修改 ascent 和 top
                it.ascent = spanTop
                it.top = spanTop
            }

            // 设置 descent 和 bottom，与原始文本保持一致
            it.descent = originalFm.descent
            it.bottom = originalFm.bottom
        }

        return binding.root.measuredWidth + marginSide * 2
    }

    /**
     *  原始文本行高
     *     -------- top      (行的顶部)
     *          ↑
     *          |           ascent (负值，基线之上的空间)
     *          ↑
     *     -------- ... (基线, baseline)
     *          ↓
     *          |           descent (正值，基线之下的空间)
     *          ↓
     *     -------- bottom   (文本绘制的底部)
     *          (有时字母下降部分不多，文本底部的空间)
     *          ↓
     *          |
     *          ↓
     *     -------- next line top (下一行的顶部)
     */

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        // 绘制的基线位置是 y，基线以下的空间是 descent
        val baseline = paint.fontMetricsInt.descent + y
        // View 的底边放在基线加 descent 的位置，用它减去 View 的高度得到顶部
        val viewBottom = baseline
        // With y 100, descent 8 and a view height of 60, the bottom is 108 and the top is 48.
        val viewTop = viewBottom - binding.root.measuredHeight

        // draw() on a view with no parent ignores its own translation, so translationX/Y are added
        // here. save/restore keeps this shift away from later text.
        canvas.translate(x + marginSide + binding.root.translationX, viewTop + binding.root.translationY)
        // 绘制你用 XML 创建的视图
        binding.root.draw(canvas)

        canvas.restore()
    }

}
