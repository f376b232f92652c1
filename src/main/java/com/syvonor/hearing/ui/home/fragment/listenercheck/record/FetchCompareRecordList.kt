/*
 * Creates and binds the compare-record presenter only on the first call and reuses it afterwards,
 * then requests the compare list for the stored user and the current audiogram.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import com.syvonor.hearing.presenter.GetCompareRecordListPresenter
import com.syvonor.hearing.request.GetCompareRecordListRequest
import com.tencent.mmkv.MMKV

internal fun ProfessionalRecord1Activity.fetchCompareRecordList() {
    if (null == mGetCompareRecordListPresenter) {
        mGetCompareRecordListPresenter = GetCompareRecordListPresenter()
        mGetCompareRecordListPresenter!!.bindView(this)
    }
    val userId = MMKV.defaultMMKV()?.getString("UID", "")!!
    // This throws if the sync response or its audiogramId is null.
    mGetCompareRecordListPresenter!!.getCompareRecordList(
        GetCompareRecordListRequest(
            userId,
            model.mGetHearingSyncListResponse.value?.audiogramId!!
        )
    )
}
