/*
 * Loads ongoing activities through the device API, taking no arguments, and hands the wrapped list
 * back to the attached view. netExecute runs the call and invokes the anonymous callback's hooks.
 * Each hook reaches the view through a safe call on instance, so a detached view misses the event.
 * Begin, finish and failure are reported through BaseCallback with a null tag, while success goes
 * to the presenter's own Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetActivityOnGoingResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetActivityOnGoingPresenter : BasePresenter<GetActivityOnGoingPresenter.Callback>() {

    interface Callback : BaseCallback {
        /**
         * The list stays inside BaseNewResponse, so the view receives the whole envelope rather
         * than a bare list.
         */
        fun onGetActivityOnGoingSuccess(data: BaseNewResponse<List<GetActivityOnGoingResponse>>)
    }

    fun getActivityOnGoing() {
        netExecute
                .execute(
                        apiDeviceService().getActivityOnGoing(),
                        object : NetExecute.Callback<BaseNewResponse<List<GetActivityOnGoingResponse>>> {
                            override fun onStart() {
                                instance?.onRequestBegin(this, null)
                            }

                            override fun onFinish() {
                                instance?.onRequestFinish(this, null)
                            }

                            override fun onError(e: String) {
                                instance?.onFail(this, e, null)
                            }

                            override fun onSuccess(data: BaseNewResponse<List<GetActivityOnGoingResponse>>) {
                            instance?.onGetActivityOnGoingSuccess(data)


                            }

                        }
                )
    }

}
