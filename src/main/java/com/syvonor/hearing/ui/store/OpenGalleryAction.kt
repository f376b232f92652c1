/*
 * Dialog button action that starts gallery picking on the activity, then closes the choice dialog.
 */
package com.syvonor.hearing.ui.store

import android.view.View
import androidx.appcompat.app.AlertDialog

class OpenGalleryAction(private val activity: Settled2Activity, private val dialog: AlertDialog) : (View)->Unit {
    override fun invoke(view: View) {
        activity.openGallery()
        dialog.dismiss()
    }

}
