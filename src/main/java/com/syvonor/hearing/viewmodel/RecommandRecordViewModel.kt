/*
 * Holds list state for a record screen and deletes records through a presenter. parseData turns
 * the server list into the rows the view shows. removeCompareRecord lazily creates and binds the
 * presenter, which answers in onRemoveCompareRecordSuccess, and onCleared unbinds it.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.RemoveCompareRecordPresenter
import com.syvonor.hearing.response.GetRecommendInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus

class RecommandRecordViewModel : BaseViewModel(),
    RemoveCompareRecordPresenter.Callback {
    private var mRemoveCompareRecordPresenter: RemoveCompareRecordPresenter?=null
    val editState = MutableLiveData(false)

    val dataList = MutableLiveData<List<GetRecommendInfoResponse>>()

    val isSelectAllState = MutableLiveData(false)

    val removeSelectListTmp = ArrayList<String>()

    val removeCompareRecordData = MutableLiveData<BooleanData>()



    /**
     * Flips the flag from its current value; editState starts as false and is only ever set to a
     * negated value here, so the non-null assertion holds.
     */
    fun changEditState() {
        editState.postValue(!editState.value!!)
    }

    fun removeCompareRecord(list: List<String>){
        if (null==mRemoveCompareRecordPresenter){
            mRemoveCompareRecordPresenter= RemoveCompareRecordPresenter()
            mRemoveCompareRecordPresenter!!.bindView(this)
        }
        mRemoveCompareRecordPresenter!!.removeCompareRecord(list)

    }

    // Each record is preceded by a copy of itself marked as a title row
    fun parseData(data: List<GetRecommendInfoResponse>){
        // For input [A, B] the result is [A-title, A, B-title, B], so the list is twice as long
        // and an empty input posts an empty list.
        val recomList: MutableList<GetRecommendInfoResponse> = ArrayList()
        for (getRecommendInfoResponse in data) {
            val item = getRecommendInfoResponse.copy()
            item.isTitle = true
            recomList.add(item)
            recomList.add(getRecommendInfoResponse)
        }
        dataList.postValue(recomList)
    }

    override fun onCleared() {
        mRemoveCompareRecordPresenter?.unBindView()
        super.onCleared()
    }



    /**
     * Only a success code posts true to removeCompareRecordData and shows a toast; a failure shows
     * the server message and posts nothing.
     */
    override fun onRemoveCompareRecordSuccess(data: BaseResponse) {
        if (data.code==HttpStatus.HTTP_STATUS_OK.getCode()||data.code==HttpStatus.HTTP_STATUS_200.getCode()){
            removeCompareRecordData.postValue(BooleanData(true))
            ToastUtils.showShort("删除成功")
        }else{
            ToastUtils.showShort(data.msg)
        }
    }
}
