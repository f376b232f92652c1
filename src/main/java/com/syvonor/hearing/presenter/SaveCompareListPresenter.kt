/*
 * Saves a whole list of SaveCompareList entries in one request through apiDeviceService. The list
 * is attached to the shared BaseCallback begin, finish and failure hooks, and the response is
 * passed to onSaveCompareListSuccess on the callback in instance.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.SaveCompareList
import com.syvonor.hearing.response.baseresponse.BaseResponse

class SaveCompareListPresenter : BasePresenter<SaveCompareListPresenter.Callback>() {

    fun saveCompareList(request: List<SaveCompareList>) {
        netExecute.execute(
            apiDeviceService().saveCompareList(request),
            object : NetExecute.Callback<BaseResponse> {
                override fun onStart() {
                    instance?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    instance?.onRequestFinish(this, request)
                }

                // The error arrives here only as a String message, which is forwarded unchanged to
                // onFail along with this handler object and the list.
                override fun onError(e: String) {
                    instance?.onFail(this, e, request)
                }

                override fun onSuccess(data: BaseResponse) {
                    instance?.onSaveCompareListSuccess(data)
                }
            }
        )
    }

    interface Callback : BaseCallback {
        fun onSaveCompareListSuccess(data: BaseResponse)
    }
}
