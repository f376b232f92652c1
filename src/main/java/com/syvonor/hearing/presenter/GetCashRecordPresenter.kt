/*
 * Fetches cash records for a string key and passes the resulting RecordResponse to the attached
 * view. The same string is also the tag given to the begin, finish and fail hooks, letting
 * listeners match events to the key they asked for.
 */
package com.syvonor.hearing.presenter

import android.util.Log
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.RecordResponse

class GetCashRecordPresenter : BasePresenter<GetCashRecordPresenter.Callback>() {
    fun getCashRecord(request : String) {
        getNetExecute()
            .execute(apiDeviceService().getCashRecord(request),object : NetExecute.Callback<RecordResponse>{
                override fun onStart() {
                    getInstance()?.onRequestBegin(this,request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this,request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this,e,request)
                }

                override fun onSuccess(data: RecordResponse) {
                    // Logs the number of entries in data.data under the tag "TAG" before
                    // forwarding. This read runs on every success, even when getInstance() returns
                    // null.
                    Log.d("TAG","这里走了吗"+data.data.size)
                    getInstance()?.onGetCashRecordSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback{
        fun onGetCashRecordSuccess(data: RecordResponse)
    }
}
