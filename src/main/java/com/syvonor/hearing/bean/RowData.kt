/*
 * A row of cells for a multi-type list, with item type 0 by default.
 */
package com.syvonor.hearing.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RowData(
    val cells: List<CellData>,
    override val itemType: Int = 0
) : MultiItemEntity
