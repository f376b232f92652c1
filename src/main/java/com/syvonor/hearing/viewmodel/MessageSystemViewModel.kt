/*
 * Requests one page of system messages for a user and tells the server those messages are read.
 * Both presenters are created and bound on first use. The list reply is posted whole to
 * getSystemInfoList when its code is accepted and its result is present, while the read reply is
 * ignored.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetSystemInfoListPresenter
import com.syvonor.hearing.presenter.SetSystemMessagePresenter
import com.syvonor.hearing.response.GetSystemInfoListResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils

class MessageSystemViewModel : BaseViewModel(), GetSystemInfoListPresenter.Callback,
    SetSystemMessagePresenter.Callback {


    private var mGetSystemInfoListPresenter: GetSystemInfoListPresenter? = null
    private var mSetSystemMessagePresenter: SetSystemMessagePresenter? = null

    /**
     * The property and the function share the name getSystemInfoList; Kotlin keeps them apart
     * because one is read and the other is called.
     */
    val getSystemInfoList = MutableLiveData<BaseResultResponse<MutableList<GetSystemInfoListResponse>>>()
    fun getSystemInfoList(uid: Int, page: Int) {
        if (mGetSystemInfoListPresenter == null) {
            mGetSystemInfoListPresenter = GetSystemInfoListPresenter()
            mGetSystemInfoListPresenter!!.bindView(this)
        }

        val jsonString = JsonUtils.toJson("uid", uid, "page", page)
        val requestBody = JsonUtils.generateJsonContentTypeRequestBody(jsonString)

        mGetSystemInfoListPresenter!!.getSystemInfoList(requestBody)
    }

    override fun onGetSystemInfoListSuccess(data: BaseResultResponse<MutableList<GetSystemInfoListResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // A success reply with a null result posts nothing, so observers keep the previous
            // page.
            if (data.result != null) {
                getSystemInfoList.postValue(data)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    fun setRead(uid: Int) {

        if (mSetSystemMessagePresenter == null) {
            mSetSystemMessagePresenter = SetSystemMessagePresenter()
            mSetSystemMessagePresenter!!.bindView(this)
        }
        // The body carries only uid, with no message id.
        val jsonString = JsonUtils.toJson("uid", uid)
        val requestBody = JsonUtils.generateJsonContentTypeRequestBody(jsonString)
        mSetSystemMessagePresenter!!.setRead(requestBody)
    }


    override fun onCleared() {
        mGetSystemInfoListPresenter?.unBindView()
        mSetSystemMessagePresenter?.unBindView()
        super.onCleared()
    }

    /**
     * The reply is ignored whatever its code, so setRead gives the caller neither a result nor a
     * toast.
     */
    override fun onSetReadSuccess(data: BaseResponse) {
    }
}
