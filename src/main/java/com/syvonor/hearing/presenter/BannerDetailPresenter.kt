/*
 * Fetches banner detail through the device service and hands the parsed BannerDetailResponse to an
 * attached Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.BannerDetailResponse

class BannerDetailPresenter : BasePresenter<BannerDetailPresenter.Callback>() {

    fun getBannerDetail(request: BaseRequest) {
        // Only the mobile field of the BaseRequest is sent. The full request is kept as the
        // context object passed to the begin, finish and fail hooks.
        netExecute.execute(apiDeviceService().getBannerDetail(request.mobile),
            object : NetExecute.Callback<BannerDetailResponse> {

                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BannerDetailResponse) {
                    // A success goes to onDetailSuccess, and with no Callback attached the ?. call
                    // discards it.
                    instance?.onDetailSuccess(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onDetailSuccess(data: BannerDetailResponse)
    }
}
