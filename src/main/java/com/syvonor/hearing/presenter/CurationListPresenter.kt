/*
 * Loads a list of SoulEntity items for the given ids from apiDeviceService().curationList and
 * delivers the BaseListResponse to the Callback.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BaseListResponse

class CurationListPresenter : BasePresenter<CurationListPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onGetCurationListSuccess(data: BaseListResponse<SoulEntity>)
    }

    /**
     * ids is passed to the service as one String, unchanged, and this method does not split or
     * check it.
     */
    fun getCurationList(ids: String) {

        getNetExecute().execute(apiDeviceService().curationList(ids),
            object : NetExecute.Callback<BaseListResponse<SoulEntity>> {
                // null takes the place of the request argument in begin, finish and fail, so the
                // view only gets the NetExecute.Callback to identify the call.
                override fun onStart() {
                    getInstance()?.onRequestBegin(this, null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, null)
                }

                override fun onSuccess(data: BaseListResponse<SoulEntity>) {
                    getInstance()?.onGetCurationListSuccess(data)
                }
            })
    }

}
