/*
 * Backs a screen showing one store evaluation: it loads the evaluation, its paged comment list and
 * the remaining child comments, and it adds or deletes comments or removes the evaluation. Each
 * request method creates its presenter on first use, binds this ViewModel as that presenter's
 * callback, and sends a map, an id or a JSON body. The presenter reports back through the matching
 * Callback method. Success handlers accept either of two HttpStatus codes. Reads publish to
 * LiveData, writes show a toast and post an EventBus event, and any other code toasts the server's
 * msg. evaluateId and currentPostId are saved when a request is sent so that its success callback
 * can name the item, which means a later call of the same kind overwrites them.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.event.DelCommentEvent
import com.syvonor.hearing.event.RemoveStoreEvaluateEvent
import com.syvonor.hearing.event.UpdateStoreCommentEvent
import com.syvonor.hearing.presenter.AddStoreCommentPresenter
import com.syvonor.hearing.presenter.DelStoreCommentPresenter
import com.syvonor.hearing.presenter.GetSpuPostListByTypePresenter
import com.syvonor.hearing.presenter.GetStoreCommentListPresenter
import com.syvonor.hearing.presenter.GetStoreEvaluatePresenter
import com.syvonor.hearing.presenter.GetStoreRemainCommentPresenter
import com.syvonor.hearing.presenter.RemoveStoreEvaluatePresenter
import com.syvonor.hearing.request.GetSpuPostListByTypeRequest
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.GetCommentListResponse
import com.syvonor.hearing.response.GetStoreEvaluateResponse
import com.syvonor.hearing.response.HotPostListResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils

import org.greenrobot.eventbus.EventBus

/**
 * One instance carries seven presenter Callback interfaces, so every network result for this
 * screen arrives in one of the override methods below.
 */
