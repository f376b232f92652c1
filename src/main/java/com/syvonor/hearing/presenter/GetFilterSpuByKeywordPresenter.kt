/*
 * Fetches a filtered spu result by passing the mobile field of a BaseRequest to
 * getFilterSpuByKeyword, then forwards the FiterateResponse to the attached Callback. Start,
 * finish and error events reach the BaseCallback hooks with null as the request argument. Success
 * is routed to onGetFilterSpuByKeywordSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.FiterateResponse

/**
 *  获取筛选出来的sup
 */
class GetFilterSpuByKeywordPresenter : BasePresenter<GetFilterSpuByKeywordPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onGetFilterSpuByKeywordSuccess(data: FiterateResponse)
    }

    fun getFilterSpuByKeyword(request: BaseRequest) {
        // The value sent to the service comes from request.mobile, so a BaseRequest built for this
        // call must carry the keyword in that field.
        getNetExecute().execute(apiDeviceService().getFilterSpuByKeyword(request.mobile),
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
                    getInstance()?.onGetFilterSpuByKeywordSuccess(data)
                }
            })
    }

}
