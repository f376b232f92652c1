/*
 * Click handler that calls removeEvaluate on the adapter's callback, ignoring which view was
 * tapped.
 */
package com.syvonor.hearing.adapter

import android.view.View

internal class StoreCommentTopDeleteClick(
    private val outer: HearGroupPostDetailExpendAdapter,
) : (View) -> Unit {
    override fun invoke(v: View) {
        outer.adapterInterface.removeEvaluate()
    }
}
