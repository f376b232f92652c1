/*
 * A record entry that tells its list adapter which row layout to use from its type string.
 */
package com.syvonor.hearing.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecordContentBean(
    val type: String, // "textInput" or "audioInput"
    val timestamp: String,
    var content: String
) : MultiItemEntity {

    /**
     * Only "textInput" gives 2; "audioInput" and any other string give 1.
     */
    override val itemType: Int
        get() = if (type == RecordContentBeanText) 2 else 1
}
