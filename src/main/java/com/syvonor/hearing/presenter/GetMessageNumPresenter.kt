/*
 * Asks the device service for the message count, with no parameters, and gives the result to the
 * attached Callback through onGetMessageNumSuccess. Each hook of the anonymous NetExecute.Callback
 * goes through getInstance(), so nothing is delivered while it returns null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetMessageNumResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * 描述：获取消息数量
 */
class GetMessageNumPresenter: BasePresenter<GetMessageNumPresenter.Callback>(){
    fun getMessageNum(){
        getNetExecute().execute(
            apiDeviceService().getMessageNum(),
            object : NetExecute.Callback<BaseResultResponse<GetMessageNumResponse>> {
                override fun onSuccess(data: BaseResultResponse<GetMessageNumResponse>) {
                    getInstance()?.onGetMessageNumSuccess(data)
                }

                override fun onStart() {
                    // A null tag is passed because this call takes no request object. The source
                    // reported is this anonymous callback, not the presenter.
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

            }
        )
    }

    interface Callback: BaseCallback{
        fun onGetMessageNumSuccess(data: BaseResultResponse<GetMessageNumResponse>)

    }
}
