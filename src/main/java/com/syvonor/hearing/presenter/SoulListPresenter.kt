/*
 * Fetches one page of SoulEntity items from the device API and delivers the paged result to the
 * Callback held in instance. getSoulList takes just a page number, so there is no request object
 * and the begin, finish and failure hooks receive null. On success, the BaseResultResponse
 * wrapping a BasePageResponse is passed on unchanged.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.response.baseresponse.BasePageResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse

class SoulListPresenter : BasePresenter<SoulListPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onDataSuccess(data: BaseResultResponse<BasePageResponse<SoulEntity>>)
    }

    fun getSoulList(page: Int) {
        // page goes straight to the service. This presenter keeps no page counter, so the caller
        // must track which page to ask for next.
        val executeAble = apiDeviceService().soulList(page)
        getNetExecute().execute(executeAble, object : NetExecute.Callback<BaseResultResponse<BasePageResponse<SoulEntity>>> {
            override fun onStart() {
                instance?.onRequestBegin(this, null)
            }

            override fun onFinish() {
                instance?.onRequestFinish(this, null)
            }

            override fun onError(e: String) {
                instance?.onFail(this, e, null)
            }

            override fun onSuccess(data: BaseResultResponse<BasePageResponse<SoulEntity>>) {
                instance?.onDataSuccess(data)
            }
        })
    }
}
