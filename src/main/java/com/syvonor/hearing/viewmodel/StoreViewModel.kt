/*
 * Loads and updates a store's reviews and lists stores by location for the UI. Each public request
 * method creates its presenter on first use, binds this ViewModel as that presenter's callback,
 * builds the request parameters and starts the call. The matching success callback checks the
 * response code and either posts the payload to a LiveData field or shows the server message as a
 * toast. onCleared unbinds every presenter that was created.
 */
package com.syvonor.hearing.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.GetStoreByPagePresenter
import com.syvonor.hearing.presenter.GetStoreEvaluateCountTagsPresenter
import com.syvonor.hearing.presenter.GetStoreEvaluateListPresenter
import com.syvonor.hearing.presenter.GetStoreEvaluateRatePresenter
import com.syvonor.hearing.presenter.ReplyStoreEvaluatePresenter
import com.syvonor.hearing.presenter.StoreSpuCommentCancleThumbsPresenter
import com.syvonor.hearing.presenter.StoreSpuCommentThumbsPresenter
import com.syvonor.hearing.request.StoreCheckInVoRequest
import com.syvonor.hearing.response.GetEvaluateListByStoreIdResponse
import com.syvonor.hearing.response.GetStoreEvaluateCountTagsResponse
import com.syvonor.hearing.response.GetStoreEvaluateRateResponse
import com.syvonor.hearing.response.StoreByPageResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils

import okhttp3.RequestBody

/**
 * Implementing all seven callback interfaces lets one instance receive every result. Members that
 * several of these interfaces declare, such as onFail and onRequestBegin, are overridden once here
 * and serve every presenter.
 */
