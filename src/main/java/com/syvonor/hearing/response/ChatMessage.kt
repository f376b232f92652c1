package com.syvonor.hearing.response

/**
 * Every field has a default, so ChatMessage() builds an empty message; ChatMessageWrapper uses
 * this as its default.
 */
data class ChatMessage(
    /**id */
    val commentId:Int = 0,
    /**消息内容 */
    val content:String? = null,
    /**消息创建时间*/
    val createTime:String? = null,
    /**消息发送者的用户id*/
    val fromUid:Int = 0,
    /**消息id*/
    val mid:Int = 0,
    /**帖子id*/
    val postId:Int = 0,
    /**处理状态(0:未处理  -1:已拒绝  1:已接受)*/
    val processStatus:Int = 0,
    /**
     * 消息状态( 0:未读  1:已读)
     */
    val status:Int = 0,
    /**标题 */
    val title:String? = null,
    /**消息接收者的用户id*/
    val toUid:Int = 0,
    /**
     * 消息类型(1:关注   2:点赞   3:评论 4:拉黑  5:取关    6:回复评论    100:点对点聊天  101:群聊    102:系统消息)
     */
    val type:Int = 0
)
