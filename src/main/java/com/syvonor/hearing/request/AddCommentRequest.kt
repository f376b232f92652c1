package com.syvonor.hearing.request

/**
 * Only postId is required; by default type is 1 (a comment) and pid 0.
 */
data class AddCommentRequest(
    var content: String? = null,      //评论内容
    val postId: Int,       //帖子ID
    val type: Int = 1,          //1 评论 ,2评论点赞,3帖子点赞,4帖子收藏
    val toUid: String? = null,         //回复某个人uid
    val pid: Int = 0,              //父级评论ID
    val replyCommentId: String? = null,         //回复了哪条评论id
    val commentImg: String? = null,               // 图片url 【可传空】
    var toUserName: String? = null               // 回复用户姓名
)
