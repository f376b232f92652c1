/*
 * Requests the appeals list for a store id and delivers the whole BaseNewResponse, list included,
 * to onGetAppealsByStoreIdSuccess. Every lifecycle event carries the store id string as its tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.AppealsResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetAppealsByStoreIdPresenter : BasePresenter<GetAppealsByStoreIdPresenter.Callback>() {
    fun getAppealsByStoreId(request: String) {
        this.getNetExecute().execute(apiDeviceService().getAppealsByStoreId(request), object : NetExecute.Callback<BaseNewResponse<List<AppealsResponse>>> {
            override fun onSuccess(data: BaseNewResponse<List<AppealsResponse>>) {
                // The response is passed on as received, so an empty list or other contents are
                // left for the callback to check.
                instance?.onGetAppealsByStoreIdSuccess(data)
            }

            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                // Because of instance?., nothing is reported when no callback is attached.
                instance?.onFail(this, e, request)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetAppealsByStoreIdSuccess(data: BaseNewResponse<List<AppealsResponse>>)
    }
}
