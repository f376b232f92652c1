/*
 * Requests badge data for the value in the request's mobile field and gives the ApiGetBadge result
 * to the attached Callback's onDataSuccess. Hooks go through getInstance() and are skipped when it
 * returns null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.ApiGetBadge

/**
 * 描述：获取我的徽章
 */
class GetMyBadgePresenter : BasePresenter<GetMyBadgePresenter.Callback>() {
    fun getBadge(request : BaseRequest) {
        getNetExecute().execute(
            apiDeviceService().getBadge(request.mobile),
            object : NetExecute.Callback<ApiGetBadge> {
                override fun onSuccess(data: ApiGetBadge) {
                    // ApiGetBadge arrives as it is, not wrapped in a BaseNewResponse or
                    // BaseResultResponse like the other presenters' results.
                    getInstance()?.onDataSuccess(data = data)
                }

                override fun onStart() {
                    // The request is not passed as the tag, so begin, finish and fail carry null.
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

    interface Callback : BaseCallback {
        fun onDataSuccess(data: ApiGetBadge)
    }
}
