/*
 * Fetches listening activities and passes the list result to the view's Callback. netExecute runs
 * the parameterless service call. Start, finish and error go to the BaseCallback hooks with a null
 * request, and success delivers the BaseNewResponse list to onQueryListeningActivitySuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.QueryListeningActivityResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class QueryListeningActivityPresenter :BasePresenter<QueryListeningActivityPresenter.Callback>() {

    fun queryListeningActivity() {
        netExecute.execute(
            apiDeviceService().queryListeningActivity(),
            object : NetExecute.Callback<BaseNewResponse<List<QueryListeningActivityResponse>>> {
                override fun onStart() {
                    // The labelled this@QueryListeningActivityPresenter passes the presenter
                    // itself to the hooks, not the anonymous listener. The request is null because
                    // queryListeningActivity sends none.
                    getInstance()?.onRequestBegin(this@QueryListeningActivityPresenter, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this@QueryListeningActivityPresenter, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this@QueryListeningActivityPresenter, e, null)
                }

                // The list stays inside the BaseNewResponse wrapper, so the view has to unwrap it
                // and handle an empty or absent list.
                override fun onSuccess(data: BaseNewResponse<List<QueryListeningActivityResponse>>) {
                    getInstance()?.onQueryListeningActivitySuccess(data)
                }

            }
        )
    }

    interface Callback: BaseCallback {
        fun onQueryListeningActivitySuccess(data: BaseNewResponse<List<QueryListeningActivityResponse>>)
    }
}
