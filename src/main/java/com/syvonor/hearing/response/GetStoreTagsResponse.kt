/*
 * Pairs a store label's id and name with a mutable selection flag, false by default, as required
 * by StoreCommentFitAdapterInterface.
 */
package com.syvonor.hearing.response

import com.syvonor.hearing.adapter.StoreCommentFitAdapterInterface

data class GetStoreTagsResponse(
        val storeLabelId: Int,
        val labelName: String,
        override var isSelectt: Boolean = false,
):StoreCommentFitAdapterInterface
