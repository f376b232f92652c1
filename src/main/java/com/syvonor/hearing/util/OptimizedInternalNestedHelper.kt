/*
 * Lets a ViewPager2 nested inside another ViewPager2 keep horizontal swipes until it reaches its
 * first or last page, then passes the swipe on to the parent by fake dragging it. A page-change
 * callback keeps isDragging in step with the inner pager. A GestureDetector compares each scroll
 * against the point saved on touch down. A touch listener feeds the detector and ends any parent
 * fake drag when the finger lifts or the gesture is cancelled. startX, startY and isDragging are
 * the state these callbacks share.
 */
package com.syvonor.hearing.util

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class OptimizedInternalNestedHelper(
    private val currentViewPager: ViewPager2,
    private val parentViewPager: ViewPager2?
) {
    private var isDragging = false
    private var startX = 0f
    private var startY = 0f
    private val touchSlop = ViewConfiguration.get(currentViewPager.context).scaledTouchSlop

    init {
        // 监听内部ViewPager的页面变化状态
        currentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Only while this is true will onScroll hand anything to the parent.
                isDragging = state == ViewPager2.SCROLL_STATE_DRAGGING
                if (isDragging) {
                    // 当内部ViewPager开始拖动时，禁止父级拦截事件
                    parentViewPager?.requestDisallowInterceptTouchEvent(true)
                }
            }
        })

        // 使用GestureDetector来处理滑动事件
        val gestureDetector =
            GestureDetector(currentViewPager.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    startX = e.x
                    startY = e.y
                    // Each gesture starts with the parent blocked from intercepting; onScroll
                    // releases it only for edge swipes, vertical moves or moves within the slop.
                    parentViewPager?.requestDisallowInterceptTouchEvent(true)
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    if (!isDragging) return false

                    // 计算横向和纵向的滑动距离
                    val deltaX = e2.x - startX
                    // Both deltas run from the onDown point, so they grow over the whole gesture
                    // rather than per event.
                    val deltaY = e2.y - startY

                    // 如果横向滑动距离大于纵向滑动距离且超过了TouchSlop阈值
                    if (abs(deltaX) > abs(deltaY) && abs(deltaX) > touchSlop) {
                        val currentItem = currentViewPager.currentItem
                        // With no adapter the count is 0, so atEnd would need currentItem -1 and
                        // never holds; only the start edge can hand over.
                        val itemCount = currentViewPager.adapter?.itemCount ?: 0

                        // 判断是否到达边界
                        val atStart = currentItem == 0
                        // With 3 pages on page 2, a leftward move of deltaX -40 past the slop
                        // meets atEnd && deltaX < 0 and goes to the parent; a rightward move there
                        // stays with the inner pager.
                        val atEnd = currentItem == itemCount - 1

                        // 只有在边界时才允许父级处理滑动
                        if ((atStart && deltaX > 0) || (atEnd && deltaX < 0)) {
                            parentViewPager?.requestDisallowInterceptTouchEvent(false)
                            // beginFakeDrag runs once per hand-over; later scroll events only add
                            // fakeDragBy steps.
                            if (parentViewPager?.isFakeDragging == false) {
                                parentViewPager.beginFakeDrag()
                            }
                            // Moves the parent a fifth of this event's movement, in the finger's
                            // direction: 100 px right gives fakeDragBy(20).
                            parentViewPager?.fakeDragBy(-distanceX / 5)
                        } else {
                            parentViewPager?.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        // Moves that are mostly vertical, or still within the slop, leave
                        // interception to the parent.
                        parentViewPager?.requestDisallowInterceptTouchEvent(false)
                    }

                    return false // 让内部ViewPager继续滑动
                }

                fun onScrollEnded(e: MotionEvent, velocityX: Float) {
                    if (parentViewPager?.isFakeDragging == true) {
                        parentViewPager.endFakeDrag()
                    }
                }
            })

        // 监听内部ViewPager的触摸事件
        currentViewPager.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            // Ending the parent's fake drag on lift or cancel lets it settle on a page;
            // endFakeDrag is called only while a fake drag is active.
            if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) &&
                parentViewPager?.isFakeDragging == true
            ) {
                parentViewPager.endFakeDrag()
            }
            false // 让内部ViewPager继续处理触摸事件
        }
    }
}
