/*
 * Looks up Ali bind info for a given string through the device API and passes the result to the
 * attached view. Unlike presenters that send a null tag, every BaseCallback hook here receives the
 * request string, so begin, finish and failure all carry the looked-up value.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.AliBindInfoResponse

class GetAliBindInfoPresenter: BasePresenter<GetAliBindInfoPresenter.Callback>() {

    interface Callback: BaseCallback {
        fun onSuccess(data: AliBindInfoResponse)
    }

    fun getBindInfo(request: String) {
        netExecute.execute(
                apiDeviceService().getAliBindInfo(request),
                object: NetExecute.Callback<AliBindInfoResponse> {
                    override fun onStart() {
                        instance?.onRequestBegin(this, request)
                    }

                    override fun onFinish() {
                        instance?.onRequestFinish(this, request)
                    }

                    override fun onError(e: String) {
                        instance?.onFail(this, e, request)
                    }

                    override fun onSuccess(data: AliBindInfoResponse) {
                        // The explicit instance receiver reaches the view's Callback.onSuccess.
                        // Without it, the unqualified call would resolve to this anonymous
                        // object's own onSuccess and recurse.
                        instance?.onSuccess(data)
                    }

                }
        )
    }
}