class StoreCommentDetailViewModel : BaseViewModel(),GetStoreEvaluatePresenter.Callback,DelStoreCommentPresenter.Callback,
    RemoveStoreEvaluatePresenter.Callback,GetStoreCommentListPresenter.Callback,AddStoreCommentPresenter.Callback, GetStoreRemainCommentPresenter.Callback,
    GetSpuPostListByTypePresenter.Callback {
    private var mGetStoreEvaluatePresenter: GetStoreEvaluatePresenter? = null
    private var mGetStoreCommentListPresenter: GetStoreCommentListPresenter? = null
    private var mAddStoreCommentPresenter: AddStoreCommentPresenter? = null
    private var mDelStoreCommentPresenter: DelStoreCommentPresenter? = null
    private var mRemoveStoreEvaluatePresenter: RemoveStoreEvaluatePresenter? = null
    private var mGetStoreRemainCommentPresenter: GetStoreRemainCommentPresenter? = null
    private var mGetSpuPostListByTypePresenter: GetSpuPostListByTypePresenter? = null
    /**
     * Kept private and exposed through the no-argument getStoreEvaluate overload, so the request
     * method and the observer getter share one name.
     */
    private val storeEvaluate: MutableLiveData<GetStoreEvaluateResponse> = MutableLiveData()
    val storeCommentList: MutableLiveData<GetCommentListResponse> = MutableLiveData()
    val childStoreCommentList: MutableLiveData<List<GetCommentListBean>> = MutableLiveData()
    /**
     * Set by getStoreEvaluate or removeStoreEvaluate, and read by onRemoveStoreEvaluateSuccess,
     * which throws UninitializedPropertyAccessException if neither call ran first.
     */
    lateinit var evaluateId: String
    /**
     * Page number sent by getStoreCommentList; it starts at 1, and callers change it directly
     * before asking for another page.
     */
    var mPage: Int = 1
    // id of the comment being deleted, reported in DelCommentEvent on success
    private var currentPostId = "0"

    /**
     * For example, getStoreEvaluate("42") stores "42" in evaluateId and sends {"evaluateId":
     * "42"}.
     */
    fun getStoreEvaluate(mevaluateId: String) {
        evaluateId = mevaluateId
        if (mGetStoreEvaluatePresenter == null) {
            mGetStoreEvaluatePresenter = GetStoreEvaluatePresenter()
            // Binding happens once, before the first request, so later calls reuse the same
            // presenter and callback wiring.
            mGetStoreEvaluatePresenter!!.bindView(this)
        }
        val map = HashMap<String, Any>()
        map["evaluateId"] = evaluateId
        mGetStoreEvaluatePresenter?.getStoreEvaluate(map)
    }

    fun getStoreEvaluate(): MutableLiveData<GetStoreEvaluateResponse> {
        return storeEvaluate
    }

    /**
     * A success with a null result posts nothing, so observers keep the last evaluation; postValue
     * is used because it may be called from any thread.
     */
    override fun onGetStoreEvaluateSuccess(data: BaseResultResponse<GetStoreEvaluateResponse>) {
        val code = data.code
        if (code == HttpStatus.HTTP_STATUS_OK.getCode() || code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.result?.let {
                storeEvaluate.postValue(it)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * For example, with mPage = 2, postId = 7 and the default type, the map sent is {page=2,
     * type=0, postId=7}.
     */
    fun getStoreCommentList(postId: Int,type: Int = 0) {
        if (mGetStoreCommentListPresenter == null) {
            mGetStoreCommentListPresenter = GetStoreCommentListPresenter()
            mGetStoreCommentListPresenter!!.bindView(this)
        }
        val map = HashMap<String, Int>()
        map["page"] = mPage
        map["type"] = type
        map["postId"] = postId
        mGetStoreCommentListPresenter!!.getStoreCommentList(map)
    }

    override fun onGetStoreCommentListSuccess(data: BaseResultResponse<GetCommentListResponse>) {
        val code = data.code
        if (code == HttpStatus.HTTP_STATUS_OK.getCode() || code == HttpStatus.HTTP_STATUS_200.getCode()) {
             // Unlike onGetStoreEvaluateSuccess, the result is posted even when it is null, so
             // observers must handle a null list response.
             storeCommentList.postValue(data.result)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * The id goes straight to the presenter, with no map or body built here.
     */
    fun getStoreRemainComment(id: Int) {
        if(mGetStoreRemainCommentPresenter == null) {
            mGetStoreRemainCommentPresenter = GetStoreRemainCommentPresenter()
            mGetStoreRemainCommentPresenter!!.bindView(this)
        }
        mGetStoreRemainCommentPresenter!!.getStoreRemainComment(id)
    }

    override fun onGetStoreRemainCommentSuccess(data: BaseResultResponse<List<GetCommentListBean>>) {
        val code = data.code
        if (code == HttpStatus.HTTP_STATUS_OK.getCode() || code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Each success replaces the whole child list rather than appending to it.
            childStoreCommentList.postValue(data.result)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    fun addStoreComment(
        content : String,
        pid: Int,
        postId: String,
        toUid: String = "",
        type: Int
    ) {
        if (mAddStoreCommentPresenter == null) {
            mAddStoreCommentPresenter = AddStoreCommentPresenter()
            mAddStoreCommentPresenter!!.bindView(this)
        }
        // toJson takes alternating key and value arguments, so the body has the five keys type,
        // content, pid, postId and toUid.
        val contentRequestBody = JsonUtils.generateJsonContentTypeRequestBody(
            JsonUtils.toJson(
                "type",type,
                "content", content,
                "pid", pid,
                "postId", postId,
                "toUid", toUid
            )
        )
        mAddStoreCommentPresenter!!.addStoreComment(contentRequestBody)
    }
    override fun onAddStoreCommentSuccess(data: BaseResponse) {
        val code = data.code
        if (code == HttpStatus.HTTP_STATUS_OK.getCode() || code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // The event carries no data, so listeners must reload comments themselves to see the
            // new one.
            ToastUtils.showShort("评价成功")
            EventBus.getDefault().post(UpdateStoreCommentEvent())
        } else {
            ToastUtils.showShort(data.msg)
        }

    }

    fun delStoreComment(postId: String) {
        // Recorded before the request so onDelStoreCommentSuccess can report which comment went; a
        // second delete sent before the first answers overwrites it.
        currentPostId = postId
        if (mDelStoreCommentPresenter == null) {
            mDelStoreCommentPresenter = DelStoreCommentPresenter()
            mDelStoreCommentPresenter!!.bindView(this)
        }
        val contentRequestBody = JsonUtils.generateJsonContentTypeRequestBody(
            JsonUtils.toJson("id", postId)
        )
        mDelStoreCommentPresenter!!.delStoreComment(contentRequestBody)
    }

    override fun onDelStoreCommentSuccess(data: BaseResponse) {
        val code = data.code
        if (code == HttpStatus.HTTP_STATUS_OK.getCode() || code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("删除成功")
            // toLong requires the saved postId to be a numeric string, for example "15" becomes
            // 15L in the event.
            EventBus.getDefault().post(DelCommentEvent(currentPostId.toLong()))
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Overwrites evaluateId, so the id in the later RemoveStoreEvaluateEvent is the one removed
     * here even if getStoreEvaluate used another.
     */
    fun removeStoreEvaluate(mevaluateId: String) {
        evaluateId = mevaluateId
        if (mRemoveStoreEvaluatePresenter == null) {
            mRemoveStoreEvaluatePresenter = RemoveStoreEvaluatePresenter()
            mRemoveStoreEvaluatePresenter!!.bindView(this)
        }
        mRemoveStoreEvaluatePresenter!!.removeStoreEvaluate(evaluateId)
    }

    override fun onRemoveStoreEvaluateSuccess(data: BaseResponse) {
        val code = data.code
        if (code == HttpStatus.HTTP_STATUS_OK.getCode() || code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("删除成功")
            // The event carries evaluateId as the String that removeStoreEvaluate received.
            EventBus.getDefault().post(RemoveStoreEvaluateEvent(evaluateId))
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onGetSpuPostListByTypeSuccess(data: BaseResultResponse<HotPostListResponse>) {

    }

    /**
     * These parameters shadow the mPage field, so this request uses the page passed in and leaves
     * the field unchanged.
     */
    fun getSpuPostListByType(mSpuId: Int, mPage: Int, mSeniorPeopleSay: Int) {
        if (mGetSpuPostListByTypePresenter == null) {
            mGetSpuPostListByTypePresenter = GetSpuPostListByTypePresenter()
            mGetSpuPostListByTypePresenter!!.bindView(this)
        }
        mGetSpuPostListByTypePresenter!!.getSpuPostListByType(GetSpuPostListByTypeRequest(
            mSpuId,
            mPage,
            mSeniorPeopleSay
        ))
    }
    /**
     * Presenters are unbound before the base cleanup so their callbacks no longer reach this
     * ViewModel once it is cleared.
     */
    override fun onCleared() {
        mGetStoreEvaluatePresenter?.unBindView()
        mDelStoreCommentPresenter?.unBindView()
        mRemoveStoreEvaluatePresenter?.unBindView()
        mGetStoreRemainCommentPresenter?.unBindView()
        mGetStoreCommentListPresenter?.unBindView()
        mGetSpuPostListByTypePresenter?.unBindView()
        super.onCleared()
    }
}
