/*
 * A ConstraintLayout that holds one ViewPager2 at full size and splits horizontal drags between
 * that pager and ancestor views. On ACTION_DOWN it records the start point and frees the parent.
 * Once a move passes the touch slop, it fixes the drag direction and stops the parent from
 * intercepting horizontal drags. It hands interception back only when the pager is on its first or
 * last page and the finger keeps pulling past that edge. setViewPager2 must run before any touch
 * reaches the container, since both handlers read the lateinit field.
 */
package com.syvonor.hearing.view.noscroll

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NoScrollViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var TAG = "NoScrollViewPager2Container"
    private  var initialX = 0f
    private var initialY = 0f
    /**
     * isDragging turns true once movement passes touchSlop. isScrollingHorizontally keeps the
     * direction chosen at that moment for the rest of the gesture. DOWN, UP and CANCEL reset both.
     */
    private var isDragging = false
    private var isScrollingHorizontally = false
    /**
     * The system touch slop in pixels. Until either axis moves further than this, the gesture is
     * not yet a drag.
     */
    private val touchSlop: Int
    private lateinit var viewPager2: ViewPager2
    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
    }

    /**
     * Adds the pager as a MATCH_PARENT child, so the container's touch coordinates match the
     * pager's.
     */
    fun setViewPager2(viewPager2: ViewPager2) {
        this.viewPager2 = viewPager2
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT)
        addView(viewPager2, layoutParams)
    }

    fun getViewPager2(): ViewPager2 = viewPager2

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Fails early if setViewPager2 has not been called yet
        viewPager2
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                initialY = event.y
                isScrollingHorizontally = false
                isDragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) {
                    val dx = event.x - initialX
                    val dy = event.y - initialY

                    if (abs(dx) > abs(dy)) {
                        Log.d(TAG, "${TAG} isHorizontal:${true} ")
                    } else {
                        Log.d(TAG, "${TAG} isHorizontal:${false} ")
                    }

                    // A tie counts as vertical: with dx=10 and dy=-10, isHorizontal is false, so
                    // the parent stays free to intercept.
                    val isHorizontal = abs(dx) > abs(dy)
                    // With touchSlop=24, dx=30 and dy=5, the gesture becomes a horizontal drag and
                    // the parent is told not to intercept.
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        isDragging = true
                        isScrollingHorizontally = isHorizontal
                        parent?.requestDisallowInterceptTouchEvent(isHorizontal)
                    }
                } else {
                    // Vertical drags leave the parent alone. Horizontal drags re-check the pager's
                    // edge on every move, so the parent can take over mid-gesture.
                    if (isScrollingHorizontally) {
                        if (shouldAllowParentIntercept(event)) {
                            parent?.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                isScrollingHorizontally = false
                isDragging = false
            }
        }

        // Once a drag past touchSlop is judged horizontal, the container leaves the rest of the
        // gesture to its children, so viewPager2 keeps receiving the events and scrolls itself.
        return if (isDragging && isScrollingHorizontally) {
            false
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    /**
     * Gets events only when no child consumed them. Each event is passed straight to the pager and
     * claimed, and here a horizontal move can only release the parent, never block it again.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Fails early if setViewPager2 has not been called yet
        viewPager2
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (isScrollingHorizontally) {
                    if (shouldAllowParentIntercept(event)) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                isScrollingHorizontally = false
                isDragging = false
            }
        }

        viewPager2.onTouchEvent(event)
        return true
    }

    /**
     * dx is measured from the DOWN point, not the previous move. On the first page with
     * touchSlop=24, a finger 40px right of its start gives canScrollLeft=false and 40>24, so this
     * returns true.
     */
    private fun shouldAllowParentIntercept(event: MotionEvent): Boolean {
        if (!isScrollingHorizontally) {
            return false
        }
        val currentX = event.x
        val dx = currentX - initialX
        val canScrollLeft = canScrollHorizontally(-1)
        val canScrollRight = canScrollHorizontally(1)
        Log.d(TAG, "canScrollLeft:${canScrollLeft} canScrollRight:${canScrollRight} dx:${dx} touchSlop:${touchSlop}")

        // 特殊情况1：ViewPager2已到达最左边且继续向右滑动
        if (!canScrollLeft && dx > touchSlop) {
            Log.d(TAG, "到达最左边且向右滑动，允许父控件拦截")
            return true
        }

        // 特殊情况2：ViewPager2已到达最右边且继续向左滑动
        if (!canScrollRight && dx < -touchSlop) {
            Log.d(TAG, "到达最右边且向左滑动，允许父控件拦截")
            return true
        }

        return false
    }

    /**
     * Uses the page index, not the scroll offset. With no adapter both directions give false, and
     * with zero items currentItem 0 makes both checks fail.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        val adapter = viewPager2.adapter ?: return false

        val currentItem = viewPager2.currentItem
        val lastItem = adapter.itemCount - 1

        return when (direction) {
            -1 -> currentItem > 0
            1 -> currentItem < lastItem
            else -> false
        }
    }
}
