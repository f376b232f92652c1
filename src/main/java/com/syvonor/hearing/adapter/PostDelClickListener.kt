/*
 * Click handler that passes a tap to the adapter host's onPostDelClick callback.
 */
package com.syvonor.hearing.adapter

import android.view.View

internal class PostDelClickListener(private val adapter: HearGroupPostDetailExpendAdapter) :
    (View) -> Unit {
    override fun invoke(it: View) {
        adapter.adapterInterface.onPostDelClick()
    }

}
