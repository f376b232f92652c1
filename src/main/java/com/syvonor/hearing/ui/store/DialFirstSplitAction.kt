/*
 * Click action that opens the dialer prefilled with the first entry of the split list; the user
 * still has to place the call.
 */
package com.syvonor.hearing.ui.store

import android.content.Intent
import android.net.Uri
import android.view.View

class DialFirstSplitAction(private val splits: List<String>, private val activity: StoreDetailCertifiedActivity) : (View)->Unit {
    override fun invoke(view: View) {
        // Throws if splits is empty.
        val first = splits[0]
        val intent = Intent(Intent.ACTION_DIAL)
        val data: Uri = Uri.parse("tel:$first")
        intent.data = data
        activity.startActivity(intent)
    }

}
