package com.syvonor.hearing.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import uni.UNIBC9BF5E.R

/**
 * 圆形头像: the image is clipped to the largest circle that fits the view, drawn over civ_fill_color
 * and ringed by a civ_border_width border in civ_border_color. With civ_border_overlay the border
 * lies over the image; otherwise the image shrinks inside it.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val borderColor: Int
    private val borderWidth: Int
    private val fillColor: Int
    private val isBorderOverlay: Boolean

    private val clipPath = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0)
        borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK)
        isBorderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false)
        fillColor = a.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val outer = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f
        val inner = if (isBorderOverlay) outer else outer - borderWidth
        if (inner <= 0f) return
        if (fillColor != Color.TRANSPARENT) {
            paint.style = Paint.Style.FILL
            paint.color = fillColor
            canvas.drawCircle(cx, cy, inner, paint)
        }
        clipPath.reset()
        clipPath.addCircle(cx, cy, inner, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth.toFloat()
            paint.color = borderColor
            canvas.drawCircle(cx, cy, outer - borderWidth / 2f, paint)
        }
    }
}
