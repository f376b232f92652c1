/*
 * Toggle callback from a label list. The position indexes the fragment's full label list, and the
 * switch state decides whether that label's tag is removed or added.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.view.View

class InitClickTermToggleAction(private val fragment: BusinessInfoManagerFragment) :
    (Boolean, Int) -> Unit {

    override fun invoke(onOff: Boolean, position: Int) {
        if (!onOff) {
            val item: String =
                fragment.storeLabelNameList[position]
            // Switched off: removeTag gets the selected list, and the hint shows only if that list
            // ends up empty.
            fragment.removeTag(item,
                fragment.binding.edTermLl.llParent,
                fragment.selectstoreLabelNameList)

            fragment.binding.edTermLl.txHint.visibility =
                if (fragment.selectstoreLabelNameList.size == 0) View.VISIBLE else View.GONE
        } else {
            val item: String =
                fragment.storeLabelNameList[position]
            // Switched on: tags added here use InitClickTermRemoveAction, so tapping one later
            // removes it again.
            fragment.addTag(item,
                fragment.binding.edTermLl.llParent,
                onClick = InitClickTermRemoveAction(fragment))

            fragment.binding.edTermLl.txHint.visibility = View.GONE
        }
    }

}
