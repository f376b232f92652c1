/*
 * Saves a collect entry described by SaveCollectRequest through apiDeviceService. The request
 * object is attached to the shared begin, finish and failure hooks of BaseCallback, and the server
 * response is sent to onSaveCollectSuccess on the callback held in instance.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveCollectRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SaveCollectPresenter : BasePresenter<SaveCollectPresenter.Callback>() {

    fun saveCollect(request: SaveCollectRequest) {
        netExecute.execute(
            apiDeviceService().saveCollect(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    // Only the response reaches onSaveCollectSuccess, so a receiver that needs the
                    // original request must keep it from onRequestBegin or in its own state.
                    instance?.onSaveCollectSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onSaveCollectSuccess(data: BaseResponse)
    }
}
