/*
 * Lets vertical drags scroll this view until its content reaches an edge, then hands the gesture
 * to the parent. Both touch methods share initialY, which is set on each down, and both call
 * shouldAllowParentScroll to decide when to lift the disallow-intercept request.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.core.widget.NestedScrollView

class CustomNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Y of the last ACTION_DOWN. Every direction check measures from here, not from the previous
     * move.
     */
    private var initialY = 0f
    /**
     * Set once the move passes touch slop, so the edge check in onInterceptTouchEvent runs only
     * once per gesture.
     */
    private var isDragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialY = ev.y
                isDragging = false
                // Claims the gesture up front, so an ancestor scroller cannot take the first moves
                // before any edge check runs.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging && Math.abs(ev.y - initialY) > ViewConfiguration.get(context).scaledTouchSlop) {
                    isDragging = true
                    // 判断是否滑到顶部或底部
                    if (shouldAllowParentScroll(ev)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        // Returning false here leaves the move to the parent, which may now
                        // intercept.
                        return false
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isDragging = false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_MOVE && shouldAllowParentScroll(ev)) {
            parent.requestDisallowInterceptTouchEvent(false)
            return false
        }
        return super.onTouchEvent(ev)
    }

    // 判断当前滑动是否已经到顶部或底部
    private fun shouldAllowParentScroll(ev: MotionEvent): Boolean {
        val atTop = !this.canScrollVertically(-1)
        val atBottom = !this.canScrollVertically(1)
        // A positive delta means the finger moved down, pulling content toward its top. For
        // example, a down at 100 and a move at 140 give 40.
        val scrollingUp = ev.y - initialY > 0
        val scrollingDown = ev.y - initialY < 0

        return when {
            scrollingUp && atTop -> scrollY == 0 // 顶部时允许父查看上滑
            scrollingDown && atBottom -> scrollY >= (getChildAt(0)?.height ?: 0) - height // 底部时允许父查看下滑
            else -> false
        }
    }
}