class StoreViewModel : BaseViewModel(), GetStoreEvaluateRatePresenter.Callback,
        GetStoreEvaluateCountTagsPresenter.Callback,
        GetStoreByPagePresenter.Callback,
        GetStoreEvaluateListPresenter.Callback,
        ReplyStoreEvaluatePresenter.Callback,
        StoreSpuCommentThumbsPresenter.Callback,
        StoreSpuCommentCancleThumbsPresenter.Callback {

    /**
     * Each presenter stays null until its request method is first called. It is then created and
     * bound once, reused by later calls, and unbound in onCleared.
     */
    private var mGetStoreEvaluateRatePresenter: GetStoreEvaluateRatePresenter? = null
    private var mGetStoreEvaluateCountTagsPresenter: GetStoreEvaluateCountTagsPresenter? = null
    private var mGetStoreByPagePresenter: GetStoreByPagePresenter? = null
    private var mGetStoreEvaluateListPresenter: GetStoreEvaluateListPresenter? = null
    private var mReplyStoreEvaluatePresenter: ReplyStoreEvaluatePresenter? = null
    private var mStoreSpuCommentThumbsPresenter: StoreSpuCommentThumbsPresenter? = null
    private var mStoreSpuCommentCancleThumbsPresenter: StoreSpuCommentCancleThumbsPresenter? = null
    val storeEvaluateCountTags = MutableLiveData<List<GetStoreEvaluateCountTagsResponse>>()//评论汇总标签数据
    val getStoreEvaluateRate = MutableLiveData<GetStoreEvaluateRateResponse>()//好评差评数据
    val getStoreEvaluateList = MutableLiveData<List<GetEvaluateListByStoreIdResponse>>()//评论列表
    val replyStoreEvaluateState = MutableLiveData<Boolean>()//评论回复状态
    val getStoreByPageData = MutableLiveData<StoreByPageResponse>()//门店分页列表数据
    val storeSpuCommentThumbsData = MutableLiveData<BooleanData>()//评论点赞状态
    val storeSpuCommentCancleThumbsData = MutableLiveData<BooleanData>()//评论取消点赞状态
    /**
     * This is posted from onRequestFinish, which every bound presenter shares, so it fires after
     * any request finishes, not only the first one.
     */
    val firstRequestDataEnd = MutableLiveData<BooleanData>()//首次请求数据结束


    fun getStoreEvaluateRate(storeId: String) {
        // The presenter must be bound before its first request so the result has a callback to
        // reach.
        if (mGetStoreEvaluateRatePresenter == null) {
            mGetStoreEvaluateRatePresenter = GetStoreEvaluateRatePresenter()
            mGetStoreEvaluateRatePresenter!!.bindView(this)
        }
        mGetStoreEvaluateRatePresenter!!.getStoreEvaluateRate(storeId)
    }

    override fun onGetStoreEvaluateRateSuccess(data: BaseResultResponse<GetStoreEvaluateRateResponse>) {
        // Two codes count as success. For any other code the LiveData is left untouched, so
        // observers get no update and only the toast reports the failure.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode())
            getStoreEvaluateRate.postValue(data.result)
        else
            ToastUtils.showShort(data.msg)
    }

    fun getStoreEvaluateCountTags(mStoreId: String) {
        if (mGetStoreEvaluateCountTagsPresenter == null) {
            mGetStoreEvaluateCountTagsPresenter = GetStoreEvaluateCountTagsPresenter()
            mGetStoreEvaluateCountTagsPresenter!!.bindView(this)
        }
        // Unlike the other requests, this one sends a typed request object instead of a string
        // map.
        val params = StoreCheckInVoRequest(
                storeId = mStoreId
        )
        mGetStoreEvaluateCountTagsPresenter!!.getStoreEvaluateCountTags(params)
    }

    override fun onGetStoreEvaluateCountTagsSuccess(data: BaseResultResponse<List<GetStoreEvaluateCountTagsResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode())
            storeEvaluateCountTags.postValue(data.result)
        else
            ToastUtils.showShort(data.msg)
    }

    fun getStoreEvaluateList(storeId: String, stars: String? = null, isReply: String? = null, startTime: String? = null, endTime: String? = null) {
        if (mGetStoreEvaluateListPresenter == null) {
            mGetStoreEvaluateListPresenter = GetStoreEvaluateListPresenter()
            mGetStoreEvaluateListPresenter!!.bindView(this)
        }
        // Nulls are replaced or dropped before sending. For example, getStoreEvaluateList("12")
        // sends {storeId=12, stars=0, isReply=-1}, and startTime or endTime is added only when it
        // is non-null.
        val map = HashMap<String, String>()
        map["storeId"] = storeId
        map["stars"] = stars ?: "0"
        map["isReply"] = isReply ?: "-1"
        startTime?.let { map["startTime"] = it }
        endTime?.let { map["endTime"] = it }
        mGetStoreEvaluateListPresenter!!.getStoreEvaluateList(map)
    }

    override fun onGetStoreEvaluateListSuccess(data: BaseResultResponse<List<GetEvaluateListByStoreIdResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode())
            getStoreEvaluateList.postValue(data.result)
        else {
            ToastUtils.showShort(data.msg)
        }

    }


    /**
     * pid and type default to 0 and are turned into strings, so every JSON value is a string. For
     * example, pid 0 is sent as "pid":"0".
     */
    fun replyStoreEvaluate(content: String, pid: Int = 0, postId: String, replyCommentId: String, toUid: String, type: Int = 0) {
        if (mReplyStoreEvaluatePresenter == null) {
            mReplyStoreEvaluatePresenter = ReplyStoreEvaluatePresenter()
            mReplyStoreEvaluatePresenter!!.bindView(this)
        }


        val map = HashMap<String, String>()
        map["content"] = content
        map["pid"] = pid.toString()
        map["postId"] = postId
        map["replyCommentId"] = replyCommentId
        map["toUid"] = toUid
        map["type"] = type.toString()


        // The logged map includes the reply content and the recipient id.
        Log.d("回复消息测试", map.toString())
        // A new Gson instance serializes the map on each call, and JsonUtils wraps the result as a
        // JSON-typed request body.
        val body: RequestBody = JsonUtils.generateJsonContentTypeRequestBody(Gson().toJson(map))
        mReplyStoreEvaluatePresenter!!.replyStoreEvaluate(body)
    }

    /**
     * Unlike the other callbacks, this one posts false on failure, so observers learn the outcome
     * either way.
     */
    override fun onReplyStoreEvaluateSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("回复成功")
            replyStoreEvaluateState.postValue(true)
        } else {
            ToastUtils.showShort(data.msg)
            replyStoreEvaluateState.postValue(false)
        }

    }

    //根据经纬度分页查询门店列表
    fun getStoreByPage(longitude: String, latitude: String, type: Int, pageNum: Int, pageSize: Int = 20) {
        if (mGetStoreByPagePresenter == null) {
            mGetStoreByPagePresenter = GetStoreByPagePresenter()
            mGetStoreByPagePresenter!!.bindView(this)
        }
        // Every value is sent as a string. For example, type 1 and pageNum 2 with the default
        // pageSize become "type":"1", "pageNum":"2", "pageSize":"20".
        val map = HashMap<String, String>()
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["type"] = type.toString()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        val body: RequestBody = JsonUtils.generateJsonContentTypeRequestBody(Gson().toJson(map))
        mGetStoreByPagePresenter!!.getStoreByPage(body)
    }

    /**
     * The payload is read from data.data because this presenter returns a BaseNewResponse, while
     * the others read result.
     */
    override fun onGetStoreByPageSuccess(data: BaseNewResponse<StoreByPageResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getStoreByPageData.postValue(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        // A new BooleanData is posted after each finished request, whichever presenter made it.
        firstRequestDataEnd.postValue(BooleanData(true))
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        // Several callback interfaces declare onFail, so the super call must name one. This picks
        // the GetStoreEvaluateRatePresenter.Callback default for every presenter's failures.
        super<GetStoreEvaluateRatePresenter.Callback>.onFail(presenter, msg, request)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        // The begin event is handed to the same single interface default for every presenter.
        super<GetStoreEvaluateRatePresenter.Callback>.onRequestBegin(presenter, request)
    }

    //点赞
    fun storeSpuCommentThumbs(id: Int) {
        if (mStoreSpuCommentThumbsPresenter == null) {
            mStoreSpuCommentThumbsPresenter = StoreSpuCommentThumbsPresenter()
            mStoreSpuCommentThumbsPresenter!!.bindView(this)
        }
        // The body holds only the comment id, built by JsonUtils.toJson under the key "id".
        val body: RequestBody = JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("id", id))
        mStoreSpuCommentThumbsPresenter!!.storeSpuCommentThumbs(body)
    }

    override fun onStoreSpuCommentThumbsSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Only success posts a value. A failed like posts nothing and shows only the server
            // message.
            storeSpuCommentThumbsData.postValue(BooleanData(true))
        } else
            ToastUtils.showShort(data.msg)
    }

    //取消点赞
    fun storeSpuCommentCancleThumbs(id: Int) {
        if (mStoreSpuCommentCancleThumbsPresenter == null) {
            mStoreSpuCommentCancleThumbsPresenter = StoreSpuCommentCancleThumbsPresenter()
            mStoreSpuCommentCancleThumbsPresenter!!.bindView(this)
        }
        // The request body has the same single-id shape as the like request, but it goes to the
        // cancel presenter.
        val body: RequestBody = JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("id", id))
        mStoreSpuCommentCancleThumbsPresenter!!.storeSpuCommentCancleThumbs(body)
    }

    override fun onStoreSpuCommentCancleThumbsSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Observers of the cancel state see only true, and only when the response code matches
            // one of the two success codes.
            storeSpuCommentCancleThumbsData.postValue(BooleanData(true))
        } else
            ToastUtils.showShort(data.msg)
    }

    override fun onCleared() {
        // The safe calls skip any presenter that was never created, so only presenters that were
        // actually used get unbound before super.onCleared runs.
        mReplyStoreEvaluatePresenter?.unBindView()
        mGetStoreEvaluateListPresenter?.unBindView()
        mGetStoreEvaluateRatePresenter?.unBindView()
        mGetStoreEvaluateCountTagsPresenter?.unBindView()
        mGetStoreByPagePresenter?.unBindView()
        mStoreSpuCommentThumbsPresenter?.unBindView()
        mStoreSpuCommentCancleThumbsPresenter?.unBindView()
        super.onCleared()
    }
}
