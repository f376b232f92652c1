/*
 * Holds one comment with its author, the user it replies to, its like state and its child
 * comments, which reuse this same type, so a comment tree can be built from it.
 */
package com.syvonor.hearing.response

import com.syvonor.hearing.bean.CommentListParentBean

data class GetCommentListBean(
    var id: String? = null, // 评论id
    val pid: Int? = null,
    val type: Int? = null, // 类型
    var uid: String? = null,
    val toUid: Int? = null,
    var postId: String? = null,
    val content: String? = null, // 评论内容
    val status: Int? = null,
    val createTime: String? = null, // 时间
    val commentCount: Int? = 0,
    val children: List<GetCommentListBean>? = null, // 下级评论数据
    var childrenCount: Int? = 0,
    val userInfo: UserInfo? = null, // 发评论用户信息
    var thumbs: Int? = null, // 点赞数
    var isThumbs: Boolean? = false, // 是否点赞
    val showBtn: Boolean? = null,
    val img: String? = null,
    val toUser: UserInfo? = null,  // 被评论用户信息
    val replyCommentId: String? = null, // 父评论id
    val replyToFirst: Boolean? = null,
    var currentCommentCount: Int = 0  // 当前评论下的回复数量
): CommentListParentBean
