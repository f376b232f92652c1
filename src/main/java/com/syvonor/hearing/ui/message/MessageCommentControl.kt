/*
 * Handles likes and reply input for the comment list shown by MessageCommentAdapter. Like and
 * unlike requests go through presenters that are created on first use. Their callbacks return
 * here, and on success the matching rows are flagged and redrawn on the main thread. One reply
 * dialog is reused for every open: each open rebinds its handlers and request, restores the draft
 * saved for that comment id, and saves unsent text when the dialog is dismissed. When the activity
 * is a LifecycleOwner, onDestroy saves the draft, unbinds the presenters and cancels the coroutine
 * scope.
 */
package com.syvonor.hearing.ui.message

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.adapter.MessageCommentAdapter
import com.syvonor.hearing.presenter.AddCommentThumbPresenter
import com.syvonor.hearing.presenter.CancleCommentThumbPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.AddCommentRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.view.dialog.DialogCommentInput
import com.syvonor.hearing.viewmodel.StoreCommentDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Delegating to MainScope makes each launch here run on the main dispatcher. The lifecycle
 * observer is registered only when the activity is a LifecycleOwner.
 */
class MessageCommentControl(
    private val activity: Activity,
    private val mAdapter: MessageCommentAdapter,
    private val model: StoreCommentDetailViewModel
): DefaultLifecycleObserver,CoroutineScope by MainScope(),
    AddCommentThumbPresenter.Callback,
    CancleCommentThumbPresenter.Callback{

    private var mAddCommentThumbPresenter: AddCommentThumbPresenter?=null
    private var mCancleCommentThumbPresenter: CancleCommentThumbPresenter?=null

    /**
     * Holds the id from the latest like or unlike call. Both callbacks compare rows against this
     * value as it stands when the response arrives.
     */
    private var mId: Int = 0

    private var mDialogCommentInput : DialogCommentInput? = null
    
    // 使用 SharedPreferences 保存未发送的评论输入
    private val sharedPreferences: SharedPreferences by lazy {
        activity.getSharedPreferences("message_comment_input", Context.MODE_PRIVATE)
    }
    
    /**
     * Comment id of the dialog's latest open; -1 means a reply with no target comment.
     * onDialogDismiss saves nothing while it is -1.
     */
    private var currentCommentId: Int = -1

    init{
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * 给评论点赞
     */
    fun addCommentThumb(
        id: Int
    ){
        mId = id
        // The presenter is created and bound to this callback once, then reused by later calls.
        if(mAddCommentThumbPresenter == null) {
            mAddCommentThumbPresenter = AddCommentThumbPresenter()
            mAddCommentThumbPresenter!!.bindView(this)
        }
        // Only the second argument is filled, with the comment id. Cancelling builds its request
        // the same way.
        val addCommentThumbRequest = AddCollectionRequest(
            null,
            id,
            null,
            null
        )
        mAddCommentThumbPresenter!!.addCommentThumb(addCommentThumbRequest)
    }

    override fun onAddCommentThumbSuccess(data: BaseResponse) {
        // Either status code counts as success. Any other code shows the server's msg as a toast
        // and leaves the rows unchanged.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            launch(Dispatchers.Main) {
                withContext(Dispatchers.Main) {
                    // Every row is scanned, so all rows whose commentId equals mId are marked.
                    // Rows with a null commentId are skipped.
                    for (i in mAdapter.data.indices) {
                        val currentItem = mAdapter.data[i]
                        val currentCommentId = currentItem.commentId

                        if (currentCommentId != null && mId == currentCommentId) {
                            currentItem.myLiked = true
                            withContext(Dispatchers.Main) {
                                mAdapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 给评论取消点赞
     */
    fun cancleCommentThumb(
        id: Int
    ){
        mId = id

        if(mCancleCommentThumbPresenter == null) {
            mCancleCommentThumbPresenter = CancleCommentThumbPresenter()
            mCancleCommentThumbPresenter!!.bindView(this)
        }
        val cancleCommentThumbRequest = AddCollectionRequest(
            null,
            id,
            null,
            null
        )
        mCancleCommentThumbPresenter!!.cancleCommentThumb(cancleCommentThumbRequest)
    }

    /**
     * Mirrors onAddCommentThumbSuccess but sets myLiked to false.
     */
    override fun onCancleCommentThumbSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            launch(Dispatchers.Main) {
                withContext(Dispatchers.Main) {
                    for (i in mAdapter.data.indices) {
                        val currentItem = mAdapter.data[i]
                        val currentCommentId = currentItem.commentId

                        if (currentCommentId != null && mId == currentCommentId) {
                            currentItem.myLiked = false
                            withContext(Dispatchers.Main) {
                                mAdapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * commentId defaults to -1 and type to 1. dialogType takes effect only when the dialog is
     * first built, because later calls reuse that instance.
     */
    fun showCommentInputDialog(
        userName: String,
        postId: Int,
        commentId: Int = -1,
        toUid: String,
        type: Int = 1,
        dialogType: Int = 0
    ) {
        // initialize dialog once
        if (mDialogCommentInput == null) {
            mDialogCommentInput = DialogCommentInput(activity, dialogType)
        }
        
        // 记录当前评论ID用于输入保存
        currentCommentId = commentId
        
        // send the comment and close the dialog
        mDialogCommentInput!!.setOnSendClickBtn{ content ->
            model.addStoreComment(content, commentId, postId.toString(), toUid, type)
            
            // 发送后清除保存的输入内容
            // Clearing the field before removal leaves onDialogDismiss nothing to save, so the
            // sent text is not written back as a draft.
            mDialogCommentInput!!.clearInput()
            // 清除当前评论ID对应的输入内容
            clearCommentInput(commentId)
            DecorViewDialogHelper.removeDialog(activity, mDialogCommentInput!!)
        }
        // This handler only clears the draft and removes the dialog. It does not call
        // model.addStoreComment.
        mDialogCommentInput!!.setOnSendClick {
            // 点击确定时也清除对应的输入内容
            clearCommentInput(commentId)
            DecorViewDialogHelper.removeDialog(activity, mDialogCommentInput!!)
        }

        mDialogCommentInput!!.setRequest(
            AddCommentRequest(
                null,
                postId,
                type,
                toUid,
                commentId,
                null,
                null,
                null
            )
        )
        // The dismiss listener is set again on every open and routes to onDialogDismiss, which
        // saves the draft.
        DecorViewDialogHelper.setOnDismissListener(activity, mDialogCommentInput!!) {
            // 对话框关闭时保存输入内容
            Log.e("control", "onDismiss")
            onDialogDismiss()
        }
        DecorViewDialogHelper.showCustomDialog(activity, mDialogCommentInput!!)

        // Built with a full-width colon, for example userName "Li" gives "回复 Li：".
        val prefix = "回复 $userName："
        mDialogCommentInput!!.setPrefix(prefix)
        
        Log.d("control", prefix)
        // 恢复该评论对应的已有输入内容
        val savedContent = getSavedCommentInput(commentId)
        // With no saved draft the field is set to empty, so text left from another comment does
        // not carry over into the reused dialog.
        if (savedContent.isNotEmpty()) {
            mDialogCommentInput!!.setInputContent(savedContent)
        } else {
            mDialogCommentInput!!.setInputContent("")
        }
        // focus the input and show the keyboard after a short delay
        val et = mDialogCommentInput!!.getEditTextView()
        // Focus and the soft keyboard are requested 80 ms after the dialog is shown, not right
        // away.
        et.postDelayed({
            et.requestFocus()
            val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
        }, 80)
    }

    /**
     * 保存评论输入内容到持久化存储
     */
    private fun saveCommentInput(commentId: Int, content: String) {
        // For example, commentId 42 is stored under the key "comment_input_42".
        val key = "comment_input_$commentId"
        sharedPreferences.edit().putString(key, content).apply()
    }

    /**
     * 获取保存的评论输入内容
     */
    private fun getSavedCommentInput(commentId: Int): String {
        val key = "comment_input_$commentId"
        // A missing key, or a stored null, returns "".
        return sharedPreferences.getString(key, "") ?: ""
    }

    /**
     * 清除评论输入内容
     */
    private fun clearCommentInput(commentId: Int) {
        val key = "comment_input_$commentId"
        sharedPreferences.edit().remove(key).apply()
    }

    /**
     * 清除所有已保存的评论输入
     */
    fun clearAllCommentInputs() {
        // Removes every key in the "message_comment_input" file, which means every saved draft.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * 对话框关闭回调，保存当前输入内容
     */
    fun onDialogDismiss() {
        // If the dialog was never created, content is "" and nothing is written. Empty text also
        // leaves any existing draft in place instead of removing it.
        val content = mDialogCommentInput?.getInputContent() ?: ""
        if (content.isNotEmpty() && currentCommentId != -1) {
            saveCommentInput(currentCommentId, content)
        }
    }

    /**
     * The draft is saved before the presenters are unbound and the scope is cancelled. cancel()
     * also stops row updates that have been launched but not yet run.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        onDialogDismiss()
        mCancleCommentThumbPresenter?.unBindView()
        mAddCommentThumbPresenter?.unBindView()
        cancel()
        super.onDestroy(owner)
    }
}
