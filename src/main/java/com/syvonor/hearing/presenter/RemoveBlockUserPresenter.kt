/*
 * Sends a block-user request to the removeBlockUser endpoint of the device service and relays the
 * network events to the attached view. Start, finish and error receive null in place of the
 * request, and success hands over the base response.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BlockUserRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class RemoveBlockUserPresenter : BasePresenter<RemoveBlockUserPresenter.Callback>() {
    fun removeBlockUser(request: BlockUserRequest) {
        netExecute.execute(
            apiDeviceService().removeBlockUser(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    // With null as the last argument, the anonymous callback object is the only
                    // value passed here that identifies this call.
                    instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onRemoveBlockUserSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onRemoveBlockUserSuccess(data: BaseResponse)
    }
}
