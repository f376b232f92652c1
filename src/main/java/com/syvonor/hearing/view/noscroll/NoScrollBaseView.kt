/*
 * A RecyclerView base that settles each gesture's direction once movement passes touchSlop. While
 * a horizontal drag is under way it keeps ancestors from intercepting, and it lets them intercept
 * again once the subclass reports it can scroll no further in the finger's direction. initialX,
 * initialY, isDragging and isScrollingHorizontally are set on ACTION_DOWN, read by both touch
 * overrides and shouldAllowParentIntercept, and cleared on ACTION_UP or ACTION_CANCEL. Subclasses
 * supply only canScrollHorizontallyInternal.
 */
package com.syvonor.hearing.view.noscroll

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

abstract class NoScrollBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Holds the runtime subclass's simple name, so logs name the concrete view.
     */
    protected var TAG: String = this.javaClass.simpleName
    
    protected var isScrollingHorizontally = false // 当前是否在水平滑动
    protected var isDragging = false // 是否开始滑动
    protected var initialX = 0f
    protected var initialY = 0f
    protected val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Every branch returns RecyclerView's own result; this override only changes whether ancestors
     * may intercept.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                isScrollingHorizontally = false
                isDragging = false
                
                // 初始不拦截，让RecyclerView有机会处理点击事件
                parent.requestDisallowInterceptTouchEvent(false)
                
                // ACTION_DOWN 时不拦截
                return super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_MOVE -> {
                // 如果还没开始判断滑动方向
                if (!isDragging) {
                    val dx = e.x - initialX
                    val dy = e.y - initialY
                    // Equal distances count as vertical: dx = 10 and dy = -10 give false.
                    val isHorizontal = abs(dx) > abs(dy) // 判断是否为水平滑动

                    Log.d(TAG, "$TAG isHorizontal:$isHorizontal ")
                    
                    // 移动距离是否有效 (比如防止手抖)
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        // The direction is fixed once per gesture; later moves skip this block
                        // until ACTION_UP or ACTION_CANCEL clears isDragging.
                        isDragging = true
                        isScrollingHorizontally = isHorizontal
                        
                        // 如果是水平滑动，请求父控件不拦截，让当前View处理
                        if (isHorizontal) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            return super.onInterceptTouchEvent(e)
                        } else {
                            // 垂直滑动，允许父控件拦截
                            parent.requestDisallowInterceptTouchEvent(false)
                            return super.onInterceptTouchEvent(e)
                        }
                    }
                } else if (isScrollingHorizontally) {
                    // 判断是否应该让父控件拦截
                    if (shouldAllowParentIntercept(e)) {
                        // 需要父控件拦截，停止拦截请求并放行
                        parent.requestDisallowInterceptTouchEvent(false)
                        return super.onInterceptTouchEvent(e)
                    }
                    // 子控件可以继续处理，请求不被拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                    return super.onInterceptTouchEvent(e)
                }

                return super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 触摸结束或取消，重置拦截
                parent.requestDisallowInterceptTouchEvent(false)
                isScrollingHorizontally = false
                isDragging = false
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Once this view handles the gesture itself, onInterceptTouchEvent is no longer called for it,
     * so the edge check repeats here; this path only releases ancestors and never blocks them
     * again.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // 同样在 onTouchEvent 中处理滑动边界
        when (e.action) {
            MotionEvent.ACTION_MOVE -> {
                if (isScrollingHorizontally && shouldAllowParentIntercept(e)) {
                    // 滑动到边界，允许父控件拦截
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

    /**
     * Reports whether content can still scroll; shouldAllowParentIntercept passes -1 for the left
     * edge and 1 for the right.
     */
    protected abstract fun canScrollHorizontallyInternal(direction: Int): Boolean

    // 判断手指滑动到边界后是否应该让父控件拦截
    protected open fun shouldAllowParentIntercept(e: MotionEvent): Boolean {
        if (!isScrollingHorizontally) return false

        // Measured from ACTION_DOWN, so dx is the whole travel of the gesture, not the step since
        // the last move.
        val dx = e.x - initialX // 计算手指水平滑动偏移量
        Log.d(TAG, "-1:${canScrollHorizontallyInternal(-1)} dx:$dx touchSlop:$touchSlop")
        // For example, with touchSlop 8, no room to scroll left and dx 12 (finger moving right),
        // the result is true; dx 5 falls inside the slop and gives false.
        if (!canScrollHorizontallyInternal(-1) && dx > touchSlop) {
            // 滑到最左边且继续往右移，可以让父控件拦截
            Log.d(TAG, "到达最左边且向右滑动，允许父控件拦截")
            return true
        }
        if (!canScrollHorizontallyInternal(1) && dx < -touchSlop) {
            // 滑到最右边且继续往左移，可以让父控件拦截
            Log.d(TAG, "到达最右边且向左滑动，允许父控件拦截")
            return true
        }

        return false
    }
}
