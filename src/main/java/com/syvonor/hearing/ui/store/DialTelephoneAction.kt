/*
 * Click action that opens the dialer prefilled with the telephone of the activity's current data
 * bean.
 */
package com.syvonor.hearing.ui.store

import android.content.Intent
import android.net.Uri
import android.view.View

class DialTelephoneAction(private val activity: StoreDetailCertifiedActivity):(View)->Unit{
    override fun invoke(view: View) {
        // Throws if dataBean is still null when clicked.
        val telephone = activity.dataBean!!.telephone
        val intent = Intent(Intent.ACTION_DIAL)
        val data: Uri = Uri.parse("tel:$telephone")
        intent.data = data
        activity.startActivity(intent)
    }

}
