/*
 * Callbacks a detail-screen adapter sends to its host for input, comment long-press, child
 * comments, paging, topics, replies and post deletion.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.GetCommentListBean

interface DetailAdapterInterface {
    fun onInputClick()
    fun onLongClickComment(dialogType:Int, data: GetCommentListBean)
    fun inLoadChildComment(id:String,adapterPosition:Int)
    fun onMoreClick(page:Int,postId:Int)
    fun onTopicClick(topic:String)
    fun onReplayClick(data:GetCommentListBean,adapterPosition: Int)
    fun onPostDelClick()
}
