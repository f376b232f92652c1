/*
 * Dialog button action that starts photo capture on the activity, then closes the choice dialog.
 */
package com.syvonor.hearing.ui.store

import android.view.View
import androidx.appcompat.app.AlertDialog

class TakePhotoAction(private val activity: Settled2Activity, private val dialog: AlertDialog) : (View)->Unit {
    override fun invoke(view: View) {
        activity.takePhoto()
        dialog.dismiss()
    }

}
