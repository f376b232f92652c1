/*
 * Drives a hearing-practice task screen: each public request method creates its presenter on first
 * use, binds this view model as the callback, and starts the request with a user id or a JSON
 * body. The success callbacks compare the response code with the HTTP 200 status code. On a match
 * they post either the payload or a true flag to the matching LiveData; otherwise they show the
 * server message as a toast. The view reads results through the getter methods, and onCleared
 * unbinds every presenter that was created.
 */
package com.syvonor.hearing.viewmodel.hearpratice

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.CollectionCoinsPresenter
import com.syvonor.hearing.presenter.CompleteTaskPresenter
import com.syvonor.hearing.presenter.GetTaskListPresenter
import com.syvonor.hearing.presenter.GetTaskRewardListPresenter
import com.syvonor.hearing.presenter.GetTaskUserInfoPresenter
import com.syvonor.hearing.presenter.ReceiverTaskRewardCoinPresenter
import com.syvonor.hearing.response.GetTaskListResponse
import com.syvonor.hearing.response.GetTaskRewardListResponse
import com.syvonor.hearing.response.GetTaskUserInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.viewmodel.BooleanData
import okhttp3.RequestBody

/**
 * Implements six presenter Callback interfaces, so one instance receives the results of every
 * request it starts; onFail and onRequestBegin must be overridden explicitly because more than one
 * interface supplies them.
 */
