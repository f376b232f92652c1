/*
 * Opens the activity's image preview over the licensure selection list, starting from its first
 * entry.
 */
package com.syvonor.hearing.ui.business.fit_technician

import android.view.View

class LicensurePhotoPreview(private val activity: AddFitTechnicianActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.previewImage(0, activity.selectImages)

    }
}
