/*
 * Holds one store comment with its author, content, counts and flags, nesting replies as a list of
 * the same type so comments form a tree.
 */
package com.syvonor.hearing.response

import com.syvonor.hearing.bean.CommentListParentBean

/**
 * Every property is nullable and defaults to null, so any field may be absent.
 */
data class GetStoreCommentListResponse(

    val userInfo: UserInfo? = null,
    val img: String? = null,
    val toUid: Int? = null,
    val isThumbs: Boolean? = null,
    val showBtn: Boolean? = null,
    val pid: Int? = null,
    val postId: Int? = null,
    val type: Int? = null,
    val content: String? = null,
    val uid: Int? = null,
    val children: MutableList<GetStoreCommentListResponse>? = null,
    val createTime: String? = null,
    val id: Int? = null,
    val childrenCount: Int? = null,
    val status: Int? = null,
    val thumbs: Int? = null
) : CommentListParentBean
