/*
 * Deletes an archive record through the shared executor and reports each stage of the call to the
 * attached view callback, which extends BaseCallback with one success method.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class DeleteArchiveByAudiogramIdPresenter :
    BasePresenter<DeleteArchiveByAudiogramIdPresenter.Callback?>() {
    fun deleteArchiveByAudiogramId(request: BaseRequest) {
        netExecute.execute(
            apiDeviceService().deleteArchiveByAudiogramId(request.mobile),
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

                override fun onSuccess(data: BaseResponse) {
                    // When getInstance() returns null, the ?. call drops this reply without
                    // raising an error.
                    getInstance()?.onDeleteArchiveByAudiogramIdSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onDeleteArchiveByAudiogramIdSuccess(data: com.syvonor.hearing.response.baseresponse.BaseResponse) //删除建档接口
    }
}
