/*
 * Fetches brand data grouped by first letter from the device service and relays each stage of the
 * call to the view returned by getInstance(). getBrandsByFirstLetter hands the service call to the
 * shared executor along with an anonymous NetExecute.Callback. Each executor event maps to exactly
 * one listener method, and null is passed where other presenters pass a request tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetBrandsByFirstLetterResponse

class GetBrandsByFirstLetterPresenter : BasePresenter<GetBrandsByFirstLetterPresenter.Callback>() {

    fun getBrandsByFirstLetter() {
        getNetExecute()
            .execute(apiDeviceService().getBrandsByFirstLetter(),
                object : NetExecute.Callback<GetBrandsByFirstLetterResponse> {

                    override fun onStart() {
                        // Inside the anonymous object, this is the NetExecute.Callback rather than
                        // the presenter, so listeners get that object as the source. The safe call
                        // drops the event when getInstance() returns null.
                        getInstance()?.onRequestBegin(this, null)
                    }

                    override fun onFinish() {
                        getInstance()?.onRequestFinish(this, null)
                    }

                    override fun onError(e: String) {
                        getInstance()?.onFail(this, e, null)
                    }

                    override fun onSuccess(data: GetBrandsByFirstLetterResponse) {
                        getInstance()?.onGetBrandsByFirstLetterSuccess(data)
                    }

                })
    }

    interface Callback : BaseCallback {
        fun onGetBrandsByFirstLetterSuccess(data: GetBrandsByFirstLetterResponse)
    }
}
