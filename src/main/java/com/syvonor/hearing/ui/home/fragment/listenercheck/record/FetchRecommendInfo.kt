/*
 * Creates and binds the recommend-info presenter on first use, then requests recommendations for
 * the current audiogram.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import com.syvonor.hearing.presenter.GetRecommendInfoPresenter
import com.syvonor.hearing.request.GetRecommendInfoRequest

internal fun ProfessionalRecord1Activity.fetchRecommendInfo() {
    if (null == mGetRecommendInfoPresenter) {
        mGetRecommendInfoPresenter = GetRecommendInfoPresenter()
        mGetRecommendInfoPresenter!!.bindView(this)
    }
    // A null sync response or a null audiogramId throws before the request is built.
    mGetRecommendInfoPresenter!!.getRecommendInfo(
        GetRecommendInfoRequest(
            model.mGetHearingSyncListResponse.value!!.audiogramId!!.toInt()
        )
    )
}
