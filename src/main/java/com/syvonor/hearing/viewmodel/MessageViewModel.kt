package com.syvonor.hearing.viewmodel

import android.content.Context
import android.icu.text.SimpleDateFormat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.bean.MessageEntity
import com.syvonor.hearing.event.CloseHearGroupFriendActivityEvent
import com.syvonor.hearing.event.MessageCloseDialogingEvent
import com.syvonor.hearing.presenter.AddFollowPresenter
import com.syvonor.hearing.presenter.CancelFollowPresenter
import com.syvonor.hearing.presenter.ClearUnreadPresenter
import com.syvonor.hearing.presenter.GetFriendListPresenter
import com.syvonor.hearing.presenter.GetStoreChatMessagePresenter
import com.syvonor.hearing.presenter.SendMessagePresenter
import com.syvonor.hearing.presenter.UploadPresenter
import com.syvonor.hearing.request.ClearUnreadRequest
import com.syvonor.hearing.request.GetFitTechnicianDetailRequest
import com.syvonor.hearing.request.SendMessageRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.GetFriendListResponse
import com.syvonor.hearing.response.MessageItem
import com.syvonor.hearing.response.SendMessageResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.message.MessageActivity
import com.syvonor.hearing.ui.message.MessageActivityBean
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.UserInfoManager
import com.tencent.mmkv.MMKV
import java.util.Date
import java.util.HashMap
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R

/**
 * Each presenter is created on first use and bound to this view model, which receives its
 * callbacks. Server codes 0 and 200 both count as success; any other code shows the server's msg
 * as a toast.
 */
