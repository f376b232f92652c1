/*
 * Adds spacing around RecyclerView items only when the layout manager is a FlexboxLayoutManager
 * laid out as ROW. COLUMN, the reversed directions and other layout managers leave the offsets at
 * zero.
 */
package com.syvonor.hearing.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class FlexboxSpacingDecoration(
    private val spacing: Int,
    private val bottomSpacing: Int,
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager

        if (layoutManager is FlexboxLayoutManager) {
            when (layoutManager.flexDirection) {
                FlexDirection.ROW -> setHorizontalSpacing(outRect, position, layoutManager.flexWrap)
                FlexDirection.COLUMN -> setVerticalSpacing(outRect, position, layoutManager.flexWrap)
            }
        }
    }

    /**
     * In WRAP mode, each item gets bottomSpacing below it, and gets spacing on its right only when
     * includeEdge is set. Otherwise, each item gets spacing on its right. The item at adapter
     * position 0 also gets spacing on its left when includeEdge is set. For example, a row of
     * three items with spacing 8 gets 8 before the first item and 8 after each item.
     */
    private fun setHorizontalSpacing(outRect: Rect, position: Int, flexWrap: Int) {
        // WRAP 模式：设置右侧和底部间距
        if (flexWrap == FlexWrap.WRAP) {
            outRect.right = if (includeEdge) spacing else 0
            outRect.bottom = bottomSpacing
        } else {
            // NOWRAP 模式
            outRect.right = spacing
            if (position == 0 && includeEdge) {
                outRect.left = spacing
            }
        }
    }

    private fun setVerticalSpacing(outRect: Rect, position: Int, flexWrap: Int) {

        // 空实现，不设置任何间距
    }
}
