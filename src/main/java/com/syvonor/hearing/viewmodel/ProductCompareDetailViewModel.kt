/*
 * Fetches comparison detail for one id through a lazily created presenter and posts the accepted
 * list to mData. A response whose code matches neither accepted HttpStatus value is toasted
 * instead. isShowBaseAttrs is exposed to observers through an accessor.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetSpuCompareDeatilPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetSpuCompareDeatilDetail
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.util.HttpStatus

class ProductCompareDetailViewModel : BaseViewModel(),
    GetSpuCompareDeatilPresenter.Callback {

    var mData: MutableLiveData<List<GetSpuCompareDeatilDetail>> = MutableLiveData()

    private val isShowBaseAttrs = MediatorLiveData<BooleanData>()

    fun isShowBaseAttrs(): MediatorLiveData<BooleanData> {
        return isShowBaseAttrs
    }

    private var mGetSpuCompareDeatilPresenter: GetSpuCompareDeatilPresenter? = null
    /**
     * The id is wrapped in a BaseRequest. The presenter is created and bound once and reused on
     * later calls.
     */
    fun getSpuCompareDeatil(id: String) {
        if (mGetSpuCompareDeatilPresenter == null) {
            mGetSpuCompareDeatilPresenter = GetSpuCompareDeatilPresenter()
            mGetSpuCompareDeatilPresenter!!.bindView(this)
        }
        mGetSpuCompareDeatilPresenter!!.getSpuCompareDeatil(
            BaseRequest(id)
        )
    }

    override fun onGetSpuCompareDeatilSuccess(data: BaseNewResponse<List<GetSpuCompareDeatilDetail>>) {
        if ((data.code != HttpStatus.HTTP_STATUS_OK.getCode()) && (data.code != HttpStatus.HTTP_STATUS_200.getCode())) {
            ToastUtils.showShort(data.msg)
        } else {
            // postValue lets this callback run off the main thread, and observers receive the list
            // later on the main thread.
            mData.postValue(data.data)
        }
    }

    override fun onCleared() {
        // The ?. call skips unbinding when no request was ever made and the presenter is still
        // null.
        mGetSpuCompareDeatilPresenter?.unBindView()
        super.onCleared()
    }
}
