/*
 * Callbacks a store-comment list sends to its host for like toggles, comment taps, item taps and
 * load-more requests.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.GetEvaluateListByStoreIdResponse

interface FragmentStoreCommentAdapterInterface {
    fun onLoveClick(state: Boolean, evaluateId: String,position:Int)
    fun onCommentClick(response: GetEvaluateListByStoreIdResponse,adapterPosition:Int)
    fun oniItemClick (evaluateId: String)
    fun onLoadMoreClick()
}
