/*
 * Draws a thin rounded horizontal track, a filled part from the left edge whose length matches
 * progress out of 100, and an icon centred on the end of that fill. setProgress clamps and stores
 * the value, and invalidate schedules onDraw. onDraw paints the track, then the fill, then the
 * icon, so the icon lies on top. The colors and icon can be swapped at runtime, and onMeasure asks
 * for enough height to fit the icon.
 */
package com.syvonor.hearing.view.custom_seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import uni.UNIBC9BF5E.R

class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 样式配置
    private val progressHeight = dpToPx(3)  // 进度条高度
    private val cornerRadius = dpToPx(3)   // 圆角半径
    /**
     * Used both for the icon bounds when drawing and for the height requested in onMeasure.
     */
    private val iconSize = dpToPx(24)       // 图标尺寸

    // 颜色配置
    private val progressColor = Color.parseColor("#FF9800")  // 橙色
    private val backgroundColor = Color.parseColor("#E0E0E0") // 浅灰色

    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 进度相关
    private var progress = 0f
    /**
     * Fixed at 100, so progress reads directly as a percentage of the width.
     */
    private val maxProgress = 100f
    
    // 自定义图标
    private var progressIcon: Drawable? = null

    init {
        // 设置画笔
        setupPaints()
        
        // 初始化默认图标
        progressIcon = ContextCompat.getDrawable(context, R.drawable.ico_custom_thumb1)
    }

    // 外部可调用设置进度
    fun setProgress(value: Int) {
        // Out-of-range input is clamped rather than rejected, e.g. 150 becomes 100 and -5 becomes
        // 0.
        progress = value.coerceIn(0, maxProgress.toInt()).toFloat()
        invalidate() // 触发重绘
    }

    // 获取当前进度
    fun getProgress(): Int {
        // progress is only ever set from an Int, so this conversion loses nothing.
        return progress.toInt()
    }

    private fun setupPaints() {
        // 进度画笔
        paint.apply {
            color = progressColor
            style = Paint.Style.FILL
        }

        // 背景画笔
        backgroundPaint.apply {
            color = backgroundColor
            style = Paint.Style.FILL
        }
    }
    
    // 自定义方法：设置进度条颜色
    fun setProgressColor(color: Int) {
        paint.color = color
        invalidate()
    }
    
    // 自定义方法：设置背景颜色
    override fun setBackgroundColor(color: Int) {
        // Overrides View.setBackgroundColor without calling super, so it recolors only the track
        // paint and never changes the view's own background.
        backgroundPaint.color = color
        invalidate()
    }
    
    // 自定义方法：设置自定义图标
    fun setCustomIcon(drawableRes: Int) {
        // If the resource yields no drawable, progressIcon becomes null and drawProgressIcon draws
        // nothing.
        progressIcon = ContextCompat.getDrawable(context, drawableRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f

        // 绘制背景（浅灰色进度条）
        val backgroundRect = RectF(
            0f,
            centerY - progressHeight / 2f,
            width.toFloat(),
            centerY + progressHeight / 2f
        )
        // The track spans the full view width and is centred vertically.
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // 绘制前景进度（橙色进度条）
        val progressWidth = (width * (progress / maxProgress)).coerceAtLeast(0f)
        val progressRect = RectF(
            0f,
            centerY - progressHeight / 2f,
            progressWidth,
            centerY + progressHeight / 2f
        )
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint)

        // 绘制进度图标
        drawProgressIcon(canvas, centerY)
    }

    private fun drawProgressIcon(canvas: Canvas, centerY: Float) {
        // 确保有有效的图标
        progressIcon?.let { icon ->
            // 计算图标位置（注意需要从Float转为Int）
            val iconCenterX = (width * (progress / maxProgress)).coerceAtLeast(0f)
            // The icon centre follows the end of the fill but is clamped inside the view. For
            // example, width 300 with a 48px icon gives left 0 instead of -24 at progress 0, and
            // 252 instead of 276 at progress 100. A view narrower than iconSize puts the icon
            // at left 0.
            val iconLeft = (iconCenterX - iconSize / 2f).coerceIn(0f, (width.toFloat() - iconSize).coerceAtLeast(0f))
            // Centred vertically on the track and not clamped, so in a view shorter than iconSize
            // the icon extends past the top and bottom.
            val iconTop = centerY - iconSize / 2f

            // 设置图标bounds（转为Int类型）
            icon.setBounds(
                iconLeft.toInt(),
                iconTop.toInt(),
                (iconLeft + iconSize).toInt(),
                (iconTop + iconSize).toInt()
            )

            // 绘制图标
            icon.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 设置自定义测量尺寸（特别注意高度需要包含图标高度）
        val desiredHeight = (iconSize + paddingTop + paddingBottom).toInt()
        // resolveSize uses the desired height when unconstrained and the smaller value under
        // AT_MOST, and takes the exact size otherwise. For example, iconSize 48px with 8px top and
        // bottom padding asks for 64.
        val measuredHeight = resolveSize(desiredHeight, heightMeasureSpec)

        // getDefaultSize returns the spec size under both AT_MOST and EXACTLY, so wrap_content
        // width fills the available space.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            measuredHeight
        )
    }

    // dp转换工具方法
    private fun dpToPx(dp: Int): Float {
        // Takes whole dp values and returns fractional pixels, e.g. 3dp at density 2.75 gives
        // 8.25px.
        return dp * resources.displayMetrics.density
    }
}
