/*
 * Receives follow-button taps with the tapped message and its adapter position.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.GetMessageListResponse

interface NewAttentionAdapterInterface {
    fun onMbtnClick(md: GetMessageListResponse, adapterPosition: Int)
}
