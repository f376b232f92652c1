package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.RegisterActivityRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class UnRegisterActivityPresenter() : BasePresenter<UnRegisterActivityPresenter.Callback>() {

    /**
     *取消报名证折
     */
    fun unRegisterActivity(request: RegisterActivityRequest){

        // The screen holds the activity's id (activityId), which the path takes. The !! throws
        // when it is null, before any request starts, so no callback fires at all.
        netExecute.execute(apiDeviceService().unRegisterActivity(request.activityId!!),object : NetExecute.Callback<BaseResponse> {

            override fun onStart() {
                // Null is passed as the request tag in every callback, and this is the anonymous
                // callback object, not the presenter.
                instance?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onUnRegisterActivitySuccess(data)
            }
        })


    }


    interface Callback: BaseCallback {

        fun onUnRegisterActivitySuccess(data: BaseResponse)
    }


}
