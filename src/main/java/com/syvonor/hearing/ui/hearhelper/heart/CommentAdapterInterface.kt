/*
 * Callbacks a comment adapter invokes on its host for long presses, replies, likes, input taps,
 * topic and more taps, post deletion and evaluate removal.
 */
package com.syvonor.hearing.ui.hearhelper.heart

import com.syvonor.hearing.bean.CommentListParentBean
import com.syvonor.hearing.response.GetCommentListBean

interface CommentAdapterInterface {

    fun onLongClickComment(dialogType: Int, data: GetCommentListBean, groupPosition: Int)

    fun onReplayClick(data: GetCommentListBean, adapterPosition: Int)

    /**
     * The onLoadMoreChildComment and onThumbClick overloads differ by bean type,
     * GetCommentListBean or CommentListParentBean, so the argument type selects the handler.
     */
    fun onLoadMoreChildComment(childBean: GetCommentListBean, adapterPosition: Int, childPosition: Int)

    fun onLoadMoreChildComment(childBean: CommentListParentBean, groupPosition: Int, childPosition: Int)

    //回复点赞
    fun onThumbClick(data: CommentListParentBean, groupPosition: Int)
    fun onThumbClick(data: GetCommentListBean)

    //回复输入框点击
    fun onInputClick(data: CommentListParentBean)

    //话题点击
    fun onTopicClick(topic: String, id: Int)

    //更多点击
    fun onMoreClick(page: Int, postId: Int)

    //帖子删除
    fun onPostDelClick()

    //移除 evaluate 标记
    fun removeEvaluate()

}
