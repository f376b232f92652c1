/*
 * Fetches the hot data in one call with no parameters and delivers the HotResponse to the view.
 * getHot forwards the four NetExecute events to the object from getInstance(), and skips each one
 * when that is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.HotResponse

class HotPresenter :BasePresenter<HotPresenter.Callback>() {
    interface Callback : BaseCallback {
        /**
         * 最热帖子数据
         */
        fun onHotSuccess(data: HotResponse)
    }

    fun getHot(request: BaseRequest) {
        // The request argument is not sent to the service; it only travels with the begin, finish
        // and failure events.
        netExecute.execute(apiDeviceService().getHot(),object :
            NetExecute.Callback<HotResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: HotResponse) {
                getInstance()?.onHotSuccess(data)
            }
        })
    }

}
