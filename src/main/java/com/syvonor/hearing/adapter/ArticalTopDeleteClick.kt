/*
 * Click handler that ignores the tapped view and calls onPostDelClick on the outer adapter's
 * adapterInterface.
 */
package com.syvonor.hearing.adapter

import android.view.View

internal class ArticalTopDeleteClick(
    private val outer: HearGroupPostDetailExpendAdapter,
) : (View) -> Unit {
    override fun invoke(v: View) {
        outer.adapterInterface.onPostDelClick()
    }
}
