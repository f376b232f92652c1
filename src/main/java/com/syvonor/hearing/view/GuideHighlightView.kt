/*
 * Draws a dimmed overlay over the whole view, with a circular hole over a pair of target views.
 * setTargetViews turns the union of the two views' window positions into this view's local
 * coordinates, sets a fixed radius and center, then asks for a redraw. onDraw fills an offscreen
 * layer and clears the circle from it. Until setTargetViews is called the radius stays zero and
 * nothing is drawn.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class GuideHighlightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mRadius = 0f
    private val mTargetRect = RectF()
    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }
    // Places a fixed-size circle on the center of the combined bounds of both views
    fun setTargetViews(view1: View, view2: View) {
        val loc1 = IntArray(2)
        val loc2 = IntArray(2)
        view1.getLocationInWindow(loc1)
        view2.getLocationInWindow(loc2)

        val left = minOf(loc1[0], loc2[0]).toFloat()
        val top = minOf(loc1[1], loc2[1]).toFloat()
        val right = maxOf(loc1[0] + view1.width, loc2[0] + view2.width).toFloat()
        val bottom = maxOf(loc1[1] + view1.height, loc2[1] + view2.height).toFloat()

        val myLoc = IntArray(2)
        getLocationInWindow(myLoc)
        // Subtracting this view's own window offset turns the union's center into local
        // coordinates. For example, a union from x=100 to x=300, with this view at x=20, gives
        // centerX (100+300)/2 - 20 = 180.
        val centerX = (left + right) / 2f - myLoc[0]
        val centerY = (top + bottom) / 2f - myLoc[1]


        // The radius is a fixed 41dp whatever the targets' size, so large targets are only partly
        // uncovered.
        mRadius = dpToPx(41f)
        mTargetRect.set(
            centerX - mRadius,
            centerY - mRadius,
            centerX + mRadius,
            centerY + mRadius
        )
        invalidate()
    }
    private val xfermodeClear = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    // Dims the whole view and clears a circle over the target
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mRadius <= 0f) return
        // Drawing into a separate layer means CLEAR erases only the dim fill, not what lies under
        // this view. Restoring to sc then composites the result.
        val sc = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawColor(Color.parseColor("#4C141414"))
        mPaint.xfermode = xfermodeClear
        canvas.drawCircle(mTargetRect.centerX(), mTargetRect.centerY(), mRadius, mPaint)
        mPaint.xfermode = null
        canvas.restoreToCount(sc)
    }
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }
}
