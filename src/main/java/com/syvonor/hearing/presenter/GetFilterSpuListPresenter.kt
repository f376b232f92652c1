/*
 * Fetches a filtered spu list by sending the whole GetFilterSpuListRequest to the service, then
 * passes the FiterateResponse to the attached Callback. It yields the same response type as the
 * keyword presenter but through onGetFilterSpuListSuccess, so a single view can implement both
 * callbacks and still tell the two results apart. Start, finish and error events reach the
 * BaseCallback hooks with a null request argument.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.GetFilterSpuListRequest
import com.syvonor.hearing.response.FiterateResponse

/**
 * 获取筛选出来的sup
 */
class GetFilterSpuListPresenter : BasePresenter<GetFilterSpuListPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onGetFilterSpuListSuccess(data: FiterateResponse)
    }


    fun getFilterSpuList(request: GetFilterSpuListRequest) {
        getNetExecute().execute(apiDeviceService().getFilterSpuList(request),
            object : NetExecute.Callback<FiterateResponse> {
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

                override fun onSuccess(data: FiterateResponse) {
                    getInstance()?.onGetFilterSpuListSuccess(data)
                }
            })
    }

}
