/*
 * Gives popup lists a set of selected positions and sends each item click of the inherited adapter
 * to toggleSelection.
 */
package com.syvonor.hearing.view

import android.content.Context
import com.syvonor.hearing.base.BaseRecyclerAdapter
import cn.ralvefen.commonlibrary.ui.widget.popup.CommonPopupRecyclerView

abstract class MultiSelectPopup<T>(context: Context) : CommonPopupRecyclerView<T>(context) {
    val selectedPositions = mutableSetOf<Int>()
    var maxSelectCount = Int.MAX_VALUE

    init {
        mAdapter.setOnItemClickListener { _, holder, pos ->
            toggleSelection(pos, holder)
        }
    }

    /**
     * This does nothing by default, so clicks change no selection until a subclass overrides it.
     */
    open fun toggleSelection(position: Int, holder: BaseRecyclerAdapter.CommonHolder) {
    }
}
