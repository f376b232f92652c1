package com.syvonor.hearing.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacing before the first item and after the last one, along the list's orientation
 * (left/right for a horizontal list, top/bottom otherwise).
 */
class FirstAndLastSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (position == 0) {
            if (horizontal) outRect.left = spacing else outRect.top = spacing
        }
        if (position == state.itemCount - 1) {
            if (horizontal) outRect.right = spacing else outRect.bottom = spacing
        }
    }
}
