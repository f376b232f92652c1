/*
 * Lazily creates a presenter for each request on first use, binds this ViewModel as its callback,
 * forwards the request, and turns the callback into a LiveData update. Both callbacks accept a
 * response only when its code matches one of two HttpStatus values. Otherwise they toast the
 * server message and post nothing. onCleared unbinds whichever presenters were created.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.CancelSpuCollectPresenter
import com.syvonor.hearing.presenter.GetSpuCollectionsPresenter
import com.syvonor.hearing.request.CancelSpuCollectRequest
import com.syvonor.hearing.response.GetSpuCollectionsResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils

class ProductCollectViewModel : BaseViewModel(),
    GetSpuCollectionsPresenter.Callback,
    CancelSpuCollectPresenter.Callback {

    private var mGetSpuCollectionsPresenter: GetSpuCollectionsPresenter? = null
    val getSpuCollectionsData = MutableLiveData<GetSpuCollectionsResponse>()
    fun getSpuCollections(uid: String) {
        // The presenter is built and bound only on the first call, and later calls reuse it, so
        // one binding serves every request.
        if (mGetSpuCollectionsPresenter == null) {
            mGetSpuCollectionsPresenter = GetSpuCollectionsPresenter()
            mGetSpuCollectionsPresenter!!.bindView(this)
        }
        mGetSpuCollectionsPresenter!!.getSpuCollections(uid)
    }

    override fun onGetSpuCollectionsSuccess(data: BaseNewResponse<GetSpuCollectionsResponse>) {
        // Any code other than the two accepted values shows data.msg and leaves
        // getSpuCollectionsData unchanged, so observers see nothing new.
        if ((data.code != HttpStatus.HTTP_STATUS_OK.getCode()) && (data.code != HttpStatus.HTTP_STATUS_200.getCode())) {
            ToastUtils.showShort(data.msg)
        } else {
            getSpuCollectionsData.postValue(data.data)
        }
    }

    private var mCancelSpuCollectPresenter: CancelSpuCollectPresenter? = null
    fun cancelSpuCollect(uid: String, spuIds: List<Int>) {
        if (mCancelSpuCollectPresenter == null) {
            mCancelSpuCollectPresenter = CancelSpuCollectPresenter()
            mCancelSpuCollectPresenter!!.bindView(this)
        }
        // The ids are sent as a JSON array body, for example listOf(3, 7) becomes [3,7]. The uid
        // travels separately in the request object.
        val resultsBody = JsonUtils.generateJsonContentTypeRequestBody(
            Gson().toJson(spuIds)
        )
        mCancelSpuCollectPresenter!!.cancelSpuCollect(
            CancelSpuCollectRequest(
                uid,
                resultsBody
            )
        )
    }

    val cancelSpuCollectData = MutableLiveData<BooleanData>()
    override fun onCancelSpuCollectSuccess(data: BaseResponse) {
        if ((data.code != HttpStatus.HTTP_STATUS_OK.getCode()) && (data.code != HttpStatus.HTTP_STATUS_200.getCode())) {
            ToastUtils.showShort(data.msg)
        } else {
            // Only success is ever posted, and a rejected response leaves the previous value in
            // place.
            cancelSpuCollectData.postValue(BooleanData(true))
        }
    }

    override fun onCleared() {
        mGetSpuCollectionsPresenter?.unBindView()
        mCancelSpuCollectPresenter?.unBindView()
        super.onCleared()
    }
}
