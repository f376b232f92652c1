/*
 * Loads one hearing record by a string key and reports the outcome to the listener in Instance.
 * The key is sent through getHearingRecord and reused as the tag for begin, finish and fail.
 * Success delivers a single GetHearingRecordListResponse wrapped in BaseNewResponse, which is the
 * same item type that the list presenter returns inside a List.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetHearingRecordListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

/**
 * Title: 获取听力记录
 */
class GetHearingRecordPresenter : BasePresenter<GetHearingRecordPresenter.Callback>() {
    
    /**
     * The string goes straight to the service call, and it is not checked for being blank or for
     * its format here.
     */
    fun getHearingRecord(request: String) {
        getNetExecute().execute(
            apiDeviceService().getHearingRecord(request), object : NetExecute.Callback<BaseNewResponse<GetHearingRecordListResponse>> {
                override fun onStart() {
                    Instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    Instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    // Failures are tagged with the key, so a listener can match the error to the
                    // record that was asked for.
                    Instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<GetHearingRecordListResponse>) {
                    Instance?.onGetHearingRecordSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * Unlike the callback of the list presenter, this one receives one record rather than a
         * List.
         */
        fun onGetHearingRecordSuccess(data: BaseNewResponse<GetHearingRecordListResponse>)
    }
}
