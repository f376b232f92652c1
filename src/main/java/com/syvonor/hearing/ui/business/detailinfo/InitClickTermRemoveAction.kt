/*
 * Remove callback for a store-label tag button. It drops the button from the term layout and the
 * label from the fragment's selected list, then refreshes the popup and the hint.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.view.View
import androidx.appcompat.widget.AppCompatButton

class InitClickTermRemoveAction(private val fragment: BusinessInfoManagerFragment) :
    (AppCompatButton, String) -> Unit {

    override fun invoke(vLayout: AppCompatButton, value: String) {
        fragment.binding.edTermLl.llParent.removeView(vLayout)
        fragment.selectstoreLabelNameList.remove(value)

        fragment.termPopWindow?.refreshData()
        fragment.binding.edTermLl.txHint.visibility =
            if (fragment.selectstoreLabelNameList.size == 0) View.VISIBLE else View.GONE
    }

}
