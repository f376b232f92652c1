package com.syvonor.hearing.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RowData(
    val cells: List<CellData>,
    val itemType: Int = 0
) : MultiItemEntity {
    /**
     * View type comes straight from itemType, which defaults to 0.
     */
    override fun getItemType(): Int {
        return itemType
    }

}
