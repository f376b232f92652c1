/*
 * A comment input bar that either hands typed text to its host or posts it through
 * AddCommentPresenter. With type 1, the send button and the IME send action pass the text, minus
 * any reply prefix, to onSendClickBtn; any other type fills the set request and calls addComment,
 * whose result arrives in onAddCommentSuccess. The view observes its context's lifecycle so the
 * presenter is unbound on destroy. A successful result clears the input, shows a toast, updates
 * the discuss count and posts an event.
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
import com.syvonor.hearing.event.UpdateDiscussNumEvent
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.AddCommentPresenter
import com.syvonor.hearing.presenter.AddCommentResponse
import com.syvonor.hearing.request.AddCommentRequest
import com.syvonor.hearing.ui.heargroup.HearGroupDiscussDetailActivity
import com.syvonor.hearing.ui.message.ThumbActivity

import com.syvonor.hearing.util.HttpStatus
import org.greenrobot.eventbus.EventBus

import uni.UNIBC9BF5E.databinding.DialogCommnetInputBinding

/**
 * 评论输入框
 */
class DialogCommentInput @JvmOverloads constructor(
    context: Context,
    private val type: Int = 0,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver,
    AddCommentPresenter.Callback {
    /**
     * Inflated without a parent, so init adds the root itself and gives it MATCH_PARENT params.
     */
    private val mBinding = DialogCommnetInputBinding.inflate(LayoutInflater.from(context))
    /**
     * Reply prefix stripped from the start of the input before sending; reset by clearInput.
     */
    private var mPrefix: String = ""
    /**
     * Runs after every presenter result, whatever its code; with type 1 no presenter is created,
     * so it never runs.
     */
    @JvmField var onSendClick: (() -> Unit)? = null
    fun setOnSendClick(onSendClick: () -> Unit) {
        this.onSendClick = onSendClick
    }
    /**
     * Must be set when type is 1, because sendContent then calls it with !!.
     */
    @JvmField var onSendClickBtn: ((String) -> Unit)? = null
    fun setOnSendClickBtn(onSendClickBtn: (String) -> Unit) {
        this.onSendClickBtn = onSendClickBtn
    }

    /**
     * Needed for non-type-1 sends or nothing is posted; its content is overwritten with the text,
     * and onAddCommentSuccess reads its postId with !!.
     */
    @JvmField var request: AddCommentRequest? = null
    fun setRequest(request: AddCommentRequest?) {
        this.request = request
    }

    init {
        addView(mBinding.root)
        // Observation only happens when the context is itself a LifecycleOwner; otherwise
        // onDestroy is never called on this view.
        attachToLifecycle()
        val param = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mBinding.root.layoutParams = param
        initClick()
    }

    private fun initClick() {
        // Returning true consumes the send action; other IME actions fall through to default
        // handling.
        mBinding.edInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendContent()
                true
            } else {
                false
            }
        }
        mBinding.mbtnSend.setOnGlobalSingleClickListener {
            sendContent()
        }
    }

    private fun attachToLifecycle() {
        (context as? LifecycleOwner)?.let {
            it.lifecycle?.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The presenter is still null if nothing was ever sent in a non-type-1 dialog.
        mAddCommentPresenter?.unBindView()
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
    }

    private var mAddCommentPresenter: AddCommentPresenter? = null

    private fun sendContent() {
        //把原文字移除
        val text = if (getInputContent().isNotEmpty()) {
            // removePrefix strips only a leading match: with prefix "Re: " and input "Re: hi", the
            // text is "hi"; if the user edited the prefix, the whole input is kept.
            getInputContent().removePrefix(mPrefix)
        } else {
            ""
        }
        // This also catches input that was exactly the prefix, such as "Re: " alone.
        if (text.isEmpty()) {
            ToastUtils.showShort("请输入内容")
            return
        }
        if (type == 1) {
            // Type 1 skips the presenter and leaves the input uncleared; the host decides what to
            // do with the text.
            onSendClickBtn!!.invoke(text)
        } else {
            if (text.isNotEmpty()) {
                // Created on the first send and reused; bindView registers this view as the
                // presenter's Callback.
                if (mAddCommentPresenter == null) {
                    mAddCommentPresenter = AddCommentPresenter().apply {
                        bindView(this@DialogCommentInput)
                    }
                }
                // With no request set, the text is dropped without any message.
                request?.let {
                    it.content = text
                    mAddCommentPresenter!!.addComment(it)
                }
            }
        }
    }

    fun setInputContent(content: String) {
        mBinding.edInput.setText(content)
        // Moves the cursor to the end so typing continues after the inserted text.
        mBinding.edInput.setSelection(content.length)
    }

    fun getInputContent(): String {
        return mBinding.edInput.text.toString()
    }

    fun setHintContent(content: String) {
        mBinding.edInput.hint = content
    }

    /**
     * 设置需要回复人
     */
    fun setPrefix(prefix: String) {
        // The prefix goes only into the hint, so sendContent strips it only if setInputContent
        // also put it in the text.
        mBinding.edInput.hint = prefix
        mPrefix = prefix
    }

    /**
     * 清空输入文字
     */
    fun clearInput() {
        // Clears the prefix too, so a later send is not trimmed by a stale reply target.
        mPrefix = ""
        mBinding.edInput.setText("")
    }

    fun getEditTextView(): EditText {
        return mBinding.edInput
    }

    val editTextView: EditText
        @JvmName("editTextViewOf") get() = mBinding.edInput

    override fun onAddCommentSuccess(data: AddCommentResponse) {
        // Either of two HttpStatus codes counts as success; any other code shows the response's
        // msg instead.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            clearInput()
            //弹出提示
            if (context is ThumbActivity) {
                showBottomToastShort("你回复的评论已发布")
            } else {
                showBottomToastShort("评论成功")
            }
            //更新评论数
            if (context is HearGroupDiscussDetailActivity) {
                (context as HearGroupDiscussDetailActivity).updateDiscussNum(1)
            }
            // Posted on every success, in addition to the direct count update above.
            EventBus.getDefault().post(UpdateDiscussNumEvent(request!!.postId))
        } else {
            showBottomToastShort(data.msg)
        }
        // Runs for both success and failure codes, after the toast.
        onSendClick?.invoke()
    }
}
