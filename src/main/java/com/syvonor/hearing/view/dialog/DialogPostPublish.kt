/*
 * Input panel that sends its text either as a comment on a post or as a new post, chosen by
 * dialogType. Both the keyboard's send action and the send button reach sendData. sendData creates
 * and binds the matching presenter on first use and hands it a request filled from the field. The
 * presenter answers through the Callback overrides, which post EventBus events and call
 * onSendClick. When the host lifecycle is destroyed, both presenters are unbound.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.event.AddPostEvent
import com.syvonor.hearing.event.UpdateDiscussNumEvent
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.AddCommentPresenter
import com.syvonor.hearing.presenter.AddCommentResponse
import com.syvonor.hearing.presenter.AddPostPresenter
import com.syvonor.hearing.request.AddCommentRequest
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.heargroup.HearGroupDiscussDetailActivity
import com.syvonor.hearing.util.HttpStatus
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.databinding.DialogCommnetInputBinding

/**
 * dialogType values other than 0 and 1 match no branch in sendData, so sending then does nothing.
 */
class DialogPostPublish @JvmOverloads constructor(
    context: Context,
    private val dialogType: Int = 1, //0为帖子评论;1为发布帖子
    private val onSendClick: () -> Unit,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), AddCommentPresenter.Callback,
    AddPostPresenter.Callback,
    DefaultLifecycleObserver {

    /**
     * Each presenter stays null until the first send in its mode, so a panel used in one mode
     * never creates the other.
     */
    private var mAddCommentPresenter: AddCommentPresenter? = null
    private var mBinding: DialogCommnetInputBinding
    private var mAddPostPresenter: AddPostPresenter? = null

    init {
        mBinding = DialogCommnetInputBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root)

        // Registers only when the context is a LifecycleOwner; otherwise onDestroy is never called
        // here and the presenters stay bound.
        attachToLifecycle()
        //走ConstraintLayout，设置LayoutParams
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mBinding.root.setLayoutParams(params)

        //点击发送
        mBinding.edInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Only the send action is handled and consumed; any other action returns false and
                // is left to default handling.
                sendData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        mBinding.mbtnSend.setOnGlobalSingleClickListener {
            sendData()
        }
    }

    private fun sendData() {
        when (dialogType) {
            0 -> {
                sendContentDetail()
            }

            1 -> {
                publishPost()
            }
        }

    }

    private fun publishPost() {
        //输入框内容
        val edString = mBinding.edInput.text.toString()
        if (edString.isNotEmpty()) {
            if (mAddPostPresenter == null) {
                mAddPostPresenter = AddPostPresenter()
                mAddPostPresenter?.bindView(this)
            }

            // mSaveDraftsRequest must be set beforehand or the assertion throws. The same object
            // is mutated in place, so its topic, cut, title and type are overwritten with these
            // fixed values on every send.
            mSaveDraftsRequest!!.run {
                topicId = 29
                content = edString
                cut = 0
                title = "默认标题"
                type = 1
                mAddPostPresenter!!.addPost(mSaveDraftsRequest!!)
            }
        } else {
            //文本为空
            ToastUtils.showShort("请输入内容")
        }
    }

    override fun onAddPostSuccess(data: BaseResponse) {
        // Either HttpStatus code counts as success; any other code shows the server message, and
        // onSendClick is not called.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // The event carries the text still in the field and the draft's seniorPeopleSay, which
            // must be non-null here.
            EventBus.getDefault().post(
                AddPostEvent(
                    mBinding.edInput.text.toString(),
                    mSaveDraftsRequest!!.seniorPeopleSay!!
                )
            )
            onSendClick()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private fun attachToLifecycle() {
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    /**
     * Unbinds whichever presenters were created, then detaches this observer from the owner's
     * lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mAddCommentPresenter?.unBindView()
        mAddPostPresenter?.unBindView()
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
    }


    private fun sendContentDetail() {
        //点击评论数据
        val edString = mBinding.edInput.text.toString()
        if (edString.length > 0) {
            if (mAddCommentPresenter == null) {
                mAddCommentPresenter = AddCommentPresenter()
                mAddCommentPresenter?.bindView(this)
            }

            // If request is null the comment is not sent and nothing is shown. Only content is
            // written here, so postId and the other fields come from the caller.
            request?.run {
                content = edString
                mAddCommentPresenter!!.addComment(this)
            }
        } else {
            //文本为空
            ToastUtils.showShort("请输入内容")
        }
    }

    var request: AddCommentRequest? = null
        set(value) {
            field = value
        }

    /*
    清空当前输入的内容
     */
    fun clearEditContent() {
        mBinding.edInput.setText("")
    }


    fun getEditTextView(): EditText {
        return mBinding.edInput
    }


    override fun onAddCommentSuccess(data: AddCommentResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            showBottomToastShort("评论成功")
            // The count is raised directly only inside HearGroupDiscussDetailActivity; the
            // EventBus event goes out regardless and needs request to be non-null.
            if(getContext() is com.syvonor.hearing.ui.heargroup.HearGroupDiscussDetailActivity){
                (context as HearGroupDiscussDetailActivity).updateDiscussNum(1)
            }
            EventBus.getDefault().post(UpdateDiscussNumEvent(request!!.postId))
        } else {
            showBottomToastShort(data.msg)
        }

        // Runs after failure as well as success, unlike in onAddPostSuccess.
        onSendClick()
    }

    /**
     * Draft used by post mode; it must stay set until the success callback reads it.
     */
    var mSaveDraftsRequest: SaveDraftsRequest? = null
}
