/*
 * Uploads a store's device list and forwards the call's start, finish, failure and success to the
 * attached RegisterCallback view. Each event is skipped when no view is attached.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.bean.DeviceMyBean
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SaveDevicesPresenter : BasePresenter<SaveDevicesPresenter.RegisterCallback>() {

    fun saveDevices(storeId: String, request: List<DeviceMyBean>) {
        // The store id only travels to the service. The callbacks below echo back just the device
        // list, so a view matching an event to its call sees the list and not the store.
        netExecute.execute(apiDeviceService().saveDevices(storeId, request), object : NetExecute.Callback<BaseResponse> {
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
                instance?.onSaveDevicesSuccess(data)
            }

        })
    }

    interface RegisterCallback : BaseCallback {
        fun onSaveDevicesSuccess(data: BaseResponse)
    }
}
