/*
 * Builds a share panel as a ConstraintLayout: it inflates its layout, stretches it to fill this
 * view, hides the informer icon and label for some dialog types, then wires each share icon to one
 * callback of the supplied interface. The host passes both dialogType and the callback object in
 * at construction, and initView must run after the binding exists because it reads every view
 * through mBinding.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.databinding.DialogShare2Binding

class DialogShare2 @JvmOverloads constructor(
    context: Context,
    private val dialogType: Int = 0,
    private val mDialogShareInterface: Dialog2ShareInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated without a parent, so the root has no layout params from its XML until init assigns
     * them.
     */
    private var mBinding: DialogShare2Binding =
        DialogShare2Binding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root)
        // The root first gets default params from addView; these replace them so the inflated
        // layout fills this view in both directions instead of wrapping its content.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        mBinding.root.layoutParams = params
        initView()
    }

    private fun initView() {
        // Types 1 and 2 both hide the informer icon and its label; any other value, including the
        // default 0, leaves them as the layout defines.
        if (dialogType == 1) {
            mBinding.imgInformer.visibility = View.GONE
            mBinding.txInformer.visibility = View.GONE
        } else if (dialogType == 2) {
            mBinding.imgInformer.visibility = View.GONE
            mBinding.txInformer.visibility = View.GONE
        }
        // Click wiring runs after the visibility changes, but every listener is still attached,
        // including the informer's when it is hidden.
        initClick()
    }

    // Re-anchors the informer icon and label to the send-friend column
    private fun setInformNewSet() {
        mBinding.imgInformer.let { imgInformer ->
            imgInformer.layoutParams = mBinding.imgInformer.layoutParams.let {
                (it as LayoutParams).apply {
                    endToEnd = mBinding.imgSendFriend.id
                    startToStart = mBinding.imgSendFriend.id
                    topToTop = LayoutParams.UNSET
                }
            }
        }

        mBinding.txSendFriend.layoutParams = mBinding.txSendFriend.layoutParams.let {
            (it as LayoutParams).apply {
                bottomToTop = mBinding.imgInformer.id
            }
        }

        mBinding.txInformer.layoutParams = mBinding.txInformer.layoutParams.let {
            (it as LayoutParams).apply {
                endToEnd = mBinding.imgSendFriend.id
                startToStart = mBinding.imgSendFriend.id
                topToBottom = mBinding.imgInformer.id
                bottomToBottom = mBinding.conRoot.id
            }
        }
    }

    /**
     * Each icon forwards to exactly one callback with no arguments, so the host decides what every
     * share action does.
     */
    private fun initClick() {

        mBinding.imgSendFriend.setOnGlobalSingleClickListener {
            mDialogShareInterface.sendFriend()
        }
        mBinding.imgWxFriend.setOnGlobalSingleClickListener {
            mDialogShareInterface.wxFriend()
        }
        mBinding.imgWxGroup.setOnGlobalSingleClickListener {
            mDialogShareInterface.wxGroup()
        }
        mBinding.imgCopyLink.setOnGlobalSingleClickListener {
            mDialogShareInterface.copyLink()
        }
        mBinding.imgInformer.setOnGlobalSingleClickListener {
            mDialogShareInterface.informer()
        }
    }
}
