/*
 * Shows a share card built around an image, with a close icon and two share targets, and turns
 * taps into calls on the supplied DialogShareAppInterface. Each share target reacts to both its
 * icon and its text label with the same call.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.getTransparentBitmap
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.databinding.DialogShareAppBinding

class DialogShareApp @JvmOverloads constructor(
    mContext: Context,
    private val mInterface: DialogShareAppInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflates straight into this layout, so unlike a parent-less inflate no addView or layout
     * params are set here.
     */
    private val binding = DialogShareAppBinding.inflate(LayoutInflater.from(context), this)
    init {
        initClick()
    }
    private fun initClick() {
        binding.imgClose.setOnGlobalSingleClickListener {
            mInterface.closeDialog()
        }
        binding.imgSendFriend.setOnGlobalSingleClickListener {
            // The bitmap is taken from binding.img at tap time, so it matches whatever the image
            // shows at that moment.
            mInterface.shareWX(binding.img.getTransparentBitmap())
        }
        binding.txSendFriend.setOnGlobalSingleClickListener {
            mInterface.shareWX(binding.img.getTransparentBitmap())
        }
        binding.imgWxFriend.setOnGlobalSingleClickListener {
            mInterface.shareWXFriend(binding.img.getTransparentBitmap())
        }
        binding.txWxFriend.setOnGlobalSingleClickListener {
            mInterface.shareWXFriend(binding.img.getTransparentBitmap())
        }
    }

}
