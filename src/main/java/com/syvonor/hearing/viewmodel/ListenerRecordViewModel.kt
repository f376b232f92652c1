/*
 * Asks the server to sync a hearing record identified by an initial valuation id, through a
 * presenter created and bound on first use. The presenter reports back to
 * onSyncGetInitialValuationIdSuccess, which signals success to observers.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.SyncGetInitialValuationIdPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus

class ListenerRecordViewModel : BaseViewModel(), SyncGetInitialValuationIdPresenter.Callback {
    private var mSyncGetInitialValuationIdPresenter: SyncGetInitialValuationIdPresenter? = null

    /**
     * 同步听力手册
     */
    fun syncGetInitialValuationId(initialValuationId: String) {
        // The presenter is built once, and later syncs reuse it.
        if (mSyncGetInitialValuationIdPresenter == null) {
            mSyncGetInitialValuationIdPresenter = SyncGetInitialValuationIdPresenter()
            mSyncGetInitialValuationIdPresenter!!.bindView(this)
        }
        mSyncGetInitialValuationIdPresenter!!.syncGetInitialValuationId(initialValuationId)
    }

    /**
     * 同步听力手册回调
     */
    val syncGetInitialValuationIdData = MutableLiveData<BooleanData>()
    /**
     * Observers only ever receive BooleanData(true); on any other code only the server message is
     * shown, and the LiveData is left unchanged.
     */
    override fun onSyncGetInitialValuationIdSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            syncGetInitialValuationIdData.postValue(BooleanData(true))
            ToastUtils.showShort("同步成功")
        } else {
            ToastUtils.showShort(data.msg)
        }
    }
}
