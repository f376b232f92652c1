/*
 * Callbacks that HearGroupPostDetailExpendAdapter raises through its adapterInterface field for
 * comment paging, replies, the full comment list, likes, long presses, topic taps, input and post
 * deletion, leaving the paging, dialog and network work to the host.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.bean.CommentListParentBean
import com.syvonor.hearing.response.GetCommentListBean

interface HearGroupPostDetailExpendAdapterInterface {

    //获取子评论的翻页逻辑
    fun onLoadMoreChildComment(
        childBean: GetCommentListBean,
        adapterPosition: Int,
        childPosition: Int
    )

    //回复评论
    fun onReplayClick(
        data: GetCommentListBean,
        adapterPosition: Int
    )

    //查看全部评论
    fun onMoreClick(page: Int, postId: Int)

    //帖子中的点赞功能
    fun onThumbClick(data: GetCommentListBean, groupPosition: Int)

    //长按评论的回调
    fun onLongClickComment(dialogType: Int, data: GetCommentListBean, groupPosition: Int)

    fun onPostDelClick()

    fun onTopicClick(topic: String, id: Int)

    fun onInputClick(data: CommentListParentBean)
    fun removeEvaluate()
}
