/*
 * Click handler that passes the captured store evaluation to onInputClick; the cast throws
 * ClassCastException at tap time if it is not a CommentListParentBean.
 */
package com.syvonor.hearing.adapter

import android.view.View
import com.syvonor.hearing.bean.CommentListParentBean
import com.syvonor.hearing.response.GetStoreEvaluateResponse

internal class StoreCommentTopInputClick(
    private val outer: HearGroupPostDetailExpendAdapter,
    private val topData: GetStoreEvaluateResponse,
) : (View) -> Unit {
    override fun invoke(v: View) {
        outer.adapterInterface.onInputClick(topData as CommentListParentBean)
    }
}
