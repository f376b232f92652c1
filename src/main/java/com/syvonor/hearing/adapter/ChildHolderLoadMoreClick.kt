/*
 * Click handler that asks the adapter's callback to load more child comments for the captured
 * comment; its group and child positions are fixed when the handler is built.
 */
package com.syvonor.hearing.adapter

import android.view.View
import com.syvonor.hearing.response.GetCommentListBean

internal class ChildHolderLoadMoreClick(
    private val outer: HearGroupPostDetailExpendAdapter,
    private val data: GetCommentListBean,
    private val groupPosition: Int,
    private val childPosition: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        outer.adapterInterface.onLoadMoreChildComment(data, groupPosition, childPosition)
    }
}
