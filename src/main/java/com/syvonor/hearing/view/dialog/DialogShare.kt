/*
 * Builds a share panel as a ConstraintLayout that shows one of three layouts, chosen by
 * dialogType, and forwards taps on its icons to the supplied DialogShareInterface. Construction
 * first inflates a default binding and swaps it for types 4, 5 and 6. It then attaches the root to
 * fill this view, hides icons for types 1 to 3, and wires the click listeners. Each button calls
 * exactly one interface method, and nothing else is reported back.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.databinding.DialogShare2Binding
import uni.UNIBC9BF5E.databinding.DialogShareBinding
import uni.UNIBC9BF5E.databinding.DialogShareStore1Binding

class DialogShare @JvmOverloads constructor(
    context: Context,
    private val dialogType: Int = 0,
    private val mDialogShareInterface: DialogShareInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Starts as the full share layout; init replaces it for types 4, 5 and 6 before anything is
     * attached, so only the final binding's root is added.
     */
    private var mBinding: ViewBinding = DialogShareBinding.inflate(LayoutInflater.from(context))

    init {
        // Types 4 and 6 share one layout and 5 uses the store layout; every other type keeps the
        // default.
        when (dialogType) {
            4, 6 -> {
                mBinding = DialogShare2Binding.inflate(LayoutInflater.from(context))
            }
            5 -> {
                mBinding = DialogShareStore1Binding.inflate(LayoutInflater.from(context))
            }
        }
        addView(mBinding.root)
        // A binding inflated without a parent carries no layout params, so the root is given
        // MATCH_PARENT in both directions to fill this view.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        mBinding.root.layoutParams = params
        // Must run after the binding is chosen, since initView and initClick branch on the final
        // mBinding.
        initView()
    }

    private fun initView() {
        // Types 1 to 3 hide progressively more icon and label pairs: 1 hides report, 2 also hides
        // pull-back, and 3 also hides copy link. The safe cast skips the block if the layout
        // differs.
        when (dialogType) {
            1 -> {
                (mBinding as? DialogShareBinding)?.run {
                    imgInformer.visibility = View.GONE
                    txInformer.visibility = View.GONE
                }

            }
            2 -> {
                (mBinding as? DialogShareBinding)?.run {
                    imgInformer.visibility = View.GONE
                    txInformer.visibility = View.GONE
                    imgPullBack.visibility = View.GONE
                    txPullBlack.visibility = View.GONE
                }
            }
            3 -> {
                (mBinding as? DialogShareBinding)?.run {
                    imgCopyLink.visibility = View.GONE
                    txCopyLink.visibility = View.GONE
                    imgInformer.visibility = View.GONE
                    txInformer.visibility = View.GONE
                    imgPullBack.visibility = View.GONE
                    txPullBlack.visibility = View.GONE
                }
            }
            4 -> {
                mBinding as? DialogShare2Binding
            }
            5 -> {
                mBinding as? DialogShareStore1Binding
            }
        }
        initClick()
    }


    private fun initClick() {
        // Branches on the binding's runtime class rather than dialogType, so types 4 and 6 get
        // identical wiring.
        when (val binding = mBinding) {
            is DialogShareBinding -> {
                //发给好友
                binding.imgSendFriend.setOnGlobalSingleClickListener {
                    mDialogShareInterface.sendFriend()
                }
                //分享微信好友
                binding.imgWxFriend.setOnGlobalSingleClickListener {
                    mDialogShareInterface.wxFriend()
                }
                //分享微信朋友圈
                binding.imgWxGroup.setOnGlobalSingleClickListener {
                    mDialogShareInterface.wxGroup()
                }
                //复制链接
                binding.imgCopyLink.setOnGlobalSingleClickListener {
                    mDialogShareInterface.copyLink()
                }
                binding.imgPullBack.setOnGlobalSingleClickListener {
                    mDialogShareInterface.pullBack()
                }
                //举报
                binding.imgInformer.setOnGlobalSingleClickListener {
                    mDialogShareInterface.informer()
                }
            }
            is DialogShare2Binding -> {
                //发给好友
                binding.imgSendFriend.setOnGlobalSingleClickListener {
                    mDialogShareInterface.sendFriend()
                }
                //微信好友
                binding.imgWxFriend.setOnGlobalSingleClickListener {
                    mDialogShareInterface.wxFriend()
                }
                //微信朋友圈
                binding.imgWxGroup.setOnGlobalSingleClickListener {
                    mDialogShareInterface.wxGroup()
                }
                //复制链接
                binding.imgCopyLink.setOnGlobalSingleClickListener {
                    mDialogShareInterface.copyLink()
                }
                //举报
                binding.imgInformer?.setOnGlobalSingleClickListener {
                    mDialogShareInterface.informer()
                }
            }
            is DialogShareStore1Binding -> {
                binding.imgSendFriend.setOnGlobalSingleClickListener {
                    // In the store layout the send-friend icon triggers negativeReviews, not
                    // sendFriend.
                    mDialogShareInterface.negativeReviews()
                }
                binding.imgCopyLink.setOnGlobalSingleClickListener {
                    mDialogShareInterface.copyLink()
                }
                binding.imgClose.setOnGlobalSingleClickListener {
                    mDialogShareInterface.close()
                }
            }

        }
    }
}
