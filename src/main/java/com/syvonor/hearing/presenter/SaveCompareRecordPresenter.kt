/*
 * Sends a list of compare records to the device service and relays the call's progress to the view
 * attached as the presenter's instance. Each of the anonymous callback's four events is forwarded
 * through a null-safe call, so an event that arrives while no view is attached is dropped.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveCompareList
import com.syvonor.hearing.response.SaveCompareRecordResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class SaveCompareRecordPresenter : BasePresenter<SaveCompareRecordPresenter.Callback>() {

    fun saveCompareRecord(request: List<SaveCompareList>) {
        netExecute.execute(apiDeviceService().saveCompareRecord(request), object : NetExecute.Callback<BaseNewResponse<SaveCompareRecordResponse>> {
            override fun onStart() {
                // The request list goes along as a tag, so a view running several calls can tell
                // which one began, finished or failed.
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseNewResponse<SaveCompareRecordResponse>) {
                instance?.onSaveCompareRecordSuccess(data)
            }

        })
    }

    interface Callback : BaseCallback {
        fun onSaveCompareRecordSuccess(data: BaseNewResponse<SaveCompareRecordResponse>)
    }
}
