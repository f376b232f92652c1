/*
 * Fetches the full discussion list with no parameters and forwards the typed list result, or the
 * lifecycle events, to getInstance() through ?. calls. Since there is no request object, every
 * begin, finish and failure hook gets null as its request argument. The anonymous callback object
 * is passed as the source.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.GetDiscussListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class GetDiscussListPresenter : BasePresenter<GetDiscussListPresenter.Callback>() {
    interface Callback : BaseCallback {
        fun onGetDiscussListSuccess(data: BaseResultResponse<List<GetDiscussListResponse>>)
    }

    fun getDiscussList() {
        getNetExecute().execute(apiDeviceService().getDiscussList(), object :
            NetExecute.Callback<BaseResultResponse<List<GetDiscussListResponse>>> {
            override fun onSuccess(data: BaseResultResponse<List<GetDiscussListResponse>>) {
                // The whole wrapped list is passed on unchanged, and this presenter never checks
                // whether it is empty.
                getInstance()?.onGetDiscussListSuccess(data)
            }

            override fun onError(e: String) {
                getInstance()?.onFail(this, e, null)

            }

            override fun onStart() {
                getInstance()?.onRequestBegin(this, null)

            }

            override fun onFinish() {
                getInstance()?.onRequestFinish(this, null)

            }
        })
    }
}
