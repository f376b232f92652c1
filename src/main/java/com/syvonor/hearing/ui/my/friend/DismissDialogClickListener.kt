/*
 * Click handler that dismisses the dialog it was built with, whatever view was clicked.
 */
package com.syvonor.hearing.ui.my.friend

import android.app.Dialog
import android.view.View

internal class DismissDialogClickListener(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
