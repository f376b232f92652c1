package com.syvonor.hearing.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * itemType defaults to 0, so cells built without one share a single item type.
 */
data class CellData(
    val text: String, // Text of the cell
    override val itemType: Int = 0 // Type of the cell
) : MultiItemEntity // Multi-item entity
