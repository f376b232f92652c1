/*
 * Deletes one hearing record on the server by id through apiDeviceService and reports the
 * request's progress to the callback held in instance. Start, finish and failure go to the shared
 * BaseCallback hooks with the id attached, and success goes to onRemoveHearingRecordSuccess.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseResponse

class RemoveHearingRecordPresenter : BasePresenter<RemoveHearingRecordPresenter.Callback>() {

    fun removeHearingRecord(translationRecordId: String) {
        netExecute.execute(
            apiDeviceService().removeHearingRecord(translationRecordId),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, translationRecordId)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, translationRecordId)
                }

                override fun onError(e: String) {
                    // onStart and onFinish pass the anonymous callback object as the source, but
                    // this handler passes the presenter itself.
                    instance?.onFail(this@RemoveHearingRecordPresenter, e, translationRecordId)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onRemoveHearingRecordSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        /**
         * It has an empty default body, so an implementer need not override it.
         */
        fun onRemoveHearingRecordSuccess(data: BaseResponse) {}
    }
}
