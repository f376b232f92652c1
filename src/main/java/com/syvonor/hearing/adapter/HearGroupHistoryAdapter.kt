/*
 * Lays out search-history strings as wrapped chips in a RecyclerView, showing at most two lines
 * until the user expands them. myNotifyDataSetChanged measures each string in an offscreen item
 * binding, then calculateItemsLayoutFixed packs the widths greedily into lines, holding back room
 * on the second line for the toggle. The resulting lineItems, isShowExpandButton and
 * maxVisibleItemsInCollapsed drive getItemCount and onBindViewHolder, which put the toggle right
 * after the visible items. Delete mode swaps which text view is shown, forces the expanded state
 * and re-measures, because widths depend on the visible view. Taps go out through
 * HearGroupHistoryAdapterInterface.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.syvonor.hearing.base.BaseRecyclerAdapter

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemHearGroupSearchHistoryBinding

/**
 * 搜索历史Adapter
 * 第一行全部显示,第二行显示部分,超过两行显示展开/收起按钮
 * 使用图片资源作为展开按钮:
 * - ico_down: 收起状态,显示向下箭头
 * - ico_up: 展开状态,显示向上箭头
 */
class HearGroupHistoryAdapter(
    private val mContext: Context,
    private val expandButtonWidth: Int,
    private val itemSpacing: Int,
    private val recyclerViewWidth: Int,
    private val mInterface: HearGroupHistoryAdapterInterface
) : BaseRecyclerAdapter<Any?>() {

    private val TAG = "HearGroupHistoryAdapter"

    // 展开/收起状态
    private var isCollapsed = true

    // 展开按钮的实际宽度
    private var expandButtonActualWidth = 0

    // 布局计算后的数据
    private val lineItems = mutableListOf<List<Int>>() // 每行包含的项目索引
    /**
     * Indexed like getData(): itemWidths[i] is the measured pixel width of item i in the current
     * mode, rebuilt on every relayout.
     */
    private val itemWidths = mutableListOf<Int>() // 每个项目的宽度(固定计算)
    /**
     * True only when the items wrap onto three or more lines; with two lines or fewer no toggle
     * cell exists.
     */
    private var isShowExpandButton = false // 是否需要显示展开按钮
    /**
     * Item count of the first two lines; in the collapsed state this is the number of data cells,
     * and the toggle sits at this adapter position.
     */
    private var maxVisibleItemsInCollapsed = 0 // 收起状态最多显示的项目数(两行总和)

    // 是否处于删除模式
    private var isDelete = false

    // ViewBinding缓存用于测量
    private var itemBindingTmp: ItemHearGroupSearchHistoryBinding? = null

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * order; placed above them, the later initializers would reset itemBindingTmp to null and
     * expandButtonActualWidth to 0 after measuring.
     */
    init {
        measureExpandButtonWidth()
    }

    /**
     * 测量展开按钮的实际宽度(包含边距)
     */
    private fun measureExpandButtonWidth() {
        // The offscreen binding is shared with measureItemWidth and is never attached to a parent;
        // it exists only to be measured.
        if (itemBindingTmp == null) {
            itemBindingTmp = ItemHearGroupSearchHistoryBinding.inflate(LayoutInflater.from(mContext))
        }

        val binding = itemBindingTmp!!
        // Both text views are hidden so the measured width of con covers only the arrow image plus
        // its padding and margins.
        binding.tx.isGone = true
        binding.txDel.isGone = true
        
        // 临时显示img来测量展开按钮宽度
        binding.img.isVisible = true
        binding.con.isVisible = true

        // UNSPECIFIED specs let con report its natural width, not one clipped to any parent.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        binding.con.measure(widthSpec, heightSpec)
        expandButtonActualWidth = binding.con.measuredWidth
        Log.d(TAG, "展开按钮实际宽度: $expandButtonActualWidth")
    }

    /**
     * 设置删除模式
     */
    fun changeDelState(delete: Boolean) {
        // Skipping an unchanged state avoids a needless re-measure of every item.
        if (this.isDelete == delete) return
        this.isDelete = delete
        if (isDelete) {
            // Entering delete mode expands the list so every item can be deleted; leaving it does
            // not collapse the list again.
            isCollapsed = false
        }
        myNotifyDataSetChanged()
    }

    /**
     * Clears the data, copies in the new list (null leaves it empty), then relays out before
     * notifying.
     */
    override fun setNewData(tdata: List<*>?) {
        getData().clear()
        tdata?.let { getData().addAll(it) }
        myNotifyDataSetChanged()
    }

    /**
     * 重新布局并通知更新
     */
    fun myNotifyDataSetChanged() {
        // Layout state is reset first, so if the layout pass returns early the adapter shows every
        // item and no toggle.
        lineItems.clear()
        itemWidths.clear()
        isShowExpandButton = false
        maxVisibleItemsInCollapsed = 0

        // Must run before notifyDataSetChanged, because getItemCount and binding read the values
        // computed here.
        calculateItemsLayoutFixed()
        notifyDataSetChanged()
    }

    /**
     * 布局算法:第一行全部显示,第二行预留展开按钮空间
     */
    private fun calculateItemsLayoutFixed() {
        // Without a known width nothing is packed: lineItems stays empty, no toggle appears and
        // all items are shown.
        if (recyclerViewWidth <= 0) return

        lineItems.clear()
        itemWidths.clear()

        // 1. 预测量所有项目宽度(每个项目单独测量)
        for (i in 0 until getData().size) {
            // Items are cast to String, so any other element type makes the layout pass throw.
            val itemWidth = measureItemWidth(getData()[i] as String)
            itemWidths.add(itemWidth)
        }

        // 2. 初始化变量
        val firstLine = mutableListOf<Int>() // 第一行:全部显示
        val secondLine = mutableListOf<Int>() // 第二行:部分显示
        val remainingLines = mutableListOf<List<Int>>() // 剩余行(用于计算总行数)
        var currentLine = mutableListOf<Int>() // 当前正在填充的行

        // Used only to pick the width limit and where a finished line is filed; lineItems gets the
        // lines in order either way.
        var currentLineIndex = 0 // 当前行索引:0=第一行,1=第二行,2及以上=剩余行
        var currentLineWidth = 0

        // 预留给展开按钮的宽度(仅在第二行时减去)
        // 展开按钮宽度 = 按钮实际宽度 + 间距
        val reservedSpace = expandButtonActualWidth + itemSpacing

        Log.d(TAG, "开始布局计算,第二行预留空间: $reservedSpace")

        // 3. 遍历所有项目,分配到行中
        for (i in getData().indices) {
            val itemWidth = itemWidths[i]

            // 计算如果放到当前行的宽度
            val projectedWidth = if (currentLine.isEmpty()) {
                itemWidth
            } else {
                currentLineWidth + itemSpacing + itemWidth
            }

            // 根据当前行判断是否可以放入
            val canFitInCurrentLine = when (currentLineIndex) {
                0 -> {
                    // 第一行:必须能放下,不需要考虑展开按钮
                    projectedWidth <= recyclerViewWidth
                }
                1 -> {
                    // 第二行:需要预留展开按钮空间(按钮宽度+间距)
                    projectedWidth <= (recyclerViewWidth - reservedSpace)
                }
                else -> {
                    // 第三行及以上:不需要预留展开按钮空间
                    projectedWidth <= recyclerViewWidth
                }
            }

            // Trace with widths 120,120,120,100,80, spacing 10 and limit 300/250: line one takes
            // 120 and 250 (380 fails), line two takes 120 and 230 (320 fails), and 80 opens line
            // three.
            if (canFitInCurrentLine) {
                // 放入当前行
                currentLine.add(i)
                currentLineWidth = projectedWidth
                Log.d(TAG, "项目$i(宽度:$itemWidth)放入第${currentLineIndex + 1}行")
            } else {
                // 当前行放不下，保存当前行并换行
                when (currentLineIndex) {
                    0 -> {
                        // 第一行完成
                        firstLine.addAll(currentLine)
                        // A copy is stored so the list stays fixed after it is saved.
                        lineItems.add(ArrayList(firstLine))
                        Log.d(TAG, "第一行完成: ${firstLine.size}个项目")
                    }

                    1 -> {
                        // 第二行完成
                        secondLine.addAll(currentLine)
                        lineItems.add(ArrayList(secondLine))
                        Log.d(TAG, "第二行完成: ${secondLine.size}个项目")
                    }

                    else -> {
                        // 第三行及以上，保存到剩余行
                        remainingLines.add(ArrayList(currentLine))
                        lineItems.add(ArrayList(currentLine))
                    }
                }

                // 开始新行
                currentLineIndex++
                currentLine = mutableListOf(i)
                currentLineWidth = itemWidth

                if (currentLineIndex == 1) {
                    Log.d(TAG, "开始第二行,可用宽度: ${recyclerViewWidth - reservedSpace}")
                }
            }
        }

        // 4. 处理最后一行(如果没放完)
        if (currentLine.isNotEmpty()) {
            // The last line is never closed inside the loop, so it is stored here; with empty data
            // nothing is added.
            when (currentLineIndex) {
                0 -> {
                    firstLine.addAll(currentLine)
                    lineItems.add(ArrayList(firstLine))
                }
                1 -> {
                    secondLine.addAll(currentLine)
                    lineItems.add(ArrayList(secondLine))
                }
                else -> {
                    remainingLines.add(ArrayList(currentLine))
                    lineItems.add(ArrayList(currentLine))
                }
            }
        }

        // 5. 判断是否需要展开按钮
        isShowExpandButton = lineItems.size > 2

        // 6. 计算收起状态应该显示的项目数(两行总和)
        maxVisibleItemsInCollapsed = firstLine.size + secondLine.size

        Log.d(TAG, "=== 布局计算完成 ===")
        Log.d(TAG, "总行数: ${lineItems.size}")
        Log.d(TAG, "第一行: ${firstLine.size}个项目")
        Log.d(TAG, "第二行: ${secondLine.size}个项目")
        Log.d(TAG, "需要展开按钮: $isShowExpandButton")
        Log.d(TAG, "收起状态显示项目数: $maxVisibleItemsInCollapsed")

        lineItems.forEachIndexed { index, items ->
            Log.d(TAG, "第${index + 1}行: ${items.joinToString { getData()[it] as CharSequence }}")
        }
    }

    /**
     * 保守策略:确保第一行安全显示,第二行按可用宽度显示
     */
    private fun calculateItemsLayoutConservative() {
        if (recyclerViewWidth <= 0) return

        lineItems.clear()
        itemWidths.clear()

        // 1. 测量所有项目实际宽度
        for (i in getData().indices) {
            itemWidths.add(measureItemWidth(getData()[i] as String))
        }

        // 2. 分配到行
        val firstRow = mutableListOf<Int>()
        val secondRow = mutableListOf<Int>()
        // 预留展开按钮空间(按钮宽度 + 间距)
        val expandButtonWithSpacing = expandButtonActualWidth + itemSpacing

        Log.d(TAG, "保守算法: 第二行可用宽度=${recyclerViewWidth - expandButtonWithSpacing}")

        // 第一行:能放多少放多少(不考虑展开按钮)
        var firstRowWidth = 0
        var firstRowCount = 0
        for (i in 0 until getData().size) {
            val width = itemWidths[i]
            val projectedWidth = if (firstRow.isEmpty()) width else firstRowWidth + itemSpacing + width

            if (projectedWidth <= recyclerViewWidth) {
                firstRow.add(i)
                firstRowWidth = projectedWidth
                firstRowCount++
            } else {
                break
            }
        }

        // 第二行:放剩余的,但控制在 (recyclerViewWidth - expandButtonWithSpacing) 内
        var secondRowWidth = 0
        var secondRowCount = 0

        for (i in firstRowCount until getData().size) {
            val width = itemWidths[i]
            val projectedWidth = if (secondRow.isEmpty()) width else secondRowWidth + itemSpacing + width

            // 第二行要预留展开按钮空间(按钮宽度+间距)
            if (projectedWidth + expandButtonWithSpacing <= recyclerViewWidth) {
                secondRow.add(i)
                secondRowWidth = projectedWidth
                secondRowCount++

                // 最多放5个
                if (secondRowCount >= 5) {
                    break
                }
            } else {
                break
            }
        }

        // 3. 构建行数据
        lineItems.clear()
        lineItems.add(firstRow)
        lineItems.add(secondRow)

        // 4. 处理剩余项目(生成更多行)
        val totalPlaced = firstRow.size + secondRow.size
        if (totalPlaced < getData().size) {
            // 需要更多行,用普通算法处理剩余部分
            var currentRow = mutableListOf<Int>()
            var currentWidth = 0

            for (i in totalPlaced until getData().size) {
                val width = itemWidths[i]
                val projectedWidth = if (currentRow.isEmpty()) width else currentWidth + itemSpacing + width

                if (projectedWidth <= recyclerViewWidth) {
                    currentRow.add(i)
                    currentWidth = projectedWidth
                } else {
                    if (currentRow.isNotEmpty()) {
                        lineItems.add(ArrayList(currentRow))
                    }
                    currentRow = mutableListOf(i)
                    currentWidth = width
                }
            }

            if (currentRow.isNotEmpty()) {
                lineItems.add(currentRow)
            }
        }

        // 5. 判断是否需要展开按钮
        isShowExpandButton = lineItems.size > 2

        // 6. 计算收起状态显示数量
        maxVisibleItemsInCollapsed = firstRow.size + secondRow.size

        Log.d(TAG, "保守算法结果: ${firstRow.size}+${secondRow.size}=$maxVisibleItemsInCollapsed, 总行数=${lineItems.size}")
    }

    /**
     * 测量单个项目的实际宽度(包含边距)
     */
    private fun measureItemWidth(text: String): Int {
        // Reuses the same offscreen binding as measureExpandButtonWidth, so each call overwrites
        // the views' state from the last one.
        if (itemBindingTmp == null) {
            itemBindingTmp = ItemHearGroupSearchHistoryBinding.inflate(LayoutInflater.from(mContext))
        }

        val binding = itemBindingTmp!!

        // The arrow is hidden so only the text view counts toward an item's width.
        binding.img.isGone = true

        // 根据当前模式设置文本和可见性
        if (isDelete) {
            // 删除模式:显示txDel,隐藏tx
            binding.tx.isGone = true
            binding.txDel.isVisible = true
            binding.txDel.text = text
        } else {
            // 正常模式:显示tx,隐藏txDel
            binding.tx.isVisible = true
            binding.txDel.isGone = true
            binding.tx.text = text
        }

        // 测量实际宽度
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        binding.con.measure(widthSpec, heightSpec)

        val width = binding.con.measuredWidth
        Log.d(TAG, "测量项目 '$text' 宽度: $width")

        return width
    }

    /**
     * 获取展开按钮位置
     */
    private fun getExpandButtonPosition(): Int {
        // Collapsed, the toggle follows the first two lines; expanded, it follows the last item,
        // so it is always the final cell.
        return if (isCollapsed) {
            // 收起状态:在maxVisibleItemsInCollapsed位置显示
            maxVisibleItemsInCollapsed
        } else {
            // 展开状态:显示所有项目后显示
            getData().size
        }
    }

    /**
     * 根据Adapter位置获取实际数据位置
     */
    private fun getActualDataPosition(adapterPosition: Int): Int {
        // Collapsed positions from maxVisibleItemsInCollapsed on have no data; returning
        // getData().size makes callers' bounds checks reject them.
        return if (isShowExpandButton && isCollapsed && adapterPosition >= maxVisibleItemsInCollapsed) {
            // 收起状态且位置超过可见项目,这是展开按钮的位置
            getData().size // 返回无效值,避免越界
        } else {
            adapterPosition
        }
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        // Holders are recycled, so every branch below sets all view visibilities again instead of
        // relying on the previous bind.
        val binding = ItemHearGroupSearchHistoryBinding.bind(holder.itemView)

        // 判断是正常项目还是展开按钮
        if (isShowExpandButton && position == getExpandButtonPosition()) {
            showExpandView(binding, holder)
        } else {
            // 正常项目
            val actualDataPosition = getActualDataPosition(position)
            if (actualDataPosition < getData().size) {
                showNormalView(binding, actualDataPosition, holder)
            } else {
                // 防止越界
                binding.con.isGone = true
            }
        }
    }

    override fun getItemCount(): Int {
        return if (isShowExpandButton) {
            // In the earlier trace this gives 4+1=5 cells collapsed and 5+1=6 expanded.
            val visibleCount = if (isCollapsed) maxVisibleItemsInCollapsed else getData().size
            visibleCount + 1 // +1 为展开按钮
        } else {
            getData().size
        }
    }

    /**
     * 正常项目显示
     */
    private fun showNormalView(binding: ItemHearGroupSearchHistoryBinding, position: Int, holder: CommonHolder) {
        // The text read at bind time is the value later passed to onItemClick.
        val data = getItem(position) as String?

        // 隐藏所有,再根据情况显示
        binding.tx.isGone = true
        binding.txDel.isGone = true
        binding.img.isGone = true
        // con is shown explicitly because an out-of-range bind may have hidden this recycled view.
        binding.con.isVisible = true

        // 根据删除模式显示对应文本
        if (isDelete) {
            binding.txDel.isVisible = true
            binding.txDel.text = data
        } else {
            binding.tx.isVisible = true
            binding.tx.text = data
        }

        // 点击监听
        binding.con.setOnClickListener {
            if (isDelete) {
                // The position is read at click time from bindingAdapterPosition, not from the
                // bind; in delete mode a negative value is rejected before the callback.
                val pos = getActualDataPosition(holder.bindingAdapterPosition)
                if (pos >= 0 && pos < getData().size) {
                    mInterface.onDelClick(pos)
                }
            } else {
                val pos = getActualDataPosition(holder.bindingAdapterPosition)
                if (pos < getData().size) {
                    mInterface.onItemClick(pos, data!!)
                }
            }
        }
    }

    /**
     * 展开/收起按钮显示
     * 收起状态显示 ico_down,展开状态显示 ico_up
     */
    private fun showExpandView(binding: ItemHearGroupSearchHistoryBinding, holder: CommonHolder) {
        // 隐藏文字,只显示图标
        binding.tx.isGone = true
        binding.txDel.isGone = true
        // The arrow replaces both text views, so the toggle cell shows only the image.
        binding.img.isVisible = true
        binding.con.isVisible = true

        // 根据状态设置图标
        if (isCollapsed) {
            // 收起状态,显示向下箭头
            binding.img.setImageResource(R.drawable.ico_down)
        } else {
            // 展开状态,显示向上箭头
            binding.img.setImageResource(R.drawable.ico_up)
        }

        // 点击监听
        binding.con.setOnClickListener {
            Log.d(TAG, "点击展开按钮,当前状态: isCollapsed=$isCollapsed")
            // Only the collapsed flag changes; line packing does not depend on it, so
            // notifyDataSetChanged is enough and no re-measure is done.
            isCollapsed = !isCollapsed
            Log.d(TAG, "切换后状态: isCollapsed=$isCollapsed")
            notifyDataSetChanged()
        }
    }

    /**
     * One layout serves both the item and the toggle cells; the binding code switches which views
     * are visible.
     */
    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_hear_group_search_history

}
