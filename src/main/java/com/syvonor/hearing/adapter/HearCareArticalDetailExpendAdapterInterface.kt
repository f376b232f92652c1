/*
 * Declares the callbacks a host implements to receive actions from a detail adapter: thumb, input
 * and reply taps, child-comment loading by adapter and child position, long presses, and topic,
 * more and delete taps.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.PostDetailResponse

interface HearCareArticalDetailExpendAdapterInterface {
    fun onThumbClick(data: GetCommentListBean)

    fun onInputClick(topData: PostDetailResponse)

    fun onReplayClick(data: GetCommentListBean, adapterPosition: Int)

    fun onLoadMoreChildComment(
        childBean: GetCommentListBean,
        adapterPosition: Int,
        childPosition: Int
    )

    fun onLongClickComment(dialogType: Int, data: GetCommentListBean)

    fun onTopicClick(topic: String, id: Int)

    fun onMoreClick(page: Int, postId: Int)

    fun onPostDelClick()
}
