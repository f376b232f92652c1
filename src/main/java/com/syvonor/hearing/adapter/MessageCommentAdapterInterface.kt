/*
 * Callbacks through which MessageCommentAdapter passes love and reply taps, with item and
 * position, to its owner.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.GetMessageListResponse

interface MessageCommentAdapterInterface {
    fun onLoveClick(md: GetMessageListResponse, adapterPosition: Int)
    fun onReplyClick(md: GetMessageListResponse, adapterPosition: Int)
}
