/*
 * Holds one record with title, content and createTime for a multi-type list; as a MultiItemEntity
 * its itemType, defaulting to 1, lets the adapter pick the row layout.
 */
package com.syvonor.hearing.response

import com.chad.library.adapter.base.entity.MultiItemEntity

data class GetSystemInfoListResponse(
    val fromUid: Int = 0,
    val toUid: Int? = null,
    val postId: Int = 0,
    val title: String? = null,
    val content: String? = null,
    val status: Int? = null,
    val type: Int? = null,
    val createTime: String? = null,
    val commentId: Int? = null,
    val processStatus: Int? = null,
    val mid: Int? = null,
    override val itemType: Int = 1
) : MultiItemEntity
