/*
 * Click action that dismisses the alert dialog it was built with.
 */
package com.syvonor.hearing.ui.store

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogAction(private val dialog: AlertDialog): (View)->Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
