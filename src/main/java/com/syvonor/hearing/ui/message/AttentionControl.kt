package com.syvonor.hearing.ui.message

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.adapter.NewAttentionAdapter
import com.syvonor.hearing.presenter.AddFollowPresenter
import com.syvonor.hearing.presenter.CancelFollowPresenter
import com.syvonor.hearing.request.GetFitTechnicianDetailRequest
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends follow and unfollow requests through two presenters, with this object as their callback.
 * When a reply carries one of the two accepted OK codes, it sets followStatus on each adapter row
 * whose user uid matches the stored id and redraws that row. Any other code shows the reply's
 * message as a short toast.
 */
class AttentionControl(
    private val activity: Activity,
    private val mNewAttentionAdapter: NewAttentionAdapter
) : DefaultLifecycleObserver, CoroutineScope by MainScope(), CancelFollowPresenter.Callback
    , AddFollowPresenter.Callback {

    // Id and state of the most recent follow, and id of the most recent confirmed unfollow; the
    // success callbacks read these, not the values passed with the request.
    private var mId: Long = 0
    private var mState: Int = 0
    private var mCancelId: Long = 0
    // Both presenters are created and bound on first use, then reused for later requests.
    // onDestroy unbinds them.
    private var mCancelFollowPresenter: CancelFollowPresenter? = null
    private var mAddFollowPresenter: AddFollowPresenter? = null

    // Built once and kept for reuse. Only its listener is replaced each time it is shown.
    private var mCancleAttentionDialog: DialogConfirmationNewView? = null


    init {
        // Only a LifecycleOwner activity delivers onDestroy here. That call is what unbinds the
        // presenters and cancels the coroutine scope.
        when (activity) {
            is LifecycleOwner -> {
                activity.lifecycle.addObserver(this)
            }
        }
    }

    /**
     * 取消关注
     */
    fun showCancleAttentionDialog(id: Long, state: Int) {
        if (mCancleAttentionDialog == null) {
            mCancleAttentionDialog = DialogConfirmationNewView(
                activity, bean = DialogConfirmationNewViewBean(
                    title = "提示", content = "不再关注该用户？"
                )
            )
        }
        // The listener is replaced on every call, so onOkClick captures this call's id rather than
        // the id from an earlier dialog.
        mCancleAttentionDialog!!.mInterface = object : DialogConfirmationNewViewInterface {
            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(activity, mCancleAttentionDialog!!)
            }

            override fun onOkClick() {
                // Reuses the cancel handler to remove the dialog before the request is sent.
                onCancleClick()
                if (mCancelFollowPresenter == null) {
                    mCancelFollowPresenter = CancelFollowPresenter()
                    mCancelFollowPresenter!!.bindView(this@AttentionControl)
                }
                // Stored before the request so that onCancelFollowSuccess can find the row for the
                // same user.
                mCancelId = id
                val request = GetFitTechnicianDetailRequest(id)
                mCancelFollowPresenter!!.cancelFollow(request)
            }
        }
        DecorViewDialogHelper.showCustomDialog(
            activity,
            mCancleAttentionDialog!!
        )
    }

    override fun onCancelFollowSuccess(data: BaseResultResponse<String>) {
        // Either of the two HttpStatus codes counts as success. Any other code falls through to
        // the toast.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            mNewAttentionAdapter.let { adapter ->
                launch {
                    withContext(Dispatchers.Main) {
                        val list = adapter.data
                        for (i in list.indices) {
                            // The loop goes on after a match, so every row with this uid is reset,
                            // not only the first. The stored Long id is compared after toInt().
                            if (list[i].userInfo!!.uid == mCancelId.toInt()) {
                                list[i].followStatus = 0
                                // The list is changed and the adapter notified on the main thread.
                                withContext(Dispatchers.Main) {
                                    adapter.notifyItemChanged(i)
                                }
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
     * 添加关注
     */
    fun addAttention(id: Long, state: Int) {
        // Saved before the request, because onAddFollowSuccess reads these fields rather than the
        // request it was sent.
        mId = id
        mState = state
        if (mAddFollowPresenter == null) {
            mAddFollowPresenter = AddFollowPresenter()
            mAddFollowPresenter!!.bindView(this)
        }
        val request = GetFitTechnicianDetailRequest(id)
        mAddFollowPresenter!!.addFollow(request)
    }

    /**
     * 添加关注回调
     */
    override fun onAddFollowSuccess(data: BaseResultResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            mNewAttentionAdapter.let {
                // New follow status derived from the previous one
                var newState = 2
                // Only 3 maps to 1. Every other previous state gives 2. For example, mState 0
                // gives 2, mState 3 gives 1, and mState 1 also gives 2 through the default.
                when (mState) {
                    0 -> {
                        newState = 2
                    }
                    3 -> {
                        newState = 1
                    }
                }
                // Runs in the MainScope that this class delegates to. Cancelling that scope in
                // onDestroy stops list updates that have not yet run.
                launch {
                    withContext(Dispatchers.Main){
                        val list=it.data
                        for( i in list.indices){
                            // Rows are matched on the id saved by the most recent addAttention
                            // call.
                            if(list[i].userInfo!!.uid==mId.toInt()){
                                list[i].followStatus=newState
                                withContext(Dispatchers.Main){
                                    it.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mCancelFollowPresenter?.unBindView()
        mAddFollowPresenter?.unBindView()
        // Cancels the MainScope, so coroutines launched from either success callback stop once the
        // owner is destroyed.
        cancel()
        super.onDestroy(owner)
    }
}
