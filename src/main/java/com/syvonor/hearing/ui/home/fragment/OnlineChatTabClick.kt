/*
 * Switches the home list to the online-chat tab, the mirror of the offline tab handler. It sets
 * currentType to 1 and shows the first refresh layout. Unlike the offline handler it starts no
 * data fetch, and it also needs both tabs and mCirclePop to be non-null.
 */
package com.syvonor.hearing.ui.home.fragment

import android.view.View
import uni.UNIBC9BF5E.R

internal class OnlineChatTabClick(
    private val fragment: HomeFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.changeState(fragment.onlineChatTab!!, true)
        fragment.changeState(fragment.offlineNearTab!!, false)

        fragment.clickMore = true
        fragment.mCirclePop!!.dismiss()
        fragment.binding.imgSelectMore.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ico_chat))
        fragment.binding.txSelectContent.text = "线上可沟通"
        fragment.currentType = 1
        fragment.binding.smartRefreshLayout.visibility = View.VISIBLE
        fragment.binding.smartRefreshLayout2.visibility = View.GONE
    }
}
