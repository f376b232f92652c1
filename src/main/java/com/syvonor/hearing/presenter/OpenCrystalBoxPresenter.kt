/*
 * Posts a request to open a crystal box and relays the outcome to the view's Callback. netExecute
 * runs the service call and reports through an anonymous listener. Start, finish and error go to
 * the BaseCallback hooks, and success goes to onOpenCrystalBoxSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

class OpenCrystalBoxPresenter: BasePresenter<OpenCrystalBoxPresenter.Callback>(){

    /**
     * The caller builds the RequestBody. The same body object is then passed to each hook as the
     * request tag.
     */
    fun openCrystalBox(request: RequestBody){
        netExecute.execute(
            apiDeviceService().openCrystalBox(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                // Only a plain BaseResponse comes back, with no payload type, so the view judges
                // the outcome from it alone.
                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onOpenCrystalBoxSuccess(data)
                }
            }
        )
    }

    interface Callback: BaseCallback {
        fun onOpenCrystalBoxSuccess(data: BaseResponse)
    }
}
