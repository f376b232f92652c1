/*
 * Confirms and performs comment deletion for a host activity: showDelCommentDialog records the id
 * and shows a reused confirmation dialog, its OK button sends the id as JSON through
 * DelCommentPresenter, and onDelCommentSuccess toasts and posts an UpdateDiscussNumEvent with
 * isAdd false so listeners can lower their comment count. As a DefaultLifecycleObserver it unbinds
 * the presenter when its owner is destroyed.
 */
package com.syvonor.hearing.ui.heargroup

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.event.UpdateDiscussNumEvent
import com.syvonor.hearing.presenter.DelCommentPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import org.greenrobot.eventbus.EventBus

class PostAndArticalDetailControl(private val activity: Activity) : DefaultLifecycleObserver,
    DelCommentPresenter.Callback {
    private var mDelCommentDialog: DialogConfirmationNewView? = null
    private var mDelCommentPresenter: DelCommentPresenter? = null
    /**
     * Id from the most recent showDelCommentDialog call; onDelCommentSuccess reads it for the
     * event.
     */
    private var mDelCommentId: Long? = null
    fun showDelCommentDialog(id: Long) {
        mDelCommentId = id
        if (mDelCommentDialog == null) {
            mDelCommentDialog =
                DialogConfirmationNewView(
                    activity, bean = DialogConfirmationNewViewBean(
                        "提示", content = "确认删除此评论"
                    )
                )
        }
        // The listener is replaced on every call so onOkClick captures this call's id rather than
        // the one from the dialog's first showing.
        mDelCommentDialog!!.mInterface = object : DialogConfirmationNewViewInterface {
            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(activity, mDelCommentDialog!!)
            }

            override fun onOkClick() {
                DecorViewDialogHelper.removeDialog(activity, mDelCommentDialog!!)
                // Created and bound on the first confirmed delete only, then reused.
                if (mDelCommentPresenter == null) {
                    mDelCommentPresenter = DelCommentPresenter()
                    mDelCommentPresenter!!.bindView(this@PostAndArticalDetailControl)
                }
                mDelCommentPresenter!!.delComment(
                    JsonUtils.generateJsonContentTypeRequestBody(
                        JsonUtils.toJson(
                            "id", id.toString()
                        )
                    )
                )
            }

        }
        DecorViewDialogHelper.showCustomDialog(activity, mDelCommentDialog!!)
    }

    override fun onDelCommentSuccess(data: BaseResponse) {
        // Either status code counts as success, and the event carries the stored id converted to
        // Int; any other code shows the server message.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("删除成功")
            EventBus.getDefault()
                .post(
                    UpdateDiscussNumEvent(
                        mDelCommentId!!.toInt(),
                        isAdd = false
                    )
                )
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only a presenter made by a confirmed delete needs unbinding.
        mDelCommentPresenter?.unBindView()
        super.onDestroy(owner)
    }
}
