/*
 * On click, opens the certified store detail screen for this user's store, passing its storeId.
 */
package com.syvonor.hearing.ui.my.friend

import android.view.View
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.store.StoreDetailCertifiedActivity

internal class StoreCertifiedClickListener(
    private val resultBean: UserInfoResponse.ResultBean
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The id is turned into text with toString, because the start method receives a string.
        StoreDetailCertifiedActivity.startStoreDetailCertifiedActivity(
            resultBean.storeId.toString()
        )
    }
}