class HearPracticeTaskViewModel : BaseViewModel(), GetTaskUserInfoPresenter.Callback,
    GetTaskRewardListPresenter.Callback, GetTaskListPresenter.Callback,
    CompleteTaskPresenter.Callback, CollectionCoinsPresenter.Callback,
    ReceiverTaskRewardCoinPresenter.Callback {

    /**
     * Each presenter stays null until its request method first runs, so a screen that never uses a
     * request never creates that presenter.
     */
    private var mGetTaskUserInfoPresenter: GetTaskUserInfoPresenter? = null
    private var mGetTaskRewardListPresenter: GetTaskRewardListPresenter? = null
    private var mGetTaskListPresenter: GetTaskListPresenter? = null
    private var mCompleteTaskPresenter: CompleteTaskPresenter? = null
    private var mCollectionCoinsPresenter: CollectionCoinsPresenter? = null
    private var mReceiverTaskRewardCoinPresenter: ReceiverTaskRewardCoinPresenter? = null

    /**
     * LiveData are filled with postValue, which may be called off the main thread, so presenter
     * callbacks can post from any thread.
     */
    private val getTaskUserInfoData = MutableLiveData<GetTaskUserInfoResponse>()
    private val getTaskRewardListData = MutableLiveData<GetTaskRewardListResponse>()
    private val getTaskListData = MutableLiveData<GetTaskListResponse>()
    private val completeTaskData = MutableLiveData<BooleanData>()
    private val collectionCoinsData = MutableLiveData<BooleanData>()
    private val receiverTaskRewardCoinData = MutableLiveData<BooleanData>()
    /**
     * Kept apart from getTaskListData so the loading dialog can be closed even when no list is
     * posted, for example when the code is not 200.
     */
    private val getTaskListCloseDialog = MutableLiveData<BooleanData>()

    fun getGetTaskUserInfoData(): MutableLiveData<GetTaskUserInfoResponse> {
        return getTaskUserInfoData
    }

    fun getGetTaskRewardListData(): MutableLiveData<GetTaskRewardListResponse> {
        return getTaskRewardListData
    }

    fun getGetTaskListData(): MutableLiveData<GetTaskListResponse> {
        return getTaskListData
    }

    fun getCompleteTaskData(): MutableLiveData<BooleanData> {
        return completeTaskData
    }

    fun getCollectionCoinsData(): MutableLiveData<BooleanData> {
        return collectionCoinsData
    }

    fun getReceiverTaskRewardCoinData(): MutableLiveData<BooleanData> {
        return receiverTaskRewardCoinData
    }

    fun getGetTaskListCloseDialog(): MutableLiveData<BooleanData> {
        return getTaskListCloseDialog
    }

    fun getTaskUserInfo(uid: Int) {
        // The elvis operator creates and binds the presenter only when the field is null; later
        // calls reuse it, so bindView runs once per presenter.
        mGetTaskUserInfoPresenter =
            (mGetTaskUserInfoPresenter ?: GetTaskUserInfoPresenter().also { it.bindView(this) })
        mGetTaskUserInfoPresenter?.getTaskUserInfo(uid)
    }

    override fun onGetTaskUserInfoSuccess(data: BaseNewResponse<GetTaskUserInfoResponse>) {
        // Only a code equal to the 200 status posts data; any other code leaves the LiveData
        // unchanged, so observers keep the previous value.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getTaskUserInfoData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    fun getTaskRewardList(uid: Int) {
        mGetTaskRewardListPresenter =
            (mGetTaskRewardListPresenter ?: GetTaskRewardListPresenter().also { it.bindView(this) })
        mGetTaskRewardListPresenter?.getTaskRewardList(uid)
    }

    override fun onGetTaskRewardListSuccess(data: BaseNewResponse<GetTaskRewardListResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getTaskRewardListData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    fun getTaskList(uid: Int) {
        mGetTaskListPresenter =
            (mGetTaskListPresenter ?: GetTaskListPresenter().also { it.bindView(this) })
        mGetTaskListPresenter?.getTaskList(uid)
    }

    // Signals the view to close its loading dialog once the task list request has ended
    override fun onRequestFinish(presenter: Any?, request: Any?) {
        // Only GetTaskListPresenter is matched, so finishing any other request closes no dialog.
        when (presenter) {
            is GetTaskListPresenter -> {
                getTaskListCloseDialog.postValue(BooleanData(true))
            }
        }
    }

    override fun onGetTaskListSuccess(data: BaseNewResponse<GetTaskListResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getTaskListData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    fun completeTask(uid: Int, taskId: Int) {
        mCompleteTaskPresenter =
            (mCompleteTaskPresenter ?: CompleteTaskPresenter().also { it.bindView(this) })
        // The body is built from the key/value pairs in order, for example uid 7 and taskId 3 give
        // "uid" → 7 and "taskId" → 3, then wrapped as a JSON content-type RequestBody.
        val body: RequestBody = JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("uid", uid, "taskId", taskId))
        mCompleteTaskPresenter?.completeTask(body)
    }

    override fun onCompleteTaskSuccess(data: BaseNewResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // The String payload is ignored; observers only learn that the task completed.
            completeTaskData.postValue(BooleanData(true))
        } else {
            Toaster.show(data.msg)
        }
    }

    fun collectionCoins(uid: Int, taskId: Int) {
        mCollectionCoinsPresenter =
            (mCollectionCoinsPresenter ?: CollectionCoinsPresenter().also { it.bindView(this) })
        // Sends the same uid/taskId body shape as completeTask, but to the coin collection
        // presenter.
        val body: RequestBody = JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("uid", uid, "taskId", taskId))
        mCollectionCoinsPresenter?.collectionCoins(body)
    }

    override fun onCollectionCoinsSuccess(data: BaseNewResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            collectionCoinsData.postValue(BooleanData(true))
        } else {
            Toaster.show(data.msg)
        }
    }

    fun receiverTaskRewardCoin(uid: Int, rewardConfigId: Int) {
        mReceiverTaskRewardCoinPresenter =
            (mReceiverTaskRewardCoinPresenter ?: ReceiverTaskRewardCoinPresenter().also { it.bindView(this) })
        // Keyed by rewardConfigId rather than taskId, with rewardConfigId placed before uid.
        val body: RequestBody = JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("rewardConfigId", rewardConfigId, "uid", uid))
        mReceiverTaskRewardCoinPresenter?.receiverTaskRewardCoin(body)
    }

    override fun onReceiverTaskRewardCoinSuccess(data: BaseNewResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // As with the other write actions, only a true flag is posted; the returned String is
            // dropped.
            receiverTaskRewardCoinData.postValue(BooleanData(true))
        } else {
            Toaster.show(data.msg)
        }
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        // Failures from all six presenters arrive here and are handled by the
        // GetTaskUserInfoPresenter.Callback default.
        super<GetTaskUserInfoPresenter.Callback>.onFail(presenter, msg, request)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        // Request starts from every presenter likewise go to the GetTaskUserInfoPresenter.Callback
        // default.
        super<GetTaskUserInfoPresenter.Callback>.onRequestBegin(presenter, request)
    }

    override fun onCleared() {
        // Safe calls skip presenters that were never created, so clearing before any request is
        // harmless.
        mGetTaskUserInfoPresenter?.unBindView()
        mGetTaskRewardListPresenter?.unBindView()
        mGetTaskListPresenter?.unBindView()
        mCompleteTaskPresenter?.unBindView()
        mCollectionCoinsPresenter?.unBindView()
        mReceiverTaskRewardCoinPresenter?.unBindView()
        // The presenters are unbound before the base class finishes clearing the view model.
        super.onCleared()
    }
}
