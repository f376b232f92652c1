package cn.ralvefen.commonlibrary.utils.rv_tool

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距与分割线
 */
object RecyclerViewUtil {

    /**
     * Puts space between neighbouring items along the list's orientation; none before the first
     * or after the last.
     */
    fun addSpace(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, space: Int) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position <= 0) return
                if (layoutManager.orientation == RecyclerView.HORIZONTAL) outRect.left = space else outRect.top = space
            }
        })
    }

    /**
     * Space between columns (horizontalDp) and between rows (verticalDp); the outer edges get
     * none. Each column gives up the same width, so the cells stay equal.
     */
    fun addSpace(
        recyclerView: RecyclerView,
        layoutManager: GridLayoutManager,
        horizontalDp: Int,
        verticalDp: Int
    ) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return
                val spanCount = layoutManager.spanCount
                val column = position % spanCount
                outRect.left = column * horizontalDp / spanCount
                outRect.right = horizontalDp - (column + 1) * horizontalDp / spanCount
                if (position >= spanCount) outRect.top = verticalDp
            }
        })
    }

    /**
     * Draws the drawable between neighbouring rows of a vertical list, with its own height or
     * 1px when it has none (a colour).
     */
    fun addDivider(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, divider: Drawable?) {
        if (divider == null) return
        val size = if (divider.intrinsicHeight > 0) divider.intrinsicHeight else 1
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) > 0) outRect.top = size
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    if (parent.getChildAdapterPosition(child) <= 0) continue
                    val top = layoutManager.getDecoratedTop(child)
                    divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + size)
                    divider.draw(c)
                }
            }
        })
    }
}
