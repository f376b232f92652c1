package com.syvonor.hearing.response

import com.syvonor.hearing.adapter.HearGroupFriendTopAdapterBeanInterface

/**
 * 描述:好友列表返回对象
 */
data class GetFriendListResponse(
    val friend_id: String? = null,
    val update_time: String? = null,
    var unread: Int = 0,
    val notation: String? = null,
    val is_hidden: Boolean? = null,
    val session_id: String? = null,
    val storeId: String = "",
    var last_message: String? = null,
    val id: Int? = null,
    val avatar: String? = null,
    val type: Int? = null,
    var isSelect: Boolean = false,
    override var isTitle: Boolean = false,
    override var commentId: String? = null,
    var titleName: String? = ""
) : HearGroupFriendTopAdapterBeanInterface
