/*
 * Fetches a random tip to show while practice loads. getRandomLoadingTip creates and binds its
 * presenter on the first call and reuses it afterwards. The success callback posts the tip, or
 * toasts the server message. onCleared unbinds the presenter if one was created.
 */
package com.syvonor.hearing.viewmodel.hearpratice

import androidx.lifecycle.MutableLiveData

import com.hjq.toast.Toaster
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetRandomLoadingTipPresenter
import com.syvonor.hearing.response.RandomLoadingTipResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.util.HttpStatus

class HearPracticeLoadingViewModel : BaseViewModel(), GetRandomLoadingTipPresenter.Callback {
    private var mGetRandomLoadingTipPresenter: GetRandomLoadingTipPresenter? = null
    val getRandomLoadingTipData = MutableLiveData<RandomLoadingTipResponse>()

    /**
     * 获取随机加载提示
     */
    fun getRandomLoadingTip() {
        if (mGetRandomLoadingTipPresenter == null) {
            mGetRandomLoadingTipPresenter = GetRandomLoadingTipPresenter()
            mGetRandomLoadingTipPresenter?.bindView(this)
        }
        mGetRandomLoadingTipPresenter?.getRandomLoadingTip()
    }

    override fun onGetRandomLoadingTipSuccess(data: BaseNewResponse<RandomLoadingTipResponse>) {
        // Only HTTP_STATUS_200 counts as success. Any other code leaves getRandomLoadingTipData
        // unchanged.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getRandomLoadingTipData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    override fun onCleared() {
        mGetRandomLoadingTipPresenter?.unBindView()
        super.onCleared()
    }
}
