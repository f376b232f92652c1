/*
 * Queries history times for a session id and forwards each request stage to the listener in
 * Instance. The id is sent to getHistoryTimeByUid and reused as the tag for begin, finish and
 * fail. Unlike the other presenters here, the success payload is GetHistoryTimeByUidResponse
 * itself, not wrapped in BaseNewResponse or BaseResultResponse.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetHistoryTimeByUidResponse

/**
 * Title: 按用户查询历史时间
 */
class GetHistoryTimeByUidPresenter : BasePresenter<GetHistoryTimeByUidPresenter.Callback>() {
    
    /**
     * The sessionId is forwarded unchanged to the service call and to all three lifecycle hooks.
     */
    fun getHistoryTimeByUid(sessionId: String) {
        getNetExecute().execute(
            apiDeviceService().getHistoryTimeByUid(sessionId), object : NetExecute.Callback<GetHistoryTimeByUidResponse> {
                override fun onStart() {
                    Instance?.onRequestBegin(this, sessionId)
                }

                override fun onFinish() {
                    Instance?.onRequestFinish(this, sessionId)
                }

                override fun onError(e: String) {
                    Instance?.onFail(this, e, sessionId)
                }

                override fun onSuccess(data: GetHistoryTimeByUidResponse) {
                    // The response reaches the listener exactly as NetExecute returns it, with no
                    // unwrapping step.
                    Instance?.onGetHistoryTimeByUidSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onGetHistoryTimeByUidSuccess(data: GetHistoryTimeByUidResponse)
    }
}
