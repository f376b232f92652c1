/*
 * Resets the work photo slot to empty: it restores the add icon, clears the second selection list,
 * hides its delete button and rebinds the pick handler.
 */
package com.syvonor.hearing.ui.business.fit_technician

import android.view.View
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.R

class WorkPhotoReset(private val activity: AddFitTechnicianActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
            activity.currentTechnicianRequest.certificatePhotoUrl = null
            activity.binding.imgWorkPhoto.setImageDrawable(
                activity.resources.getDrawable(
                    R.drawable.ico_add2,
                    null
                )
            )

            // Emptying selectImages2 also empties what WorkPhotoPreview shows.
            activity.selectImages2.clear()
            activity.binding.imgDelWork.visibility = View.GONE

            // Rebinds the slot's click so the next tap starts a new work photo pick.
            activity.binding.imgWorkPhoto.setOnGlobalSingleClickListener(onClick = WorkPhotoClick(activity)
            )
    }
}
