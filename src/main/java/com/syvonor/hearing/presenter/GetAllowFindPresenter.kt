/*
 * Reads a user setting for a mobile number from the device API and returns it to the attached view
 * as an ApiUserSetting. netExecute runs the call and drives the anonymous callback, whose hooks
 * relay to instance through safe calls with a null tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.ApiUserSetting

class GetAllowFindPresenter : BasePresenter<GetAllowFindPresenter.Callback>() {

    interface Callback : BaseCallback {
        /**
         * onDataSuccess is the only path by which the view receives the setting, while errors
         * arrive as a string through onFail.
         */
        fun onDataSuccess(data: ApiUserSetting)
    }

    fun getAllowFind(request: BaseRequest) {
        netExecute
                .execute(
                        apiDeviceService().getAllowFind(request.mobile),
                        object : NetExecute.Callback<ApiUserSetting> {
                            override fun onStart() {
                                instance?.onRequestBegin(this, null)
                            }

                            override fun onFinish() {
                                instance?.onRequestFinish(this, null)
                            }

                            override fun onError(e: String) {
                                instance?.onFail(this, e, null)
                            }

                            override fun onSuccess(data: ApiUserSetting) {
                            instance?.onDataSuccess(data)


                            }

                        }
                )
    }

}
