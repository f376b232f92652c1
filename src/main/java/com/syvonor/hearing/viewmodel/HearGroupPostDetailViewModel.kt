/*
 * Runs three network requests for a group post detail screen: deleting a comment, loading
 * condition groups and loading synced hearing records. Each request goes through a presenter that
 * is created and bound to this ViewModel on first use, then reused. The presenter answers through
 * the matching callback below. Every callback counts either of two HttpStatus codes as success and
 * shows the server message as a toast otherwise. Results reach the screen through LiveData via
 * postValue, or, for deletion, through an EventBus event. onCleared unbinds whichever presenters
 * were created.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.event.DelCommentEvent
import com.syvonor.hearing.presenter.DelCommentPresenter
import com.syvonor.hearing.presenter.GetConditionGroupPresenter
import com.syvonor.hearing.presenter.GetHearingSyncListPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.GetConditionGroupDetail
import com.syvonor.hearing.response.GetConditionGroupResponse
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class HearGroupPostDetailViewModel : BaseViewModel(), DelCommentPresenter.Callback,
    GetConditionGroupPresenter.Callback, GetHearingSyncListPresenter.Callback {
    private var mDelCommentPresenter: DelCommentPresenter? = null
    private var mGetConditionGroupPresenter: GetConditionGroupPresenter? = null
    private var mGetHearingSyncListPresenter: GetHearingSyncListPresenter? = null
    private var currentPostId: Long? = null

    /**
     * 删除评论
     */
    fun delComment(postID: Long) {
        // The delete callback receives only the response, so the id is kept here for the event
        // posted on success.
        currentPostId = postID
        // Creating and binding happens once; later calls skip this and reuse the bound presenter.
        if (mDelCommentPresenter == null) {
            mDelCommentPresenter = DelCommentPresenter()
            mDelCommentPresenter!!.bindView(this)
        }
        // The body is JSON built from the single key "id" with the id as text, so 42 is sent as
        // "42".
        val body: RequestBody =
            JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("id", postID.toString()))
        mDelCommentPresenter!!.delComment(body)
    }

    /**
     * 删除评论接口回调
     */
    override fun onDelCommentSuccess(data: BaseResponse) {
        // Success is either HTTP_STATUS_OK or HTTP_STATUS_200; any other code only shows data.msg,
        // and no event is posted.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("成功删除评论")
            // Other subscribers learn which comment was removed from the id stored by delComment.
            EventBus.getDefault().post(DelCommentEvent(currentPostId!!))
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 获取听力分组
     */
    fun getConditionGroup() {
        // Same lazy create-and-bind step as delComment, so repeated refreshes share one presenter.
        if (mGetConditionGroupPresenter == null) {
            mGetConditionGroupPresenter = GetConditionGroupPresenter()
            mGetConditionGroupPresenter!!.bindView(this)
        }
        mGetConditionGroupPresenter?.getConditionGroup()
    }

    /**
     * 获取听力分组回调
     */
    val mGetConditionGroupData = MutableLiveData<GetConditionGroupDetail>()
    /**
     * Receives the GetConditionGroupPresenter result; on success the group detail is posted,
     * otherwise only a toast appears and the LiveData keeps its old value.
     */
    override fun onGetFilterSpuListSuccess(data: GetConditionGroupResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            mGetConditionGroupData.postValue(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 获取同步听力档案
     */
    fun getHearingSyncList() {
        if (mGetHearingSyncListPresenter == null) {
            mGetHearingSyncListPresenter = GetHearingSyncListPresenter()
            mGetHearingSyncListPresenter!!.bindView(this)
        }
        // When getUserId returns null no request is sent, so getHearingSyncListData is never
        // updated for that call.
        UserInfoManager.getUserId()?.let {
            mGetHearingSyncListPresenter!!.getHearingSyncList(BaseRequest(it))
        }
    }

    /**
     * 获取同步听力档案回调
     */
    val getHearingSyncListData = MutableLiveData<List<GetHearingSyncListResponse>>()
    override fun onGetHearingSyncListSuccess(data: BaseNewResponse<List<GetHearingSyncListResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // postValue lets this callback run off the main thread; observers get the list on the
            // main thread.
            getHearingSyncListData.postValue(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Safe calls skip presenters never created; unbinding detaches this ViewModel from any
     * response that arrives after it is cleared.
     */
    override fun onCleared() {
        mDelCommentPresenter?.unBindView()
        mGetConditionGroupPresenter?.unBindView()
        mGetHearingSyncListPresenter?.unBindView()
        super.onCleared()
    }
}
