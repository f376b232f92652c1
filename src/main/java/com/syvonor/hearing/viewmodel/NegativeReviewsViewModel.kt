package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.AddOrChangeAppealPresenter
import com.syvonor.hearing.presenter.GetAppealDetailPresenter
import com.syvonor.hearing.presenter.GetAppealsByStoreIdPresenter
import com.syvonor.hearing.response.AppealDetailResponse
import com.syvonor.hearing.response.AppealsResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils

/**
 * Presenters are created on first use. Results reach the UI through LiveData. Server codes 0 and
 * 200 both count as success.
 */
class NegativeReviewsViewModel : BaseViewModel(), GetAppealsByStoreIdPresenter.Callback,
    GetAppealDetailPresenter.Callback, AddOrChangeAppealPresenter.Callback {

    private var mGetAppealsByStoreIdPresenter: GetAppealsByStoreIdPresenter? = null
    private var mGetAppealDetailPresenter: GetAppealDetailPresenter? = null
    private var mAddOrChangeAppealPresenter: AddOrChangeAppealPresenter? = null

    val appealDetail = MutableLiveData<AppealDetailResponse>()
    val appeals = MutableLiveData<List<AppealsResponse>>()
    val addOrChangeState = MutableLiveData<Boolean>()

    val closeLoadingState = MutableLiveData<BooleanData>()


    fun getAppealDetail(id: String) {
        if (mGetAppealDetailPresenter == null) {
            mGetAppealDetailPresenter = GetAppealDetailPresenter().apply {
                bindView(this@NegativeReviewsViewModel)
            }
        }
        mGetAppealDetailPresenter!!.getAppealDetail(id)
    }

    /**
     * On failure appealDetail is not updated, so observers keep the previous value.
     */
    override fun onGetAppealDetailSuccess(data: BaseNewResponse<AppealDetailResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            appealDetail.postValue(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    fun getAppealsByStoreId(storeId: String) {
        if (mGetAppealsByStoreIdPresenter == null) {
            mGetAppealsByStoreIdPresenter = GetAppealsByStoreIdPresenter().apply {
                bindView(this@NegativeReviewsViewModel)
            }
        }
        mGetAppealsByStoreIdPresenter!!.getAppealsByStoreId(storeId)
    }

    override fun onGetAppealsByStoreIdSuccess(data: BaseNewResponse<List<AppealsResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            appeals.postValue(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * storeId and evaluateId default to 0 and appealId defaults to null. Each value is passed into
     * the JSON body exactly as given.
     */
    fun addOrChangeAppeal(
        storeId: Int = 0,
        evaluateId: Int = 0,
        appealReason: String,
        images: MutableList<String>,
        appealId: Int? = null
    ) {
        if (mAddOrChangeAppealPresenter == null) {
            mAddOrChangeAppealPresenter = AddOrChangeAppealPresenter().apply {
                bindView(this@NegativeReviewsViewModel)
            }
        }
        // Arguments alternate key and value, so a new field must be added as a key followed by its
        // value.
        val json = JsonUtils.toJson(
            "storeId", storeId, "evaluateId", evaluateId, "appealReason", appealReason,
            "images", images, "appealId", appealId
        )
        mAddOrChangeAppealPresenter!!.addOrChangeAppeal(
            JsonUtils.generateJsonContentTypeRequestBody(
                json
            )
        )
    }

    /**
     * Unlike the other callbacks here, failure also posts false, so observers hear about both
     * outcomes.
     */
    override fun onAddOrChangeAppealSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            addOrChangeState.postValue(true)
        } else {
            ToastUtils.showShort(data.msg)
            addOrChangeState.postValue(false)
        }
    }

    /**
     * Only the appeal save request closes the loading state. Detail and list loads do not touch
     * it.
     */
    override fun onRequestFinish(presenter: Any?, request: Any?) {
        if (presenter is AddOrChangeAppealPresenter) {
            closeLoadingState.postValue(BooleanData(true))
        }
    }

    override fun onCleared() {
        if (mGetAppealDetailPresenter != null) {
            mGetAppealDetailPresenter?.unBindView()
        }
        if (mAddOrChangeAppealPresenter != null) {
            mAddOrChangeAppealPresenter?.unBindView()
        }
        if (mGetAppealsByStoreIdPresenter != null) {
            mGetAppealsByStoreIdPresenter?.unBindView()
        }
        super.onCleared()
    }
}
