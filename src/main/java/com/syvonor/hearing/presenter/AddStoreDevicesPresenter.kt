/*
 * Asks the device service to add a device to a store and forwards the result to an attached
 * Callback. Only the store id and device name fields of the request are sent. The whole request
 * object still goes to the begin, finish and fail hooks, so the receiver can tell which call they
 * belong to.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.StoreDevicesRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class AddStoreDevicesPresenter : BasePresenter<AddStoreDevicesPresenter.Callback>() {

    fun addStoreDevices(request: StoreDevicesRequest) {
        // Both fields are read from the request at the moment the call is built, not when it runs.
        netExecute.execute(
            apiDeviceService().addStoreDevices(
                request.storeId,
                request.deviceName
            ),
            object : NetExecute.Callback<BaseResponse> {

                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onAddStoreDevices(data)
                }
            })
    }

    interface Callback : BaseCallback {
        fun onAddStoreDevices(data: BaseResponse)
    }
}
