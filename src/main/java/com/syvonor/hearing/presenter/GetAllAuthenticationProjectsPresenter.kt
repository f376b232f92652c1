/*
 * Fetches all authentication projects for an AllAuthenticationProjectsRequest from the device API
 * and passes the result to the attached view. The same request object is both sent to the API and
 * handed as the tag to the begin, finish and fail hooks of BaseCallback. netExecute drives the
 * anonymous callback, and each hook relays through a safe call on instance, so events are dropped
 * when no view is attached.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.AllAuthenticationProjectsRequest
import com.syvonor.hearing.response.AllAuthenticationProjectsResponse

class GetAllAuthenticationProjectsPresenter : BasePresenter<GetAllAuthenticationProjectsPresenter.Callback>() {

    interface Callback : BaseCallback {
        fun onGetAllAuthenticationProjectsSuccess(data:AllAuthenticationProjectsResponse)
    }

    fun getAllAuthenticationProjects(request: AllAuthenticationProjectsRequest) {
        netExecute
                .execute(
                        apiDeviceService().getAllAuthenticationProjects(request),
                        object : NetExecute.Callback<AllAuthenticationProjectsResponse> {
                            override fun onStart() {
                                // Passing the request as the tag gives the BaseCallback side the
                                // request that began, and the same object is reused for finish and
                                // failure.
                                instance?.onRequestBegin(this, request)
                            }

                            override fun onFinish() {
                                instance?.onRequestFinish(this, request)
                            }

                            override fun onError(e: String) {
                                instance?.onFail(this, e, request)
                            }

                            override fun onSuccess(data: AllAuthenticationProjectsResponse) {
                            instance?.onGetAllAuthenticationProjectsSuccess(data)


                            }

                        }
                )
    }

}
