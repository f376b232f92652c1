/*
 * Fetches the list of record dates for one uid and hands the result to the Callback held in
 * instance. getRecordDateByUid takes the uid as a plain String, sends it to the service, and
 * passes that same String as the request argument to the begin, finish and failure hooks.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetRecordDateByUidPresenter : BasePresenter<GetRecordDateByUidPresenter.Callback>() {
    interface Callback : BaseCallback {
        /**
         * Each date comes as an unparsed String inside BaseNewResponse, and any parsing is up to
         * the implementer.
         */
        fun onGetRecordDateByUidSuccess(data: BaseNewResponse<List<String>>);
    }

    fun getRecordDateByUid(request: String) {
        netExecute.execute(
            apiDeviceService().getRecordDateByUid(request),
            object : NetExecute.Callback<BaseNewResponse<List<String>>> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseNewResponse<List<String>>) {
                    instance?.onGetRecordDateByUidSuccess(data)
                }
            })
    }
}
