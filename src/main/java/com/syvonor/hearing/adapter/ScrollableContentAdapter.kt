/*
 * Binds rows for a two-part table: an instance built with isFix true shows the first
 * fixedColumnCount cells of each row, and any other instance shows the remaining cells. After each
 * bind it measures the row on a posted task, reapplies any height already recorded in listHeight
 * for that position, and records the new measurement there. When the last row binds while
 * isHeightOk is false, it hands its RecyclerView to the hosting ProductCompareDetailActivity's
 * saveItemWidth.
 */
package com.syvonor.hearing.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.hearing.bean.CellData
import com.syvonor.hearing.bean.RowData
import com.syvonor.hearing.ui.home.fragment.products.ProductCompareDetailActivity
import uni.UNIBC9BF5E.R

class ScrollableContentAdapter(private val isFix: Boolean = false) :
    BaseQuickAdapter<RowData, BaseViewHolder>(R.layout.item_table_row) {
    var isHeightOk = false
    /**
     * Row heights in pixels keyed by adapter position; convert fills this map and reads it back
     * into the row's layout params on later binds.
     */
    val listHeight = mutableMapOf<Int, Int>()
    private var fixedColumnCount = 1

    /**
     * Only the stored count changes; rows already on screen keep their old split until they are
     * bound again.
     */
    fun changeFixedColumnCount(fixNum: Int) {
        fixedColumnCount = fixNum
    }

    override fun convert(holder: BaseViewHolder, item: RowData, payloads: List<Any>) {
        super.convert(holder, item, payloads)
    }

    override fun convert(holder: BaseViewHolder, item: RowData) {
        // Posted so that it runs after the current bind. A cached height is applied first, then
        // the row is measured with unspecified width and height, and the result overwrites the
        // cache entry for this position.
        holder.itemView.post {
            listHeight[holder.adapterPosition]?.let {
                holder.itemView.layoutParams.height = it
                Log.d("TitleAdapter", "宽度同步 listHeight ${if (isFix) "Fix" else "Scroll"} $it")
                holder.itemView.requestLayout()
            }
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            holder.itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val measuredHeight = holder.itemView.measuredHeight
            listHeight[holder.adapterPosition] = measuredHeight
            Log.d(
                "TitleAdapter",
                "宽度同步 ${if (isFix) "Fix" else "Scroll"} measuredHeight=$measuredHeight ${holder.adapterPosition}"
            )
            // The cast throws ClassCastException unless the adapter's context is a
            // ProductCompareDetailActivity.
            if (holder.adapterPosition == itemCount - 1 && !isHeightOk) {
                (context as ProductCompareDetailActivity).saveItemWidth(recyclerView)
            }
        }
        if (isFix) {
            bindFixColumnView(holder, item)// 绑定左侧固定列
        } else {
            bindContentView(holder, item)// 绑定右侧可滚动内容
        }
    }

    /**
     * 功能: 绑定左侧固定列内容（前N列数据）
     * @param holder RecyclerView的单行布局容器
     * @param item 当前行的数据模型
     */
    private fun bindFixColumnView(holder: BaseViewHolder, item: RowData?) {
        val rowContainer: LinearLayout = holder.getView(R.id.row_container)
        // With five cells and fixedColumnCount 2, this side gets cells 0 and 1 and the scrollable
        // side gets cells 2 to 4; a null row or cell list gives an empty row.
        val cells = item?.cells?.take(fixedColumnCount) ?: emptyList()
        bindDetail(cells, rowContainer)
    }

    /**
     * 功能: 绑定右侧可滚动内容（剩余列数据）
     * @param holder RecyclerView的单行布局容器
     * @param item 当前行的数据模型
     */
    private fun bindContentView(holder: BaseViewHolder, item: RowData?) {
        // 获取右侧内容区域容器（初始化容器）
        val contentContainer: LinearLayout = holder.getView(R.id.row_container)

        // 切割固定列之后的数据作为滚动内容
        val cells: List<CellData> = item?.cells?.drop(fixedColumnCount) ?: emptyList()// 安全处理空数据
        bindDetail(cells, contentContainer)

        // 隐藏多余子View（当前数据不足时）
        val dataSize = cells.size
        val childCount = contentContainer.childCount
        for (i in dataSize until childCount) {
            contentContainer.getChildAt(i).visibility = View.GONE
        }
    }

    /**
     * 功能: 绑定单元格数据到容器
     * @param cells 需要绑定的单元格数据列表
     * @param rowContainer 目标容器
     */
    private fun bindDetail(cells: List<CellData>, rowContainer: LinearLayout) {
        // 遍历数据列表，绑定到TextView
        rowContainer.removeAllViews()
        // The container is emptied first, so each cell inflates a new view: itemType 1 uses the
        // first-cell layout and any other type uses the plain text view, both attached to the
        // container in cell order.
        cells.forEachIndexed { index, cellData ->
            val itemTextView = when {
                index < rowContainer.childCount -> {
                    rowContainer.getChildAt(index) as TextView
                }

                cellData.itemType == 1 -> {
                    val cellView = LayoutInflater.from(context)
                        .inflate(
                            R.layout.item_table_cell_first,
                            rowContainer,
                            false
                        )
                    rowContainer.addView(cellView)
                    cellView as TextView
                }

                else -> {
                    val cellView = LayoutInflater.from(context)
                        .inflate(R.layout.table_textview, rowContainer, false)
                    rowContainer.addView(cellView)
                    cellView as TextView
                }
            }
            itemTextView.text = cellData.text
        }
    }

}
