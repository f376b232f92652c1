/*
 * A ConstraintLayout that decides each gesture's direction once it passes touchSlop. For a
 * horizontal drag it keeps ancestors from intercepting only while the ViewPager2 given through
 * setViewPager2 has a page to move to in that direction; vertical drags, and drags at the first or
 * last page, go back to the ancestors. It returns false itself on ACTION_DOWN, on the deciding
 * move and on ACTION_UP or ACTION_CANCEL, so children still receive those events. State from
 * ACTION_DOWN lives in the fields below and is cleared by resetState.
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

class SmartScrollContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    private var isDragging = false
    private var isHorizontalScroll = false
    private var isChildHandling = false

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Until setViewPager2 is called, canScroll returns false, so every horizontal drag is released
     * to the ancestors.
     */
    private lateinit var childViewPager2: ViewPager2
    private val TAG = "SmartScrollContainer"

    fun setViewPager2(viewPager2: ViewPager2) {
        childViewPager2 = viewPager2
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                lastX = ev.x
                isDragging = false
                isHorizontalScroll = false
                isChildHandling = false
                // Ancestors are blocked until the direction is known.
                parent?.requestDisallowInterceptTouchEvent(true)
                Log.d(TAG, "ACTION_DOWN - 让子View先处理")
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isChildHandling) {
                    Log.d(TAG, "子View正在处理，不拦截")
                    return false
                }

                if (!isDragging) {
                    val dx = ev.x - startX
                    val dy = ev.y - startY

                    // The direction is judged once either dx or dy passes touchSlop.
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        isDragging = true
                        // Equal distances count as vertical.
                        if (abs(dx) > abs(dy)) {
                            val canScroll = canScroll(dx.toInt())
                            Log.d(TAG,"onInterceptTouchEvent: canScroll:$canScroll dx:${dx.toInt()}")
                            if (canScroll) {
                                isHorizontalScroll = true
                                Log.d(TAG, "检测到水平滑动: dx=$dx")
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        } else {
                            // 垂直滑动，交给父控件处理
                            Log.d(TAG, "检测到垂直滑动")
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                        // Deciding never intercepts here; it only sets the ancestors' permission.
                        return false
                    }
                }
                lastX = ev.x
                return super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Log.d(TAG, "滑动结束")
                parent.requestDisallowInterceptTouchEvent(false)
                resetState()
                return false
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * A negative direct (finger moving left) needs a later page; any other value needs an earlier
     * one. For example, with five items, currentItem 4 and direct -20, a is 4 and 4 < 4 fails, so
     * the result is false.
     */
    private fun canScroll(direct: Int) : Boolean {
        Log.d(TAG, "canScroll: isInitialized=${::childViewPager2.isInitialized}")
        if (direct < 0) {
            if (::childViewPager2.isInitialized) {
                val c = childViewPager2.currentItem
                // A null adapter gives 0, so c < a cannot hold for any item index of 0 or more.
                val a = childViewPager2.adapter?.let { it.itemCount - 1 } ?: 0
                Log.d(TAG, "canScroll: c:$c a:$a")
                if (c < a) {  // 0base
                    return true
                }
            }
        } else {
            if (::childViewPager2.isInitialized) {
                val c = childViewPager2.currentItem
                val a = 0
                if (c > a) {  // 0base
                    return true
                }
            }
        }
        return false
    }

    /**
     * Clears the per-gesture flags; called on ACTION_UP and ACTION_CANCEL.
     */
    private fun resetState() {
        isDragging = false
        isHorizontalScroll = false
        isChildHandling = false
    }

}
