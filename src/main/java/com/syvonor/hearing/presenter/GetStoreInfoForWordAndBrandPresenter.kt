/*
 * Requests the store word and brand label data with no parameters and relays the outcome to the
 * attached Callback. Lifecycle events carry null context, and success goes to
 * getStoreInfoForWordAndBrandSuccess, whose name has no on prefix unlike the sibling presenters,
 * so implementers must match it exactly.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.StoreLabelNameResponse

class GetStoreInfoForWordAndBrandPresenter : BasePresenter<GetStoreInfoForWordAndBrandPresenter.Callback>() {


    fun getStoreInfoForWordAndBrand() {
        getNetExecute().execute(apiDeviceService().getStoreInfoForWordAndBrand(), object : NetExecute.Callback<StoreLabelNameResponse> {
            override fun onStart() {
                // When getInstance() returns null, the event is skipped without error.
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, null)
            }

            override fun onSuccess(data: StoreLabelNameResponse) {
                getInstance()?.getStoreInfoForWordAndBrandSuccess(data)
            }
        })
    }


    interface Callback : BaseCallback {
        fun getStoreInfoForWordAndBrandSuccess(data: StoreLabelNameResponse)
    }
}
