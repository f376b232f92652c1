/*
 * Switches the home list to the offline-nearby tab. It flips the two tab states, closes the popup
 * and updates the selector icon and text. It then sets currentType to 2 and shows the second
 * refresh layout in place of the first. The offlineNearTab, onlineChatTab and mCirclePop fields
 * must be non-null before a click, or the !! calls throw.
 */
package com.syvonor.hearing.ui.home.fragment

import android.view.View
import uni.UNIBC9BF5E.R

internal class OfflineNearTabClick(
    private val fragment: HomeFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.changeState(fragment.offlineNearTab!!, true)
        fragment.changeState(fragment.onlineChatTab!!, false)


        fragment.clickMore = true
        fragment.mCirclePop!!.dismiss()
        fragment.binding.imgSelectMore.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ico_off_line))
        fragment.binding.txSelectContent.text = "线下更近"
        fragment.currentType = 2
        fragment.binding.smartRefreshLayout2.visibility = View.VISIBLE
        fragment.binding.smartRefreshLayout.visibility = View.GONE
        // A fetch happens only when adapter2 holds exactly one item. With zero items, two or more,
        // or a null adapter2 (null compared with 1 is false), nothing is loaded.
        if(fragment.adapter2?.itemCount==1){
            fragment.getStoreByPageDetail(fragment.page2Num)
        }
    }
}
