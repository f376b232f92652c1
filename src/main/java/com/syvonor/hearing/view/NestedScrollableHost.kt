/*
 * Lets a scrollable child sit inside a ViewPager2 by controlling whether its ancestors may
 * intercept touches. onInterceptTouchEvent passes each event to handleInterceptTouchEvent. That
 * method reads the orientation of the nearest ViewPager2 ancestor and asks canChildScroll whether
 * the first child can still move. It then toggles requestDisallowInterceptTouchEvent on the parent
 * chain. The position stored in initialX and initialY on DOWN is the reference for every later
 * move, so DOWN must be seen first. When the child cannot take a move, the outermost enclosing
 * NestedScrollableHost blocks interception again above itself.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * 视图处理 ，事件fragment 或 viewpager嵌套时的手势要做的适配
 */
class NestedScrollableHost : FrameLayout {

    private var initialX = 0f
    private var initialY = 0f
    private var TAG: String = "NestedScrollableHost"

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Half the platform touch slop, so the host picks a direction after a shorter drag than the
     * system default.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop / 2

    fun setTAGString(tag: String) {
        // Appends to the current tag instead of replacing it, so two calls stack both suffixes.
        TAG = "$TAG $tag:"
    }

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }


    /**
     * Collects every NestedScrollableHost ancestor, nearest first, so the last element is the
     * outermost one; an empty list means this host is not nested in another.
     */
    private fun getNewstedScrollHostList(): ArrayList<NestedScrollableHost> {
        var v: View? = parent as? View
        val hostList = ArrayList<NestedScrollableHost>()
        while (v != null) {

            if (v is NestedScrollableHost) {
                hostList.add(v)
            }

            v = v.parent as? View
        }
        return hostList
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Content moves opposite to the finger: a delta of -30 gives direction 1, which asks
        // whether the child can scroll toward its end. Only the first child is checked, and having
        // no child counts as unable to scroll.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Interception itself is left to FrameLayout; this view only changes what its ancestors
        // may intercept.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Without a ViewPager2 ancestor nothing is adjusted.
        val orientation = getParentViewPager()?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // The request travels up through every ancestor, so the pager cannot take the gesture
            // before its direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            val scaledDx = dx.absoluteValue
            val scaledDy = dy.absoluteValue

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // With a horizontal pager, dx 30 and dy 20 give 30 > 16, which matches the
                // orientation, so ancestors may intercept again and the pager takes the drag; dx
                // 10 and dy 20 fall through to the child check.
                if (isVpHorizontal == (scaledDx > scaledDy * 0.8f)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    Log.d(
                        TAG, "newstedScrollHostList.size=" + getNewstedScrollHostList().size
                    )

                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Clearing the flag releases every ancestor; the outermost host then
                        // blocks interception again from its own parent upward, so only the
                        // ancestors between this view and that host can take the move.
                        parent.requestDisallowInterceptTouchEvent(false)
                        if (getNewstedScrollHostList().size > 0) {
                            Log.d(
                                TAG,
                                "newstedScrollHostList.size=" + getNewstedScrollHostList().size
                            )
                            getNewstedScrollHostList()[getNewstedScrollHostList().size - 1].setRequestDisallowInterceptTouchEventForTrue()
                        }

                    }
                }
            }
        }
    }

    private fun setRequestDisallowInterceptTouchEventForTrue() {
        parent.requestDisallowInterceptTouchEvent(true)
    }


}
