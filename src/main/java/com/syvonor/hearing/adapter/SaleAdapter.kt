/*
 * Shows selectable text options as radio-button rows, followed by a row for typing a new option
 * and a trailing spacer row. Checked state lives in selectionMap keyed by data index: setNewData
 * and setItemsCheck rebuild it and rebind all rows, while setItemUnCheck and row clicks change
 * single rows. A click lets onClickSelect decide the final state, and the add row passes typed
 * text to onAddClick and asks the host to scroll through onScrollBottom.
 */
package com.syvonor.hearing.adapter

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.R

class SaleAdapter(
    private val onClickSelect: (item: String) -> Boolean,
    private val onAddClick: (item: String) -> Unit,
    private val onScrollBottom: (position: Int) -> Unit,
    private val onSmoothToPosition: (position: Int, editText: EditText?) -> Unit
) : BaseRecyclerAdapter<String>() {
    /**
     * View-type codes shared by getItemViewType, getItemLayoutId and onBindViewHolder.
     */
    companion object {
        val Normal_TYPE = 0
        val ADD_TYPE = 1
        val BOOT_SPACE = 2
    }

    /**
     * Maps each data index to its checked flag; a missing key counts as unchecked.
     */
    internal val selectionMap = mutableMapOf<Int, Boolean>()

    override fun getItemLayoutId(viewType: Int): Int =
        if (viewType == ADD_TYPE) R.layout.layout_sale_add else if (viewType == BOOT_SPACE) R.layout.item_footer_space else R.layout.layout_sale_detail

    // Two extra rows: the "add" row and the footer space
    override fun getItemCount(): Int = mData.size + 2

    /**
     * Selections are dropped too, because old indexes would point at other strings; a null list
     * leaves only the two extra rows.
     */
    override fun setNewData(data: List<String>?) {
        mData.clear()
        selectionMap.clear()
        data?.let {
            mData.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * The new string lands at index size - 1, just ahead of the add row, which shifts down by one.
     */
    override fun addData(data: String?) {
        data?.let {
            mData.add(it)
            notifyItemInserted(mData.size - 1)
        }
    }

    /**
     * With three strings itemCount is 5: positions 0 to 2 are options, 3 is the add row and 4 is
     * the spacer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            itemCount - 2 -> ADD_TYPE
            itemCount - 1 -> BOOT_SPACE
            else -> Normal_TYPE
        }
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        when (getItemViewType(position)) {
            Normal_TYPE -> bindNormalView(holder, position)
            ADD_TYPE -> bindAddView(holder, position)
            BOOT_SPACE -> bindBootSpaceView(holder)
        }
    }

    /**
     * Every index whose string equals any entry is checked, so a duplicated string is checked at
     * each of its indexes; entries not found in the data are ignored.
     */
    fun setItemsCheck(selectList: ArrayList<String>) {
        selectionMap.clear()
        selectList.forEach { item ->
            mData.forEachIndexed { index, it ->
                if (it == item) {
                    selectionMap[index] = true
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only indexes already in selectionMap are compared with text; each match is set to false and
     * rebound.
     */
    fun setItemUnCheck(text: String) {
        selectionMap.map { item ->
            if (getItem(item.key) == text) {
                selectionMap[item.key] = false
                notifyItemChanged(item.key)
            }
        }
    }

    private fun bindBootSpaceView(holder: CommonHolder) {
    }

    private fun bindNormalView(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        val rbt = holder.getView<RadioButton>(R.id.rbt)
        rbt.text = item
        rbt.isChecked = selectionMap[position] ?: false
        Log.d("SaleAdapter", "bindNormalView ${rbt.isChecked}")
        if (rbt.isChecked) {
            rbt.setBackgroundResource(R.drawable.rounded_corners_yellow10)
            // setCompoundDrawables draws with the drawable's own bounds, so they are first set to
            // a 20 dp square converted to pixels.
            val drawable = ContextCompat.getDrawable(
                rbt.context,
                R.drawable.sale_rbtn_right_state_select
            )
            val sizedDrawable = drawable?.apply {
                val size =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        rbt.context.resources.displayMetrics
                    )
                        .toInt()
                setBounds(0, 0, size, size)
            }
            rbt.setCompoundDrawables(null, null, sizedDrawable, null)
        } else {
            rbt.setBackgroundResource(R.drawable.rounded_corners_un_yellow_10)
            rbt.setCompoundDrawables(null, null, null, null)
        }

        // The row's flag is cleared first, so onClickSelect alone decides the result: true marks
        // the row checked and false leaves it unchecked. notifyItemChanged then rebinds the row
        // from selectionMap.
        rbt.setOnGlobalSingleClickListener {
            Log.d("SaleAdapter", "检查点击状态和显示状态情况${rbt.isChecked}")
            if (selectionMap[position] == true) {
                selectionMap[position] = false
            }
            if (onClickSelect(item)) {
                selectionMap[position] = true
                rbt.setBackgroundResource(R.drawable.rounded_corners_yellow10)
                val drawable = ContextCompat.getDrawable(
                    rbt.context,
                    R.drawable.sale_rbtn_right_state_select
                )
                val sizedDrawable = drawable?.apply {
                    val size = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, rbt.context.resources.displayMetrics
                    ).toInt()
                    setBounds(0, 0, size, size)
                }
                rbt.setCompoundDrawables(null, null, sizedDrawable, null)
            } else {
                rbt.setBackgroundResource(R.drawable.rounded_corners_un_yellow_10)
                rbt.setCompoundDrawables(null, null, null, null)
            }
            notifyItemChanged(position)
        }
    }

    private fun bindAddView(holder: CommonHolder, position: Int) {
        val add_group = holder.getView<Group>(R.id.add_group)
        val tx_tip = holder.getText(R.id.tx_tip)
        tx_tip.setOnGlobalSingleClickListener(
        ) {
            add_group.visibility = if (add_group.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (add_group.visibility == View.VISIBLE) {
                // Position itemCount - 1 is the spacer row just below the opened input group.
                onScrollBottom(itemCount - 1)
            }
        }
        val ed_content = holder.getView<EditText>(R.id.ed_content)
        val tx_add = holder.getText(R.id.tx_add)
        // Empty input is ignored; otherwise the text goes to onAddClick and the field is emptied
        // and unfocused, without changing the adapter's data here.
        tx_add.setOnGlobalSingleClickListener(
        ) {
            val content = ed_content.text.toString()
            if (content.isNotEmpty()) {
                onAddClick(content)
                ed_content.setText("")
                ed_content.clearFocus()
            }
        }
    }
}
