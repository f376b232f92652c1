/*
 * Sends a GetHearingSyncListResponse to the device service's addAndUpdate endpoint through the
 * shared netExecute. Each NetExecute event goes to the attached callback held in instance. Start,
 * failure and finish go to the BaseCallback hooks along with this listener and the request, and
 * success goes to onAddAndUpdateSuccess. Because of the safe call, nothing is delivered when
 * instance is null. onFail only receives non-HTTP errors, since NetExecute handles HTTP status
 * failures itself.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse

class AddAndUpdatePresenter : BasePresenter<AddAndUpdatePresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onAddAndUpdateSuccess(data: BaseResponse)
    }

    fun addAndUpdate(request: GetHearingSyncListResponse) {
        netExecute.execute(
            apiDeviceService().addAndUpdate(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onAddAndUpdateSuccess( data)
                }
            }
        )
    }

}
