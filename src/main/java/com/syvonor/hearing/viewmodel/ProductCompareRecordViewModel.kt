/*
 * Loads the compare-record list for the uid kept in MMKV and expands it into title and record row
 * pairs for dataList. Records are deleted through two separate presenters, each created and bound
 * on first use. Each callback accepts a response only when its code matches one of two HttpStatus
 * values, and otherwise toasts data.msg. editState and isSelectAllState hold screen state, and
 * onCleared unbinds every presenter that was created.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetCompareRecordListPresenter
import com.syvonor.hearing.presenter.RemoveCompareRecordPresenter
import com.syvonor.hearing.presenter.RemoveSpuRecommendByIdsPresenter
import com.syvonor.hearing.request.GetCompareRecordListRequest
import com.syvonor.hearing.response.GetCompareRecordListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV

class ProductCompareRecordViewModel : BaseViewModel(),
    GetCompareRecordListPresenter.Callback,
    RemoveCompareRecordPresenter.Callback,
    RemoveSpuRecommendByIdsPresenter.Callback {

    val removeCompareRecordState = MutableLiveData<BooleanData>()

    private val isSelectAllState = MutableLiveData<BooleanData>()

    fun isSelectAllState(): MutableLiveData<BooleanData> {
        return isSelectAllState
    }

    val editState = MutableLiveData<Boolean>(false)
    fun changEditState() {
        // editState starts as false, so its value is non-null and the first call posts true.
        editState.postValue(!editState.value!!)
    }

    val dataList = MutableLiveData<List<GetCompareRecordListResponse>>()

    private var mGetCompareRecordListPresenter: GetCompareRecordListPresenter? = null
    fun getCompareRecordList() {
        if (mGetCompareRecordListPresenter == null) {
            mGetCompareRecordListPresenter = GetCompareRecordListPresenter()
            mGetCompareRecordListPresenter!!.bindView(this)
        }

        // The uid is read from MMKV under the key UID on every call, so a newly stored uid is used
        // on the next load.
        val uid = MMKV.defaultMMKV().getString("UID", "")
        mGetCompareRecordListPresenter!!.getCompareRecordList(GetCompareRecordListRequest(uid!!))
    }

    override fun onGetCompareRecordListSuccess(data: BaseNewResponse<List<GetCompareRecordListResponse>>) {
        if ((data.code != HttpStatus.HTTP_STATUS_OK.getCode()) && (data.code != HttpStatus.HTTP_STATUS_200.getCode())) {
            ToastUtils.showShort(data.msg)
        } else {
            parseData(data.data)
        }
    }

    // Each record is preceded by a copy of itself marked as a title row
    fun parseData(data: List<GetCompareRecordListResponse>) {
        // For example, records [A, B] become [A-title, A, B-title, B], which doubles the size. The
        // title copy gets isTitle = true, while the original is added unchanged. An empty input
        // posts an empty list.
        val list = mutableListOf<GetCompareRecordListResponse>()
        data.forEach {
            list.add(it.copy().apply {
                isTitle = true
            })
            list.add(it)
        }
        dataList.postValue(list)
    }


    private var mRemoveSpuRecommendByIdsPresenter: RemoveSpuRecommendByIdsPresenter? = null
    fun removeSpuRecommendByIds(request: List<String>) {
        if (mRemoveSpuRecommendByIdsPresenter == null) {
            mRemoveSpuRecommendByIdsPresenter = RemoveSpuRecommendByIdsPresenter()
            mRemoveSpuRecommendByIdsPresenter!!.bindView(this)
        }
        // The id strings are passed to the presenter as given, with no uid attached.
        mRemoveSpuRecommendByIdsPresenter!!.removeSpuRecommendByIds(
            request
        )
    }

    val removeSpuRecommendByIdsData = MutableLiveData<BooleanData>()
    override fun onRemoveSpuRecommendByIdsSuccess(data: BaseResponse) {
        if ((data.code != HttpStatus.HTTP_STATUS_OK.getCode()) && (data.code != HttpStatus.HTTP_STATUS_200.getCode())) {
            ToastUtils.showShort(data.msg)
        } else {
            // A fixed toast is shown and then true is posted. False is never posted.
            ToastUtils.showShort("删除成功")
            removeSpuRecommendByIdsData.postValue(BooleanData(true))
        }
    }

    override fun onCleared() {
        mGetCompareRecordListPresenter?.unBindView()
        mRemoveCompareRecordPresenter?.unBindView()
        // Each ?. call skips presenters that were never created because their request was never
        // made.
        mRemoveSpuRecommendByIdsPresenter?.unBindView()
        super.onCleared()
    }

    val removeSelectListTmp = arrayListOf<String>()
    private var mRemoveCompareRecordPresenter: RemoveCompareRecordPresenter? = null
    fun removeCompareRecord(list: List<String>) {
        if (mRemoveCompareRecordPresenter == null) {
            mRemoveCompareRecordPresenter = RemoveCompareRecordPresenter()
            mRemoveCompareRecordPresenter!!.bindView(this)
        }
        // This path deletes compare records and reports through removeCompareRecordState, separate
        // from removeSpuRecommendByIds and its own LiveData.
        mRemoveCompareRecordPresenter!!.removeCompareRecord(list)
    }

    override fun onRemoveCompareRecordSuccess(data: BaseResponse) {
        if ((data.code != HttpStatus.HTTP_STATUS_OK.getCode()) && (data.code != HttpStatus.HTTP_STATUS_200.getCode())) {
            ToastUtils.showShort(data.msg)
        } else {
            removeCompareRecordState.postValue(BooleanData(true))
            ToastUtils.showShort("删除成功")
        }
    }
}
