/*
 * Retrieves the each-other list with no parameters and sends the wrapped mutable list, or begin,
 * finish and failure events, to getInstance(). The request argument of those three hooks is always
 * null here. The anonymous NetExecute.Callback is passed as the source object.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetEachOtherListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetEachOtherListPresenter : BasePresenter<GetEachOtherListPresenter.Callback>() {
    interface Callback : BaseCallback {
        /**
         * The list is declared MutableList, so the receiver may change the same list instance the
         * network layer produced.
         */
        fun onGetEachOtherListSuccess(data: BaseResultResponse<MutableList<GetEachOtherListResponse>>)
    }

    fun getEachOtherList() {
        getNetExecute().execute(apiDeviceService().getEachOtherList(), object :
            NetExecute.Callback<BaseResultResponse<MutableList<GetEachOtherListResponse>>> {
            override fun onSuccess(data: BaseResultResponse<MutableList<GetEachOtherListResponse>>) {
                getInstance()?.onGetEachOtherListSuccess(data)
            }

            override fun onError(e: String) {
                // Null stands in for the request, because getEachOtherList takes no arguments.
                getInstance()?.onFail(this, e, null)
            }

            override fun onStart() {
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)

            }
        })
    }
}
