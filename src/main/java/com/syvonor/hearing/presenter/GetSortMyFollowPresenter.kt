/*
 * Sends a SortMyFollowRequest to the device service and relays the response and lifecycle events
 * to the Callback held in instance. The whole request goes to getSortMyFollow, but the begin,
 * finish and failure hooks get null as their request argument, so the request does not come back
 * with those events.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SortMyFollowRequest
import com.syvonor.hearing.response.GetSortMyFollowResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetSortMyFollowPresenter : BasePresenter<GetSortMyFollowPresenter.Callback>()
{
    interface Callback : BaseCallback
    {
        // On success, a single GetSortMyFollowResponse wrapped in BaseResultResponse is passed
        // through unchanged.
        fun onGetSortMyFollowSuccess(data: BaseResultResponse<GetSortMyFollowResponse>);
    }

    fun getSortMyFollow(request: SortMyFollowRequest)
    {
        netExecute.execute(
            apiDeviceService().getSortMyFollow(request),
            object : NetExecute.Callback<BaseResultResponse<GetSortMyFollowResponse>>
            {
                override fun onStart()
                {
                    instance?.onRequestBegin(this, null)
                }

                override fun onFinish()
                {
                    instance?.onRequestFinish(this, null)
                }

                override fun onError(e: String)
                {
                    // Only the error text reaches onFail here, with no request attached.
                    instance?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseResultResponse<GetSortMyFollowResponse>)
                {
                    instance?.onGetSortMyFollowSuccess(data)
                }
            })
    }
}
