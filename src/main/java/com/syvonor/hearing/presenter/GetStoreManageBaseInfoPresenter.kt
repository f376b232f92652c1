/*
 * Loads store management base information keyed by the mobile field of a BaseRequest. The whole
 * request is kept as context for begin, finish and failure events, even though only mobile is
 * sent. Success hands the StoreManageBaseInfoResponse to onGetStoreManageBaseInfo on the attached
 * Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.StoreManageBaseInfoResponse

class GetStoreManageBaseInfoPresenter : BasePresenter<GetStoreManageBaseInfoPresenter.Callback>() {

    fun getStoreManageBaseInfo(request: BaseRequest) {
        getNetExecute().execute(apiDeviceService().getStoreManageBaseInfo(request.mobile), object : NetExecute.Callback<StoreManageBaseInfoResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                // The error arrives as a String message and is forwarded with this callback and
                // the request.
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: StoreManageBaseInfoResponse) {
                getInstance()?.onGetStoreManageBaseInfo(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onGetStoreManageBaseInfo(data: StoreManageBaseInfoResponse)
    }
}
