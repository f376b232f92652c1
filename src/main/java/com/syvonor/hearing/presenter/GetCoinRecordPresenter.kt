/*
 * Looks up coin records for a single string argument and relays the network events to the callback
 * from getInstance(). The success hook receives RecordResponse directly rather than a
 * BaseNewResponse or BaseResultResponse wrapper. The string itself is the value passed with start,
 * finish and error events.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.RecordResponse

class GetCoinRecordPresenter : BasePresenter<GetCoinRecordPresenter.Callback>(){

    fun getCoinRecord(request: String) {
        getNetExecute().execute(apiDeviceService().getCoinRecord(request), object : NetExecute.Callback<RecordResponse> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, request)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, request)
            }

            override fun onSuccess(data: RecordResponse) {
                getInstance()?.onGetRecordSuccess(data)
            }
        })
    }

    interface Callback : BaseCallback {
        fun onGetRecordSuccess(data: RecordResponse)
    }
}
