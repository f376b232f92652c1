/*
 * Fetches label options, then base info for the id; each step is skipped when its presenter is
 * null.
 */
package com.syvonor.hearing.ui.business.detailinfo

import com.syvonor.hearing.request.BaseRequest

suspend fun BusinessInfoManagerFragment.requestStoreManageBaseInfo(
    id: Int
) {
    getStoreLabelNamePresenter?.getStoreInfoForWordAndBrand()
    mGetStoreManageBaseInfoPresenter?.getStoreManageBaseInfo(
        BaseRequest(id.toString())
    )
}
