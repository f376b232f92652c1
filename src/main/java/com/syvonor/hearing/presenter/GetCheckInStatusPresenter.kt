/*
 * Sends a prebuilt okhttp RequestBody to fetch check-in status and reports the outcome to the
 * attached view. The caller must build the body, and this presenter neither reads nor changes it.
 * The same RequestBody object is passed back as the tag to the begin, finish and fail hooks.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetCheckInStatusResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import okhttp3.RequestBody

class GetCheckInStatusPresenter : BasePresenter<GetCheckInStatusPresenter.Callback>() {

    fun getCheckInStatus(request: RequestBody) {
        getNetExecute()
            .execute(apiDeviceService().getCheckInStatus(request),
                object : NetExecute.Callback<BaseNewResponse<GetCheckInStatusResponse>> {
                    override fun onStart() {
                        getInstance()?.onRequestBegin(this, request)
                    }

                    override fun onFinish() {
                        getInstance()?.onRequestFinish(this, request)
                    }

                    override fun onError(e: String) {
                        getInstance()?.onFail(this, e, request)
                    }

                    override fun onSuccess(data: BaseNewResponse<GetCheckInStatusResponse>) {
                        getInstance()?.onGetCheckInStatusSuccess(data)
                    }
                })
    }

    /**
     * Callback adds only the success hook. Start, finish and error reach the view through
     * onRequestBegin, onRequestFinish and onFail from BaseCallback.
     */
    interface Callback : BaseCallback {
        fun onGetCheckInStatusSuccess(data: BaseNewResponse<GetCheckInStatusResponse>)
    }
}
