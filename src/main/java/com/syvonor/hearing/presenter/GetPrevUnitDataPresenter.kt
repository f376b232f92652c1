/*
 * Calls the device service's getPrevUnitData with a unit id string and gives the
 * BaseNewResponse<GetCurrentTierResponse> to the attached Callback's onGetWrongQuestionSuccess.
 * The tag is null and the same source is reported on every call. As a result, overlapping calls
 * produce identical begin, finish and fail arguments, and a view cannot tell them apart by those
 * hooks.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetCurrentTierResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetPrevUnitDataPresenter: BasePresenter<GetPrevUnitDataPresenter.Callback>() {
    fun getPrevUnitData(unitId: String) {
        getNetExecute().execute(
            apiDeviceService().getPrevUnitData(unitId),
            object : NetExecute.Callback<BaseNewResponse<GetCurrentTierResponse>> {
                // the presenter itself, not this callback, is reported as the request source
                override fun onStart() {
                    getInstance()?.onRequestBegin(this@GetPrevUnitDataPresenter, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this@GetPrevUnitDataPresenter, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this@GetPrevUnitDataPresenter, e, null)
                }

                // As in the other presenters, nothing is delivered when getInstance() returns
                // null.
                override fun onSuccess(data: BaseNewResponse<GetCurrentTierResponse>) {
                    getInstance()?.onGetWrongQuestionSuccess(data)
                }
            }
        )
    }

    interface Callback: BaseCallback {
        fun onGetWrongQuestionSuccess(data: BaseNewResponse<GetCurrentTierResponse>)
    }
}
