/*
 * Click action that closes the activity's circle popup; throws if it is null.
 */
package com.syvonor.hearing.ui.store

import android.view.View

class DismissCirclePopAction(private val activity: StoreDetailCertifiedActivity): (View)->Unit {
    override fun invoke(view: View) {
        activity.mCirclePop!!.dismiss()
    }
}
