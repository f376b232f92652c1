/*
 * Forwards a tap on the work photo image to the activity's work photo click routine.
 */
package com.syvonor.hearing.ui.business.fit_technician

import android.view.View

internal class WorkPhotoClick(private val activity: AddFitTechnicianActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.imgWorkPhotoClick()
    }
}
