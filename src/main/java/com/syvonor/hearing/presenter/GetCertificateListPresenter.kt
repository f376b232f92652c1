/*
 * Sends a CertificateListRequest to the service in full and delivers the CertificationResponse
 * through onCertificateListSuccess. It passes null rather than the request as the tag to begin,
 * finish and fail. A view therefore cannot tell overlapping list calls apart by tag.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.CertificateListRequest
import com.syvonor.hearing.response.CertificationResponse

class GetCertificateListPresenter : BasePresenter<GetCertificateListPresenter.Callback>(){

    fun getCertificateList(request: CertificateListRequest){
        // The request object itself is the service argument, unlike the detail presenter, which
        // sends only a mobile field.
        getNetExecute().execute(apiDeviceService().getCertificateList(request),
            object :NetExecute.Callback<CertificationResponse>{
                override fun onStart() {
                    getInstance()?.onRequestBegin(this,null)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this,null)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this,e,null)
                }

                override fun onSuccess(data: CertificationResponse) {
                    getInstance()?.onCertificateListSuccess(data)
                }

            })
    }

    interface Callback : BaseCallback{
        fun onCertificateListSuccess(data: CertificationResponse)
    }
}
