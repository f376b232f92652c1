/*
 * Loads a page of chat history for one session and publishes it through getUserChatPrevMessage.
 * The five string arguments are packed into a map and sent by a presenter. The presenter is
 * created and bound on first use and unbound in onCleared. The companion constants give the two
 * direction values, prev and next.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetUserChatMessagePresenter
import com.syvonor.hearing.response.ChatListData
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.util.HttpStatus

class MessageHistoryViewModel : BaseViewModel(), GetUserChatMessagePresenter.Callback {
    private var mGetUserChatMessagePresenter: GetUserChatMessagePresenter? = null

    /**
     * 获取历史消息
     */
    fun getUserChatMessage(
        sessionId: String,
        targetDate: String,
        latest: String,
        direction: String,
        anchorTime: String
    ) {
        // A single bound presenter serves every page request from this ViewModel.
        if (mGetUserChatMessagePresenter == null) {
            mGetUserChatMessagePresenter = GetUserChatMessagePresenter()
            mGetUserChatMessagePresenter!!.bindView(this)
        }
        // Records the direction of the most recent request before it is sent.
        currentDirection = direction
        // Keys must match the request parameter names; every value is passed as text, anchorTime
        // included.
        val map = HashMap<String, String>()
        map["sessionId"] = sessionId
        map["targetDate"] = targetDate
        map["latest"] = latest
        map["direction"] = direction
        map["anchorTime"] = anchorTime
        mGetUserChatMessagePresenter!!.getUserChatMessage(map)
    }

    /**
     * 获取历史消息回调
     */
    val getUserChatPrevMessage = MutableLiveData<ChatListData>()
    /**
     * Success posts the page; any other code only toasts data.msg, so observers see no update for
     * a failed page.
     */
    override fun onGetUserChatMessageSuccess(data: BaseNewResponse<ChatListData>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getUserChatPrevMessage.postValue(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Unbinds before the base class clears, so no callback reaches this ViewModel afterwards.
     */
    override fun onCleared() {
        mGetUserChatMessagePresenter?.unBindView()
        super.onCleared()
    }

    /**
     * Starts as next until the first getUserChatMessage call overwrites it.
     */
    private var currentDirection = direction_next

    companion object {
        const val direction_prev = "prev"
        const val direction_next = "next"
    }
}
