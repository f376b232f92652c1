/*
 * A LinearLayoutManager that, when scrolling comes to rest, finds the adapter position of the
 * child covering the vertical midpoint and passes it to the listener registered through
 * setOnScrollStopListener.
 */
package com.syvonor.hearing.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义 LayoutManager：用于检测停止滑动时居中选项
 *
 */
class CenterLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * It stays null until set, and settling does nothing while it is null.
     */
    private var scrollStopListener: ((Int) -> Unit)? = null

    fun setOnScrollStopListener(listener: (Int) -> Unit) {
        scrollStopListener = listener
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // It reports only on the idle state, after flings and drags end, and makes no call if
            // no child covers the midpoint.
            findCenterPosition()?.let { scrollStopListener?.invoke(it) }
        }
    }

    private fun findCenterPosition(): Int? {
        // Integer division applies, so a height of 601 gives 300.
        val centerY = height / 2
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // The bounds are inclusive, so a child whose edge lies exactly on the midpoint
            // matches, and the first matching child in layout order wins.
            if (child.top <= centerY && child.bottom >= centerY) {
                return getPosition(child)
            }
        }
        return null
    }
}
