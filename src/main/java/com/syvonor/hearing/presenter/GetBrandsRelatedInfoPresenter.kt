/*
 * Requests brand-related details for a phone number and reports progress to the attached view. The
 * whole BaseRequest is passed as the tag for begin, finish and fail, so a view running several of
 * these calls can tell them apart. The success value stays wrapped in BaseNewResponse, so the view
 * must check its status.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetBrandsRelatedInfoDetail
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

class GetBrandsRelatedInfoPresenter : BasePresenter<GetBrandsRelatedInfoPresenter.Callback>() {

    fun getBrandsRelatedInfo(request: BaseRequest) {
        getNetExecute()
            .execute(apiDeviceService().getBrandsRelatedInfo(request.mobile),
                object : NetExecute.Callback<BaseNewResponse<List<GetBrandsRelatedInfoDetail>>> {
                    override fun onStart() {
                        getInstance()?.onRequestBegin(this, request)
                    }

                    override fun onFinish() {
                        getInstance()?.onRequestFinish(this, request)
                    }

                    override fun onError(e: String) {
                        getInstance()?.onFail(this, e, request)
                    }

                    override fun onSuccess(data: BaseNewResponse<List<GetBrandsRelatedInfoDetail>>) {
                        getInstance()?.onGetBrandsRelatedInfoSuccess(data)
                    }
                })
    }

    interface Callback : BaseCallback {
        fun onGetBrandsRelatedInfoSuccess(data: BaseNewResponse<List<GetBrandsRelatedInfoDetail>>)
    }
}
