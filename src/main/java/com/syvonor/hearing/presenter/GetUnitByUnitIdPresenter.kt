/*
 * Looks up a unit by its string id and passes lifecycle events and the list reply to the view from
 * getInstance. The base hooks get the anonymous callback and a null tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.response.GetUnitByUnitIdResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetUnitByUnitIdPresenter : BasePresenter<GetUnitByUnitIdPresenter.Callback>() {

    /**
     * unitId goes to getUnitByUnitId as it is and is not kept, so the hooks cannot report which id
     * failed.
     */
    fun getUnitByUnitId(unitId: String) {
        //创建装有回调的请求
            getNetExecute().execute(apiDeviceService().getUnitByUnitId(unitId), object :
            //回调
            NetExecute.Callback<BaseNewResponse<List<GetUnitByUnitIdResponse>>> {

            override fun onStart() {
                // Inside the object expression, this refers to the NetExecute callback, and the
                // tag is null.
                getInstance()?.onRequestBegin(this,null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this,null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this,e,null)
            }

            override fun onSuccess(data: BaseNewResponse<List<GetUnitByUnitIdResponse>>) {
                // The element type matches what GetWrongQuestionPresenter delivers, so both
                // replies share GetUnitByUnitIdResponse.
                getInstance()?.onGetUnitByUnitIdSuccess(data)
            }

        })
}


    interface Callback : BaseCallback {
        //加载成功
        fun onGetUnitByUnitIdSuccess(data: BaseNewResponse<List<GetUnitByUnitIdResponse>>)

    }


}
