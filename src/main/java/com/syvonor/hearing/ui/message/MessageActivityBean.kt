package com.syvonor.hearing.ui.message

import java.io.Serializable

/**
 * Serializable so it can be passed in an activity bundle under the key "bean".
 */
data class MessageActivityBean(
    var friendId: Int,// 对方id
    var sessionId: String,
    var storeId: String = "",// 门店id
    var friendIcon: String,// 对方头像
    var friendName: String,// 对方昵称
    var myId: String = "",// 我的 用户id
    var myIcon: String = "",// 我的头像
    var type: Int = 0,// 会话类型
    var from: Int = 0// 来源页面
) : Serializable
