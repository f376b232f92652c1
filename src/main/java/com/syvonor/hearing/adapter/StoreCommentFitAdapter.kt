/*
 * Shows selectable chips for store tags and technicians and tracks the choice through each item's
 * isSelectt flag. In multi-select mode, a click toggles the item, with the running count in
 * currentSelectNum capped at mutilSelectSize. In single-select mode, it clears the item at
 * lastSelect. Each accepted change calls onSelectClick and then refreshes rows, so getTextContent
 * restyles them; getSelectItems reads back the chosen items.
 */
package com.syvonor.hearing.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetStoreTagsResponse
import com.syvonor.hearing.response.Technician
import com.qmuiteam.qmui.layout.QMUILinearLayout

import uni.UNIBC9BF5E.R

class StoreCommentFitAdapter : BaseRecyclerAdapter<StoreCommentFitAdapterInterface>() {
    /**
     * 默认单选
     */
    var isMutilSelect = false

    /**
     * 能选到的数量
     */
    var mutilSelectSize = 3

    /**
     * 当前选择的数量
     */
    var currentSelectNum = 0

    /**
     * Position last clicked in single-select mode; -1 until the first click.
     */
    var lastSelect = -1
    /**
     * Colors follow the selection flag; radius, text size and label follow the concrete item type,
     * and any other type gets an empty label.
     */
    private fun getTextContent(
        md: StoreCommentFitAdapterInterface,
        textView: TextView,
        lroot: QMUILinearLayout
    ) {
        if (md.isSelectt) {
            lroot.setBorderColor(lroot.context.getColor(R.color.color_FFFFCB9E))
            textView.setTextColor(textView.context.getColor(R.color.color_ffff9840))
        } else {
            lroot.setBorderColor(lroot.context.getColor(R.color.color_FFB0B0B0))
            textView.setTextColor(textView.context.getColor(R.color.color_FFA6A6A6))
        }

        val label = when (md) {
            is GetStoreTagsResponse -> {
                lroot.radius = 277
                textView.textSize = 13f
                md.labelName.orEmpty()
            }

            is Technician -> {
                lroot.radius = 303
                textView.textSize = 14f
                md.fitTechnicianName.orEmpty()
            }

            else -> ""
        }
        textView.text = label
    }

    /**
     * Uses the system display metrics rather than the view's context.
     */
    private fun spToPx(sp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_store_comment_tags
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        val lroot = holder.getView(R.id.qll_root) as QMUILinearLayout
        val textView = holder.getText(R.id.tx)
        getTextContent(item, textView, lroot)
        textView.setOnGlobalSingleClickListener {
            if (isMutilSelect) {
                // The count is worked on as a local copy, so a rejected click leaves the stored
                // count unchanged. Example: cap 3, count 3, tapping an unselected item gives 4, so
                // a toast is shown and nothing changes.
                var currentSelectNum = currentSelectNum
                if (item.isSelectt) {
                    currentSelectNum--
                } else {
                    currentSelectNum++
                }
                if (currentSelectNum > mutilSelectSize) {
                    ToastUtils.showShort("最多只能选择3个标签")
                    return@setOnGlobalSingleClickListener
                }
                item.isSelectt = !item.isSelectt
                this.currentSelectNum = currentSelectNum
                onSelectClick?.invoke()
                this.notifyItemChanged(position)
            } else {
                item.isSelectt = !item.isSelectt
                // Clicking the same position again toggles it off; clicking another position
                // clears the previous pick.
                if (lastSelect != -1 && lastSelect != position) {
                    // 非初次点击
                    getItem(lastSelect).isSelectt = false
                }
                lastSelect = position
                onSelectClick?.invoke()
                // A full refresh is used because both the old and the new row change.
                this.notifyDataSetChanged()
            }
        }
    }

    /**
     * Filters the whole data list, so selected items that are off screen are included too.
     */
    fun getSelectItems() = data.filter { it.isSelectt }

    var onSelectClick: (() -> Unit)? = null
}
