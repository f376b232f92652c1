/*
 * Loads the region list grouped by first letter and hands the LocationResponse to the view.
 * getLocation sends no query values, because the service call takes no arguments, and the request
 * is only attached to the begin, finish and failure events.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.LocationResponse

/**
 * 定位
 */
class LocationPresenter : BasePresenter<LocationPresenter.Callback>() {

    interface Callback : BaseCallback {
        /**
         * 按首字母分组的地区数据
         */
        fun onLocationSuccess(data: LocationResponse)
    }

    fun getLocation(request: BaseRequest) {
        netExecute.execute(
            apiDeviceService().getAreaGroupedByFirstLetter(),
            object : NetExecute.Callback<LocationResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                // Success is the only event routed to a location-specific method; the rest use the
                // shared handlers, and nothing is done when getInstance() returns null.
                override fun onSuccess(data: LocationResponse) {
                    getInstance()?.onLocationSuccess(data)
                }
            })
    }
}
