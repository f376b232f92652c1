/*
 * Shows a list of strings as radio-button rows and keeps the selection as a list of selected texts
 * shared with the caller, which is changed in place. Tapping a row toggles its text in that list
 * within maxSelectCount, calls onClick with the new state and the row position, then re-binds the
 * row so its tick icon updates. Because selection is matched by text, rows with the same text
 * always share the same selected state.
 */
package com.syvonor.hearing.adapter

import android.util.TypedValue
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import uni.UNIBC9BF5E.R

/**
 * 复选框用的Adapter
 * @param maxSelectCount 最大可选择数量 不传默认为无限
 * @property selectedPositions ArrayList<String> 选中的文本内容
 */
class CustomPopAdapter(
    private var maxSelectCount:Int = Int.MAX_VALUE,
    private val selectedPositions: ArrayList<String>,
    private val onClick: (Boolean,Int) -> Unit
) :
    BaseRecyclerAdapter<String>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.layout_sale_detail
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val textView = holder.getView<RadioButton>(R.id.rbt)
        val title = getItem(position)
        textView.text = title

        // 设置初始选中状态
        val isSelected = selectedPositions.contains(title)
        if (isSelected) {
            // 如果已选中，设置图标
            val right = textView.context.resources.getDrawable(
                R.drawable.ico_right,
                null
            )?.apply {
                // Converts 20dp to pixels for the tick icon; at a density of 3.0 this gives 60px.
                val px = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f,
                    textView.context.resources.displayMetrics
                ).toInt()
                // setCompoundDrawables draws using the drawable's own bounds, so they must be set
                // first.
                setBounds(0, 0, px, px)
            }
            // The tick sits at the end (right) side of the button.
            textView.setCompoundDrawables(null, null, right, null)
        } else {
            // 如果未选中，不设置图标
            textView.setCompoundDrawables(null, null, null, null)
        }
        // 点击事件
        textView.setOnGlobalSingleClickListener {
            // On deselect, the text is removed before onClick(false, position) runs. On select,
            // onClick(true, position) runs before the text is added, so the callback still sees
            // the old list.
            if (selectedPositions.contains(title)) {
                // 取消选中
                selectedPositions.remove(title)
                onClick.invoke(false,position)
            } else if (selectedPositions.size < maxSelectCount) {
                // 选中
                onClick.invoke(true,position)
                selectedPositions.add(title)

            } else {
                // 已达到最大选择数量
                ToastUtils.getDefaultMaker().show(
                    ContextCompat.getString(
                        holder.context,
                        R.string.add_three_limit
                    )
                )
            }
            // Re-binding this row redraws its tick icon from the updated list.
            notifyItemChanged(position)
        }
    }
}
