/*
 * Fetches a list of model info entries for one series and delivers it to the attached Callback.
 * getModelInfoBySeriesId sends the request's mobile field as the service argument. The anonymous
 * NetExecute.Callback forwards each hook to getInstance() and skips delivery when it is null.
 */
package com.syvonor.hearing.presenter

import com.syvonor.hearing.http.BaseCallback
import com.syvonor.hearing.http.BasePresenter
import com.syvonor.hearing.http.NetExecute
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetModelInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse

/**
 * 描述：根据 seriesId 获取型号信息
 */
class GetModelInfoBySeriesIdPresenter: BasePresenter<GetModelInfoBySeriesIdPresenter.Callback>() {
    fun getModelInfoBySeriesId(request: BaseRequest) {
        getNetExecute().execute(
            apiDeviceService().getModelInfoBySeriesId(request.mobile),
            object : NetExecute.Callback<BaseNewResponse<List<GetModelInfoResponse>>> {
                override fun onSuccess(data: BaseNewResponse<List<GetModelInfoResponse>>) {
                    getInstance()?.onGetModelInfoBySeriesIdSuccess(data)
                }

                override fun onStart() {
                    // The whole request is the tag for begin, finish and fail, so a view can match
                    // each hook to the call that raised it.
                    getInstance()?.onRequestBegin(this, request)
                }

                override fun onFinish() {
                    getInstance()?.onRequestFinish(this, request)
                }

                override fun onError(e: String) {
                    getInstance()?.onFail(this, e, request)
                }

            }
        )
    }

    interface Callback: BaseCallback {
        fun onGetModelInfoBySeriesIdSuccess(data: BaseNewResponse<List<GetModelInfoResponse>>)
    }

}
