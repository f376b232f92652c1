/*
 * Retrieves the store tag list with no parameters and passes it to the attached Callback as a
 * BaseResultResponse over a MutableList. Begin, finish and failure carry null context. Because the
 * element container is MutableList, the Callback signature must declare that same type.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetStoreTagsResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetStoreTagsPresenter : BasePresenter<GetStoreTagsPresenter.Callback>() {


    fun getStoreTags() {
        getNetExecute().execute(apiDeviceService().getStoreTags(), object : NetExecute.Callback<BaseResultResponse<MutableList<GetStoreTagsResponse>>> {
            override fun onStart() {
                getInstance()?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseResultResponse<MutableList<GetStoreTagsResponse>>) {
                // If the view has detached, getInstance() yields null and the tags are discarded.
                getInstance()?.onGetStoreTagsSuccess(data)
            }

        })
    }


    interface Callback : BaseCallback {
        fun onGetStoreTagsSuccess(data: BaseResultResponse<MutableList<GetStoreTagsResponse>>)
    }
}
