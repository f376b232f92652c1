/*
 * Adds or changes an appeal by sending a prebuilt RequestBody, then relays progress to the
 * attached Callback. Start, finish and error reach the BaseCallback hooks with the body, and a
 * successful BaseResponse reaches onAddOrChangeAppealSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse
import okhttp3.RequestBody

//添加或者修改申诉
class AddOrChangeAppealPresenter : BasePresenter<AddOrChangeAppealPresenter.Callback>() {
    interface Callback : BaseCallback {
        fun onAddOrChangeAppealSuccess(data: BaseResponse)
    }

    fun addOrChangeAppeal(request: RequestBody) {
        netExecute.execute(
            apiDeviceService().addOrChangeAppeal(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    // Here the presenter itself is passed as the source, while onStart and onError
                    // pass the anonymous callback object.
                    instance?.onRequestFinish(this@AddOrChangeAppealPresenter, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onAddOrChangeAppealSuccess(data)
                }
            }
        )
    }
}
