/*
 * A RecyclerView that claims horizontal drags from its ancestors. It hands the gesture back when
 * its own canScrollHorizontally shows it is at an edge and the finger keeps moving outward. It
 * follows the same state flow as NoScrollBaseView but tracks only the x position, and it blocks
 * ancestors from ACTION_DOWN onward instead of waiting for a direction.
 */
package com.syvonor.hearing.view.noscroll

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class NoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var isScrollingHorizontally = false // 当前是否在水平滑动
    private var isDragging = false // 是否开始滑动
    private var initialX = 0f
    private var touchSlop = 0

    private var TAG = "NoScrollRecyclerView"

    /**
     * Every branch returns RecyclerView's own result; only the ancestors' permission to intercept
     * changes.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始点击位置
                initialX = e.x
                Log.d(TAG, "onInterceptTouchEvent: ACTION_DOWN x=$initialX")
                isScrollingHorizontally = false
                isDragging = false


                // ACTION_DOWN 时请求父控件先不拦截
                parent.requestDisallowInterceptTouchEvent(true)
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                Log.d(TAG, "onInterceptTouchEvent: isScrollingHorizontally:$isScrollingHorizontally isDragging:$isDragging")
                if (!isDragging) {
                    // Vertical travel is not measured: a gesture becomes a drag only when
                    // horizontal travel passes touchSlop, and until then the block set at
                    // ACTION_DOWN stays in force.
                    val dx = e.x - initialX
                    Log.d(TAG, "onInterceptTouchEvent: ACTION_MOVE dx=$dx isDragging=$isDragging")

                    if (abs(dx) > touchSlop) {
                        isDragging = true
                        // Any drag is treated as horizontal here, since only dx decides it.
                        isScrollingHorizontally = true
                        parent.requestDisallowInterceptTouchEvent(true)

                        return super.onInterceptTouchEvent(e)
                    }
                } else if (isScrollingHorizontally) {
                    if (shouldAllowParentIntercept(e)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return super.onInterceptTouchEvent(e)
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                    return super.onInterceptTouchEvent(e)
                }
            }
            // Clears the block and the per-gesture flags so the next ACTION_DOWN starts fresh.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isScrollingHorizontally = false
                isDragging = false
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Repeats the edge check for moves that reach onTouchEvent, where onInterceptTouchEvent is no
     * longer consulted; it only ever releases ancestors.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                if (isScrollingHorizontally && shouldAllowParentIntercept(e)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                isScrollingHorizontally = false
                isDragging = false
            }
        }
        return super.onTouchEvent(e)
    }

    private fun shouldAllowParentIntercept(e: MotionEvent): Boolean {
        if (!isScrollingHorizontally) return false

        // dx is counted from ACTION_DOWN. If the list cannot scroll right
        // (canScrollHorizontally(1) false) and dx is -30, past -touchSlop, this returns true.
        val dx = e.x - initialX
        Log.d(TAG, "-1:${canScrollHorizontally(-1)} dx:$dx touchSlop:$touchSlop")
        if (!canScrollHorizontally(-1) && dx > touchSlop) {
            // 滑到最左边且继续往右移，可以让父控件拦截
            Log.d(TAG, "到达最左边且向右滑动，允许父控件拦截")
            return true
        }
        if (!canScrollHorizontally(1) && dx < -touchSlop) {
            // 滑到最右边且继续往左移，可以让父控件拦截
            Log.d(TAG, "到达最右边且向左滑动，允许父控件拦截")
            return true
        }

        return false
    }
}
