/*
 * Fetches the audiogram record for an audiogram id through a presenter created on first use and
 * publishes the response data through mGetHearingSyncListResponse. When the response code is not a
 * success code, it shows the server message instead. The presenter is bound to this ViewModel on
 * first use and unbound in onCleared.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetAudiogramInfoByAudiogramIdPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.util.HttpStatus

/**
 * 听力档案ViewModel
 */
class ProfessionalRecord1ViewModel : BaseViewModel(),
    GetAudiogramInfoByAudiogramIdPresenter.Callback {

    /**
     * Receives data.data on success. Failures post nothing, so observers keep the last value.
     */
    val mGetHearingSyncListResponse = MutableLiveData<GetHearingSyncListResponse>()

    private var mGetAudiogramInfoByAudiogramIdPresenter: GetAudiogramInfoByAudiogramIdPresenter? =
        null


    /**
     * Failure and request begin/finish callbacks are passed to the Callback interface's own
     * implementation.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        super<GetAudiogramInfoByAudiogramIdPresenter.Callback>.onFail(presenter, msg, request)
    }

    override fun onGetAudiogramInfoByAudiogramIdSuccess(data: BaseNewResponse<GetHearingSyncListResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            mGetHearingSyncListResponse.postValue(data.data)
        }else{
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super<GetAudiogramInfoByAudiogramIdPresenter.Callback>.onRequestBegin(presenter, request)
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        super<GetAudiogramInfoByAudiogramIdPresenter.Callback>.onRequestFinish(presenter, request)
    }

    /**
     * The presenter is created and bound only once. Every call sends a new request with the id
     * wrapped in BaseRequest.
     */
    fun getAudiogramInfoByAudiogramId(audiogramId: String) {
        if (mGetAudiogramInfoByAudiogramIdPresenter == null) {
            mGetAudiogramInfoByAudiogramIdPresenter = GetAudiogramInfoByAudiogramIdPresenter()
            mGetAudiogramInfoByAudiogramIdPresenter!!.bindView(this)
        }
        mGetAudiogramInfoByAudiogramIdPresenter!!.getAudiogramInfoByAudiogramId(BaseRequest(audiogramId))
    }

    override fun onCleared() {
        mGetAudiogramInfoByAudiogramIdPresenter?.unBindView()
        super.onCleared()
    }
}
