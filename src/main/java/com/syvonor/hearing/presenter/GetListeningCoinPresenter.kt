/*
 * Fetches the listening-coin data for an integer argument and passes the result to whichever
 * Callback the presenter holds. getListeningCoin gives the service call and an anonymous
 * NetExecute.Callback to the executor. Each hook forwards to getInstance(), so nothing is
 * delivered when it returns null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetListeningCoinResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

/**
 * 描述：获取听力币
 */
class GetListeningCoinPresenter: BasePresenter<GetListeningCoinPresenter.Callback>() {
    fun getListeningCoin(request: Int) {
        // The same request value is both the service argument and the tag passed to begin, finish
        // and fail, so a view can tell which call raised a hook.
        getNetExecute().execute(
            apiDeviceService().getListeningCoin(request),
            object : NetExecute.Callback<BaseNewResponse<GetListeningCoinResponse>> {
                override fun onSuccess(data: BaseNewResponse<GetListeningCoinResponse>) {
                    getInstance()?.onGetListeningCoinSuccess(data)
                }

                override fun onStart() {
                    // Here this is the anonymous callback object, not the presenter, and it is
                    // reported as the source.
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

            }
        )
    }

    interface Callback: BaseCallback {
        fun onGetListeningCoinSuccess(data: BaseNewResponse<GetListeningCoinResponse>)
    }
}
