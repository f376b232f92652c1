/*
 * Submits an UpdateCompareRecordRequest through updateCompareRecord and reports the call's phases
 * to the Callback in instance. Unlike the BaseResponse presenters, success yields a
 * BaseNewResponse wrapping a list of GetSpuCompareDeatilDetail. onUpdateCompareRecordSuccess
 * receives it unchanged, so any unpacking of the list happens in the listener.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.UpdateCompareRecordRequest
import com.syvonor.hearing.response.GetSpuCompareDeatilDetail
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class UpdateCompareRecordPresenter() : BasePresenter<UpdateCompareRecordPresenter.Callback>() {

    fun updateCompareRecord(request: UpdateCompareRecordRequest){

        netExecute.execute(apiDeviceService().updateCompareRecord(request),object : NetExecute.Callback<BaseNewResponse<List<GetSpuCompareDeatilDetail>>> {

            override fun onStart() {
                instance?.onRequestBegin(this, request)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, request)
            }

            // The error arrives as a String and is passed on together with the request, so the
            // listener can report it or resubmit the same object.
            override fun onError(e: String) {
                instance?.onFail(this, e, request)
            }

            override fun onSuccess(data: BaseNewResponse<List<GetSpuCompareDeatilDetail>>) {
                instance?.onUpdateCompareRecordSuccess(data)
            }
        })


    }


    interface Callback: BaseCallback {

        fun onUpdateCompareRecordSuccess(data: BaseNewResponse<List<GetSpuCompareDeatilDetail>>)
    }


}
