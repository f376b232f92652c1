/*
 * Fetches a page of inspiration items and reports each request stage to the listener in Instance.
 * getInspirationList sends only the page value of a GetListByTopicIdRequest to the service.
 * Success brings a BasePageResponse of items inside BaseResultResponse. The request is not used as
 * the tag, so begin, finish and fail all receive null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetListByTopicIdRequest
import com.syvonor.hearing.response.GetInspirationListResponse
import com.syvonor.hearing.response.baseresponse.BasePageResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

/**
 * 获取灵感列表
 */
class GetInspirationListPresenter : BasePresenter<GetInspirationListPresenter.Callback>() {

    fun getInspirationList(request: GetListByTopicIdRequest) {
        getNetExecute().execute(
            apiDeviceService().getInspirationList(request.page!!), object : NetExecute.Callback<BaseResultResponse<BasePageResponse<GetInspirationListResponse>>> {
                override fun onStart() {
                    // Null is passed instead of the request, so a listener cannot tell two page
                    // loads apart by their tag.
                    Instance?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    Instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    Instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseResultResponse<BasePageResponse<GetInspirationListResponse>>) {
                    // The paged wrapper is delivered as it was received, and this presenter keeps
                    // no page state between calls.
                    Instance?.onGetInspirationListSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onGetInspirationListSuccess(data: BaseResultResponse<BasePageResponse<GetInspirationListResponse>>)
    }
}
