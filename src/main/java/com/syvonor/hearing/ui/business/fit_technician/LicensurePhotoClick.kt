/*
 * Forwards a tap on the licensure image to the activity's licensure click routine.
 */
package com.syvonor.hearing.ui.business.fit_technician

import android.view.View

internal class LicensurePhotoClick(private val activity: AddFitTechnicianActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.imgLicensureClick()
    }
}
