/*
 * Loads one page of a user's evaluations and delivers the EvaluationResponse to the view.
 * getEvaluationList takes uid and page directly rather than a request object, and forwards the
 * NetExecute events to the object from getInstance().
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.EvaluationResponse

/**
 *
 * Description: 我的评估
 */
class MyEvaluationListPresenter : BasePresenter<MyEvaluationListPresenter.EvaluationListCallback>() {


    interface EvaluationListCallback : BaseCallback {
        /**
         * 评估列表返回数据
         */
        fun onGetListSuccess(data: EvaluationResponse)
    }

    fun getEvaluationList(uid: String, page: Int) {
        netExecute.execute(
            apiDeviceService().getEvaluationList(uid, page),
            object : NetExecute.Callback<EvaluationResponse> {
                override fun onStart() {
                    // The page number, not a request, is passed with begin, finish and failure, so
                    // a call for page 2 reports 2 with each of those events.
                    getInstance()?.onRequestBegin(this, page)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, page)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, page)
                }

                override fun onSuccess(data: EvaluationResponse) {
                    getInstance()?.onGetListSuccess(data)
                }
            })
    }

}
