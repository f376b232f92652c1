package com.syvonor.hearing.response

/**
 * Description: 获取消息列表
 */
data class GetMessageListResponse(
    /**
     * 发送者Uid
     */
    val fromUid: Int? = null,
    /**
     * 接收者Uid
     */
    val toUid: Int? = null,

    /**
     * 帖子Id
     */
    val postId: Int? = null,
    /**
     * 被回复的帖子标题
     */
    val title: String? = null,
    /**
     * 我回复的内容
     */
    val content: String? = null,
    /**
     * 0:未读消息、1:已读消息
     */
    val status: Int? = null,
    /**
     * 消息类型 0:被点赞、1:被收藏、2:被回复、3:被关注
     */
    val type: Int? = null,
    /**
     * 消息创建时间
     */
    val createTime: String? = null,
    /**
     * 发送者用户信息
     */
    val userInfo: User? = null,
    /**
     * 被回复的帖子内容
     */
    val postContent: String? = null,
    /**
     * 发送者对接收者是否关注了 [0:否 1:是]
     */
    var followStatus: Int? = null,
    /**
     * 帖子话题类型
     */
    val topicEnum: Int? = null,
    /**
     * 点赞的人员描述
     */
    val likeCommentDescription: String? = null,
    /**
     * 点赞评论的内容
     */
    val likeCommentContent: String? = null,
    /**
     * 点赞评论的图片
     */
    val likeCommentImg: String? = null,
    /**
     * 我有没有点赞
     */
    var myLiked: Boolean = false,
    /**
     * 被回复的评论id
     */
    val commentId: Int? = null,
    /**
     * 被回复评论的父评论id
     */
    val pid: Int? = null,
    /**
     * 我评论的内容
     */
    val myCommentContent: String? = null,
    /**
     * 我自己的id8个匿名提交或者我的uid公开提交
     */
    val mid: Int? = null,


    /**********************下面是本地用的字段**********************/
    /**
     * 是否还能够播放点赞的动画
     */
    var isReadyPlayLoveAnimation: Boolean = false
)
