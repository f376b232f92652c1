/*
 * Loads a page of banners from the device service and passes the BannerResponse to an attached
 * BannerCallback. The paging values come from GetBannerRequest, and the same request object goes
 * with the begin, finish and fail notifications.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.response.GetBannerRequest

class BannerPresenter : BasePresenter<BannerPresenter.BannerCallback>() {

    fun getBanner(request: GetBannerRequest) {
        // page, limit and tid are passed by position in that order, so they must stay in line with
        // the parameter order of getBanner on the service.
        netExecute.execute(
            apiDeviceService().getBanner(
                request.page,
                request.limit,
                request.tid
            ),
            object : NetExecute.Callback<BannerResponse> {

                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BannerResponse) {
                    instance?.onBannerSuccess(data)
                }
            })
    }

    interface BannerCallback : BaseCallback {
        fun onBannerSuccess(data: BannerResponse)
    }
}
