/*
 * Sends a store id and uid to the map endpoint and reports the plain BaseResponse to the view. map
 * starts the call through netExecute, and an anonymous callback forwards each of its events to the
 * object from getInstance(), skipping it when that is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.request.MapRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class MapPresenter : BasePresenter<MapPresenter.Callback>() {

    interface Callback : BaseCallback {
        /**
         * 地图请求返回数据
         */
        fun onMapSuccess(data: BaseResponse)
    }

    fun map(request: MapRequest) {
        // Only storeId and uid are taken from the request, and they are passed positionally in
        // that order.
        netExecute.execute(
            apiDeviceService().map(request.storeId,request.uid),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    getInstance()?.onMapSuccess(data)
                }
            })
    }
}
