/*
 * Retrieves certificate details for the phone number in a BaseRequest and delivers the
 * GetCertificateDetailResponse to the attached view. Only request.mobile is sent to the service.
 * The full request object comes back with onRequestBegin, onRequestFinish and onFail, so listeners
 * can match these events to the call.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetCertificateDetailResponse

class GetCertificateDetailPresenter : BasePresenter<GetCertificateDetailPresenter.Callback>() {

    fun getCertificateDetail(request: BaseRequest){
        getNetExecute().execute(apiDeviceService().getCertificateDetail(request.mobile),
            object :NetExecute.Callback<GetCertificateDetailResponse>{
                override fun onStart() {
                    getInstance()?.onRequestBegin(this,request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this,request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this,e,request)
                }

                override fun onSuccess(data: GetCertificateDetailResponse) {
                    // Success carries no request tag, unlike the other three hooks, so the view
                    // gets only the response.
                    getInstance()?.onGetCertificateDetailSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback{
        fun onGetCertificateDetailSuccess(data: GetCertificateDetailResponse)
    }
}
