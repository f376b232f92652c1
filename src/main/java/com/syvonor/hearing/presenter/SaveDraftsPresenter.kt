/*
 * Submits a drafts request to the device service and relays its progress and result to the
 * attached view. Events are dropped when no view is attached.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SaveDraftsPresenter : BasePresenter<SaveDraftsPresenter.Callback>() {

    fun saveDrafts(request: SaveDraftsRequest) {
        netExecute.execute(apiDeviceService().saveDrafts(request), object : NetExecute.Callback<BaseResponse> {
            override fun onStart() {
                // Unlike the other presenters here, the request is not passed as a tag. Null goes
                // to begin, finish and failure, so a view cannot use that argument to tell which
                // drafts call an event belongs to.
                instance?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseResponse) {
                instance?.onSaveDraftsSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onSaveDraftsSuccess(data: BaseResponse)
    }
}
