/*
 * Fetches the app version from the device service and relays the outcome to the attached Callback.
 * getVersion passes the request to the network executor and forwards each NetExecute event to
 * instance when one is set. With no callback attached, results are dropped.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.ApiAppVersion
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetAppVersionPresenter : BasePresenter<GetAppVersionPresenter.Callback>() {
    fun getVersion() {
        this.getNetExecute().execute(apiDeviceService().getVersion(), object : NetExecute.Callback<BaseNewResponse<ApiAppVersion>> {
            override fun onSuccess(data: BaseNewResponse<ApiAppVersion>) {
                // Success goes to this file's own callback method, while start, finish and error
                // use the generic BaseCallback hooks with a null tag.
                instance?.onGetVersionSuccess(data)
            }

            override fun onStart() {
                instance?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetVersionSuccess(data: BaseNewResponse<ApiAppVersion>)
    }
}
