/*
 * Sends a list of ids to apiDeviceService to remove SPU recommendations in one request and relays
 * the outcome to the callback in instance. Begin, finish and failure events go through the shared
 * BaseCallback hooks carrying the same list, and success goes to onRemoveSpuRecommendByIdsSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class RemoveSpuRecommendByIdsPresenter : BasePresenter<RemoveSpuRecommendByIdsPresenter.Callback>() {

    fun removeSpuRecommendByIds(request: List<String>) {
        netExecute.execute(
            apiDeviceService().removeSpuRecommendByIds(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    // Because of the safe call, no event is delivered while instance is null. The
                    // same holds for every handler here.
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onRemoveSpuRecommendByIdsSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onRemoveSpuRecommendByIdsSuccess(data: BaseResponse)
    }
}
