/*
 * Loads every brand name as a plain string list and forwards each stage of the request to the
 * attached view. Results go through gonGetBrands and failures through the BaseCallback hooks, with
 * null as the request tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService

class GetBrandsPresenter : BasePresenter<GetBrandsPresenter.Callback>() {

    fun getBrands() {
        getNetExecute()
            .execute(apiDeviceService().getAllBrands(),
                object : NetExecute.Callback<List<String>> {

                    override fun onStart() {
                        getInstance()?.onRequestBegin(this, null)
                    }

                    override fun onFinish() {
                        getInstance()?.onRequestFinish(this, null)
                    }

                    override fun onError(e: String) {
                        getInstance()?.onFail(this, e, null)
                    }

                    override fun onSuccess(data: List<String>) {
                        // The list arrives with no response wrapper and is passed on unchanged. If
                        // getInstance() returns null, the result is dropped.
                        getInstance()?.gonGetBrands(data)
                    }

                })
    }

    interface Callback : BaseCallback {
        fun gonGetBrands(data: List<String>)
    }
}
