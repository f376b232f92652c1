/*
 * Requests wrong questions for a string unit id and relays lifecycle events and the list reply to
 * the view that getInstance returns. The base hooks receive the anonymous callback object and a
 * null tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetUnitByUnitIdResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetWrongQuestionPresenter : BasePresenter<GetWrongQuestionPresenter.Callback>() {

    /**
     * unitId is forwarded unchanged to getWrongQuestion. The reply type is the same list of
     * GetUnitByUnitIdResponse that GetUnitByUnitIdPresenter delivers.
     */
    fun getWrongQuestion(unitId: String) {
        //创建装有回调的请求
            getNetExecute().execute(apiDeviceService().getWrongQuestion(unitId), object :
            //回调
            NetExecute.Callback<BaseNewResponse<List<GetUnitByUnitIdResponse>>> {

            override fun onStart() {
                // this inside the object expression is the NetExecute callback, and no request
                // value is attached.
                getInstance()?.onRequestBegin(this,null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this,null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this,e,null)
            }

            override fun onSuccess(data: BaseNewResponse<List<GetUnitByUnitIdResponse>>) {
                getInstance()?.onGetWrongQuestionSuccess(data)
            }

        })
}


    /**
     * A view implements this hook along with the begin, finish and fail hooks from BaseCallback.
     */
    interface Callback : BaseCallback {
        //加载成功
        fun onGetWrongQuestionSuccess(data: BaseNewResponse<List<GetUnitByUnitIdResponse>>)

    }


}