class MessageViewModel : BaseViewModel(), SendMessagePresenter.Callback,
    GetFriendListPresenter.Callback, UploadPresenter.Callback, AddFollowPresenter.Callback,
    CancelFollowPresenter.Callback, GetStoreChatMessagePresenter.Callback, ClearUnreadPresenter.Callback {

    private var mSendMessagePresenter: SendMessagePresenter? = null
    private var mGetFriendListPresenter: GetFriendListPresenter? = null
    private var mGetStoreChatMessagePresenter: GetStoreChatMessagePresenter? = null
    private var mFriendId: String? = null
    private var mBean: ShareRequest? = null
    private var mClearUnreadPresenter: ClearUnreadPresenter? = null
    var type = 0
    var from = 0

    val imagePath = MutableLiveData<String>()

    /**
     * Read once when the view model is built and defaults to "". The toInt() calls below throw
     * NumberFormatException unless it holds a numeric id.
     */
    private val myUid = MMKV.defaultMMKV().getString("UID", "")!!

    /**
     * The Lazy object is kept apart from the delegate so onCleared can check isInitialized()
     * without creating a presenter only to unbind it.
     */
    private val uploadPresenterLazy = lazy {
        UploadPresenter().apply {
            bindView(this@MessageViewModel)
        }
    }
    private val uploadPresenter: UploadPresenter by uploadPresenterLazy
    private var mAddFollowPresenter: AddFollowPresenter? = null
    private var mCancelFollowPresenter: CancelFollowPresenter? = null
    val addFollowState = MutableLiveData<Boolean>()
    var mReceiverId = ""
    var mSessionId = ""

    /**
     * Builds a "person-message" envelope from mReceiverId, mSessionId and the current uid, so set
     * those first. sendTime uses the device's default time zone.
     */
    fun createMessage(msg: String, type: String): MessageEntity {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(System.currentTimeMillis())

        val messageEntity = MessageEntity()
        messageEntity.type = "person-message"
        val messageItem = MessageItem()
        messageItem.messageType = type
        messageItem.receiverId = mReceiverId
        messageItem.senderId = myUid
        messageItem.sessionId = mSessionId
        messageItem.content = msg
        messageItem.sendTime = sdf.format(date)
        messageEntity.data = messageItem
        return messageEntity
    }

    /**
     * The parameter type shadows the property type; only the property is read in
     * onGetFriendListSuccess. friendId and bean are stored because the friend-list callback needs
     * them. Every successful path ends in getFriendList, which opens MessageActivity.
     */
    fun sendMessage(friendId: String, bean: ShareRequest? = null, type: Int) {
        this.mFriendId = friendId
        this.mBean = bean
        // A friendId of "1" sends nothing and goes straight to the friend-list lookup.
        if ("1" == friendId) {
            getFriendList()
        } else {
            val userInfoResponse = UserInfoManager.userInfo
            val mType = userInfoResponse?.result?.type
            // Users of type 3 get only a toast here and no request is sent.
            if (mType == 3) {
                ToastUtils.showShort(
                    ContextCompat.getString(
                        MyApplication.getAppContext(),
                        R.string.businesses_proactively_contact_customers_tip
                    )
                )
            } else {
                if (type == 3) {
                    // friendId must parse as Int or this throws.
                    getStoreChatMessage(mFriendId!!.toInt(), myUid.toInt())
                } else {
                    if (mSendMessagePresenter == null) {
                        mSendMessagePresenter = SendMessagePresenter().apply {
                            bindView(this@MessageViewModel)
                        }
                    }
                    mSendMessagePresenter?.sendMessage(SendMessageRequest(friendId))
                }
            }
        }
    }

    override fun onSendMessageSuccess(data: BaseNewResponse<SendMessageResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getFriendList()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private fun getFriendList() {
        if (mGetFriendListPresenter == null) {
            mGetFriendListPresenter = GetFriendListPresenter().apply {
                bindView(this@MessageViewModel)
            }
        }
        mGetFriendListPresenter?.getFriendList()
    }

    override fun onGetFriendListSuccess(data: BaseNewResponse<List<GetFriendListResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            var findFriend: GetFriendListResponse? = null
            for (item in data.data) {
                // The first entry whose friend_id matches wins. If none matches, nothing opens and
                // no message is shown.
                if (item.friend_id == mFriendId!!) {
                    findFriend = item
                    break
                }
            }
            if (findFriend != null) {
                // session_id, notation and type are asserted non-null and throw if missing. A
                // missing avatar becomes "".
                MessageActivity.startMessageActivity(
                    MessageActivityBean(
                        findFriend.friend_id!!.toInt(),
                        findFriend.session_id!!,
                        friendIcon = findFriend.avatar ?: "",
                        friendName = findFriend.notation!!,
                        type = findFriend.type!!,
                        from = from
                    ).also {
                        // storeId is copied only for friends of type 3.
                        if (findFriend.type == 3) {
                            it.storeId = findFriend.storeId
                        }
                    }, mBean
                )
                // The property type, not sendMessage's parameter, decides whether the friend-group
                // screen is told to close.
                if (type == 0) {
                    EventBus.getDefault().post(CloseHearGroupFriendActivityEvent())
                }
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    fun upload(context: Context, part: MultipartBody.Part) {
        uploadPresenter.upload(part)
    }

    override fun onUploadSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // result must be non-null on success. postValue can be called from any thread.
            imagePath.postValue(data.result!!)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Only upload requests carry a MultipartBody.Part, so only they close the dialog.
     */
    override fun onRequestFinish(presenter: Any?, request: Any?) {
        if (request is MultipartBody.Part) {
            EventBus.getDefault().post(MessageCloseDialogingEvent())
        }
    }

    /**
     * On success addFollowState becomes true, and cancelFollow sets it to false. Failures leave it
     * unchanged.
     */
    fun addFollow(userId: Long) {
        if (mAddFollowPresenter == null) {
            mAddFollowPresenter = AddFollowPresenter().apply {
                bindView(this@MessageViewModel)
            }
        }
        mAddFollowPresenter!!.addFollow(GetFitTechnicianDetailRequest(userId))
    }

    override fun onAddFollowSuccess(data: BaseResultResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            addFollowState.postValue(true)
            ToastUtils.showShort("关注成功")
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    fun cancelFollow(userId: Long) {
        if (mCancelFollowPresenter == null) {
            mCancelFollowPresenter = CancelFollowPresenter().apply {
                bindView(this@MessageViewModel)
            }
        }
        mCancelFollowPresenter!!.cancelFollow(GetFitTechnicianDetailRequest(userId))
    }

    override fun onCancelFollowSuccess(data: BaseResultResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            addFollowState.postValue(false)
            ToastUtils.showShort("已取消关注")
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    fun getStoreChatMessage(receiverId: Int, uid: Int) {
        if (mGetStoreChatMessagePresenter == null) {
            mGetStoreChatMessagePresenter = GetStoreChatMessagePresenter().apply {
                bindView(this@MessageViewModel)
            }
        }
        // The server reads the keys receiverId and uid from this body.
        val bodyMap = HashMap<String, Int>()
        bodyMap["receiverId"] = receiverId
        bodyMap["uid"] = uid
        mGetStoreChatMessagePresenter!!.getStoreChatMessage(bodyMap)
    }

    override fun onGetStoreChatMessageSuccess(data: BaseNewResponse<SendMessageResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getFriendList()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onClearUnreadSuccess(data: BaseResponse) {}

    fun clearUnread(friendId: Int) {
        if (mClearUnreadPresenter == null) {
            mClearUnreadPresenter = ClearUnreadPresenter().apply {
                bindView(this@MessageViewModel)
            }
        }
        // myUid must parse as Int or this throws.
        val clearUnreadRequest =
            ClearUnreadRequest(myId = myUid.toInt(), friendId = friendId)
        mClearUnreadPresenter?.clearUnread(clearUnreadRequest)
    }

    override fun onCleared() {
        if (mSendMessagePresenter != null) {
            mSendMessagePresenter?.unBindView()
        }
        if (mGetFriendListPresenter != null) {
            mGetFriendListPresenter?.unBindView()
        }
        if (mAddFollowPresenter != null) {
            mAddFollowPresenter?.unBindView()
        }
        if (mCancelFollowPresenter != null) {
            mCancelFollowPresenter?.unBindView()
        }
        mGetStoreChatMessagePresenter?.unBindView()
        mClearUnreadPresenter?.unBindView()
        // Only unbind if the upload presenter was ever created
        if (uploadPresenterLazy.isInitialized()) {
            uploadPresenter.unBindView()
        }
        super.onCleared()
    }
}
