/*
 * Click action that opens the dialer prefilled with the second entry of the split list; the user
 * still has to place the call.
 */
package com.syvonor.hearing.ui.store

import android.content.Intent
import android.net.Uri
import android.view.View

class DialSecondSplitAction(private val splits: List<String>, private val activity: StoreDetailCertifiedActivity) :(View)->Unit{
    override fun invoke(view: View) {
        // Needs at least two entries, or the index throws.
        val second = splits[1]
        val intent = Intent(Intent.ACTION_DIAL)
        val data: Uri = Uri.parse("tel:$second")
        intent.data = data
        activity.startActivity(intent)
    }

}
