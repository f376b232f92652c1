/*
 * Fetches the devices tied to a store and hands the response to a registered Callback. Only the
 * mobile field of the BaseRequest reaches the service call. The other hooks pass null as request
 * context, and every forward is dropped while instance is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.DevicesByStoreResponse

/**
 * Desc : 获取当前门店下的设备
 */
class GetStoreDevicePresenter : BasePresenter<GetStoreDevicePresenter.Callback>() {

    fun getStoreDevice(request: BaseRequest){
        netExecute.execute(apiDeviceService().getDevicesByStoreId(request.mobile),object : NetExecute.Callback<DevicesByStoreResponse> {
            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onStart() {
                instance?.onRequestBegin(this, null)
            }

            override fun onSuccess(data: DevicesByStoreResponse) {
                instance?.onGetStoreDevice(data)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }

        })
    }

    /**
     * onGetStoreDevice receives the raw DevicesByStoreResponse, which is not wrapped in a base
     * response type like the other presenters use.
     */
    interface Callback : BaseCallback {
        fun onGetStoreDevice(data: DevicesByStoreResponse)
    }
}
