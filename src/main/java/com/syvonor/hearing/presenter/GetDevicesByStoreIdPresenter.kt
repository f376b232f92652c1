/*
 * Declares only the callback contract for store device results. No method in this class sends a
 * request or calls onGetDevicesByStoreIdSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.response.StoreDevicesResponse

class GetDevicesByStoreIdPresenter : BasePresenter<GetDevicesByStoreIdPresenter.Callback>() {
    interface Callback : BaseCallback {
        fun onGetDevicesByStoreIdSuccess(data: StoreDevicesResponse)
    }
}
