/*
 * Fetches activities for a location through the device API and returns the wrapped result to the
 * attached view. Only the latitude and longitude of the GetActivityUncomingRequest are read, and
 * they are sent as two separate arguments. The request object itself goes neither to the API nor
 * to the BaseCallback hooks, which get a null tag. Each hook reaches the view through a safe call
 * on instance, so nothing is delivered when no view is attached.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetActivityUncomingRequest
import com.syvonor.hearing.response.GetActivityUncomingResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetActivityUncomingPresenter : BasePresenter<GetActivityUncomingPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onGetActivityUncomingSuccess(data: BaseNewResponse<GetActivityUncomingResponse>)
    }

    fun getActivityUncoming(request: GetActivityUncomingRequest) {
        netExecute
                .execute(
                        apiDeviceService().getActivityUncoming(request.latitude,request.longitude),
                        object : NetExecute.Callback<BaseNewResponse<GetActivityUncomingResponse>> {
                            override fun onStart() {
                                instance?.onRequestBegin(this, null)
                            }

                            override fun onFinish() {
                                instance?.onRequestFinish(this, null)
                            }

                            override fun onError(e: String) {
                                instance?.onFail(this, e, null)
                            }

                            override fun onSuccess(data: BaseNewResponse<GetActivityUncomingResponse>) {

                            instance?.onGetActivityUncomingSuccess(data)
                                
                            }

                        }
                )
    }

}
