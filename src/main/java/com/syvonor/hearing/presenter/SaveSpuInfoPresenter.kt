/*
 * Sends a SaveSpuInfoRequest to the device service and mirrors its start, finish, error and
 * success events onto the attached view through the Callback interface below.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveSpuInfoRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SaveSpuInfoPresenter : BasePresenter<SaveSpuInfoPresenter.Callback>() {

    fun saveSpuInfo(request: SaveSpuInfoRequest) {
        netExecute.execute(apiDeviceService().saveSpuInfo(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                // The error arrives as a plain string and is passed on unchanged, together with
                // the request that failed.
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onSaveSpuInfoSuccess(data)
            }

        })
    }

    /**
     * A view implements this, on top of the shared BaseCallback events, to receive the save
     * result.
     */
    interface Callback : BaseCallback {
        fun onSaveSpuInfoSuccess(data: BaseResponse)

    }
}
