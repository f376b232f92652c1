/*
 * Draws a copy of the section header for the topmost visible row on top of a RecyclerView, so the
 * header stays pinned while its section scrolls. onDrawOver scans back from the first visible
 * position for a row of view type 0. It then builds, or reuses, a detached, measured view for that
 * header and asks calculateHeaderTop where to draw it, so the next section's header pushes it
 * upward. The last built header and its position are kept in currentHeader and reused until a
 * different header position is needed.
 */
package com.syvonor.hearing.adapter

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(private val adapter: ContactsAdapter) : RecyclerView.ItemDecoration() {
    /**
     * Position and laid-out view of the header drawn last; replaced as soon as a different header
     * position is drawn.
     */
    private var currentHeader: Pair<Int, FrameLayout>? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Only linear layout managers are handled; any other manager leaves the list without a
        // pinned header.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        if (firstVisiblePos == RecyclerView.NO_POSITION) return

        val headerPos = findHeaderPosition(firstVisiblePos)
        if (headerPos == RecyclerView.NO_POSITION) return

        val headerView = getHeaderView(headerPos, parent) ?: return
        currentHeader = headerPos to headerView

        val top = calculateHeaderTop(parent, firstVisiblePos, headerPos, headerView.height)
        c.save()
        // The detached view was laid out at (0,0), so translating the canvas is what places it at
        // the computed top.
        c.translate(0f, top.toFloat())
        headerView.draw(c)
        c.restore()
    }

    private fun calculateHeaderTop(
        parent: RecyclerView,
        firstVisiblePos: Int,
        headerPos: Int,
        headerHeight: Int
    ): Int {
        var top = parent.paddingTop
        // Scanning from the second visible row returns that row itself only if it is a header;
        // otherwise it falls back to headerPos, and the push-up branch is skipped.
        val nextHeaderPos = findHeaderPosition(firstVisiblePos + 1)

        if (nextHeaderPos != RecyclerView.NO_POSITION && nextHeaderPos != headerPos) {
            val nextHeaderView = parent.findViewHolderForAdapterPosition(nextHeaderPos)?.itemView
            nextHeaderView?.let {
                val nextHeaderTop = it.top - parent.paddingTop
                // Example: header 120 px tall, next header 80 px below the padding; top becomes
                // paddingTop + 80 - 120, i.e. 40 px above the padding.
                if (nextHeaderTop < headerHeight) {
                    top = it.top - headerHeight
                }
            }
        }

        // The result is above the list's top padding only while the next header pushes it up.
        return top
    }

    /**
     * Returns the nearest position at or before fromPosition whose adapter view type is 0, or
     * NO_POSITION if none exists down to 0.
     */
    private fun findHeaderPosition(fromPosition: Int): Int {
        for (pos in fromPosition downTo 0) {
            if (adapter.getItemViewType(pos) == 0) return pos
        }
        return RecyclerView.NO_POSITION
    }

    private fun getHeaderView(position: Int, parent: RecyclerView): FrameLayout? {
        if (currentHeader?.first == position) {
            return currentHeader!!.second
        }

        // 创建 Header 容器
        val container = FrameLayout(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // 创建并绑定 ViewHolder
        val holder = adapter.createViewHolder(container, 0)
        // The cached view keeps whatever was bound here until a different header position is
        // drawn.
        adapter.onBindViewHolder(holder, position)

        // 将 ViewHolder 的 itemView 添加到容器
        container.addView(holder.itemView)

        // 测量尺寸
        container.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // 布局
        container.layout(0, 0, container.measuredWidth, container.measuredHeight)
        return container
    }
}
