/*
 * A popup that lists strings inside a RecyclerView, one radio button per item. The base class
 * builds the popup and adapter. This subclass supplies the popup layout, finds its list, names the
 * item layout and fills each item.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.base.BaseRecyclerAdapter
import cn.ralvefen.commonlibrary.ui.widget.popup.CommonPopupRecyclerView
import uni.UNIBC9BF5E.R

class TermPopup(private val context: Context):CommonPopupRecyclerView<String>(context) {

    override fun getContentViewLayout(): Int {
        return R.layout.pop_term
    }

    override fun findRecyclerView(contentView: View): RecyclerView {
        // The non-null return type makes this throw if the layout has no view with this id.
        return contentView.findViewById<RecyclerView>(R.id.recyclerView)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.layout_sale_detail
    }

    override fun inflateItem(
        holder: BaseRecyclerAdapter.CommonHolder,
        item: String,
        position: Int,
        selectedPosition: Int,
        itemConverter: StringItemConverter
    ) {
        val rbt = holder.getView<RadioButton>(R.id.rbt)
        rbt.text=item
        rbt.setOnCheckedChangeListener { buttonView, isChecked ->

        }
    }


}
