/*
 * Requests entry apply info with the id as a string; nothing happens when the presenter is null.
 */
package com.syvonor.hearing.ui.business.detailinfo

import com.syvonor.hearing.request.BaseRequest

suspend fun BusinessInfoManagerFragment.requestEntryApplyInfo(
    id: Int
) {
    mGetEntryApplyInfoPresenter?.getEntryApplyInfo(
        BaseRequest(id.toString())
    )
}
