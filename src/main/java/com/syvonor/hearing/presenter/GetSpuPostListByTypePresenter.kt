/*
 * Pages through posts for one SPU, filtered by type. The spuId, page and type fields of the
 * request become the service arguments, and the BaseResultResponse of HotPostListResponse goes to
 * the Callback. Each page is a separate call, and the presenter keeps no page counter, so the
 * caller supplies the next page number.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetSpuPostListByTypeRequest
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetSpuPostListByTypePresenter : BasePresenter<GetSpuPostListByTypePresenter.Callback>() {

    fun getSpuPostListByType(request: GetSpuPostListByTypeRequest) {
        netExecute.execute(
            apiDeviceService().getSpuPostListByType(
                request.spuId,
                request.page,
                request.type
            ), object : NetExecute.Callback<BaseResultResponse<HotPostListResponse>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResultResponse<HotPostListResponse>) {
                    // Only the data is passed on, so a receiver that appends pages must know from
                    // its own state which page this response answers.
                    instance?.onGetSpuPostListByTypeSuccess(data)
                }
            })
    }


    interface Callback : BaseCallback {
        fun onGetSpuPostListByTypeSuccess(data: BaseResultResponse<HotPostListResponse>)
    }

}
