package com.syvonor.hearing.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item of the first row a top gap: the first spanCount items of a grid, the first item
 * of a plain list.
 */
class FirstRowTopSpacingItemDecoration(private val topSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position in 0 until spanCount) {
            outRect.top = topSpacing
        }
    }
}
