/*
 * Click handler that forwards the captured comment and its group position to onThumbClick, the
 * same call the other thumb handlers make.
 */
package com.syvonor.hearing.adapter

import android.view.View
import com.syvonor.hearing.response.GetCommentListBean

internal class ChildHolderThumbClick3(
    private val outer: HearGroupPostDetailExpendAdapter,
    private val data: GetCommentListBean,
    private val groupPosition: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        outer.adapterInterface.onThumbClick(data, groupPosition)
    }
}
