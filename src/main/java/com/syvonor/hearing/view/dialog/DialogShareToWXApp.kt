/*
 * A ConstraintLayout that inflates its share layout into itself and turns taps into calls on a
 * DialogShareWebInterface, always passing the one bitmap given at construction. Save, 好友 and 朋友圈
 * each have an image and a text target wired to the same callback. The close target only calls
 * closeDialog, and the view never removes itself, so the interface implementer must handle
 * closing.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.databinding.DialogShareToWxAppBinding

class DialogShareToWXApp @JvmOverloads constructor(
    mContext: Context,
    private val bitmap: Bitmap,
    private val mInterface: DialogShareWebInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr, defStyleRes) {


    /**
     * The two-argument inflate attaches the layout's views straight into this ConstraintLayout, so
     * no separate addView call is needed.
     */
    private val binding = DialogShareToWxAppBinding.inflate(LayoutInflater.from(mContext), this)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below binding or initClick would read it before it is set.
     */
    init {
        initClick()
    }

    private fun initClick() {
        binding.imgClose.setOnGlobalSingleClickListener {
            mInterface.closeDialog()
        }
        //保存
        binding.imgSavePic.setOnGlobalSingleClickListener {
            mInterface.save(bitmap)
        }
        binding.txSavePic.setOnGlobalSingleClickListener {
            mInterface.save(bitmap)
        }
        //好友
        binding.imgSendFriend.setOnGlobalSingleClickListener {
            mInterface.shareWX(bitmap)
        }
        binding.txSendFriend.setOnGlobalSingleClickListener {
            mInterface.shareWX(bitmap)
        }
        //朋友圈
        binding.imgWxFriend.setOnGlobalSingleClickListener {
            mInterface.shareWXFriend(bitmap)
        }
        binding.txWxFriend.setOnGlobalSingleClickListener {
            mInterface.shareWXFriend(bitmap)
        }

    }


}
