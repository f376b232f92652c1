/*
 * A check-in share card view: the constructor's dialogType picks the background art and the day
 * number's stroke and text colours, then every share control is wired to the supplied
 * DialogCheckInShareInterface. Each icon and its label lead to the same callback, and a click on
 * the card itself asks the host to close it. setDay writes the day count into the styled number at
 * any time after construction.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogShare3Binding

/**
 * mInterface has no default yet follows dialogType, so Kotlin callers that skip dialogType must
 * name mInterface.
 */
class DialogCheckInShare @JvmOverloads constructor(
    context: Context,
    private val dialogType: Int = 0,
    private val mInterface: DialogCheckInShareInterface, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflated with this view as parent, so the layout's views sit directly under this
     * ConstraintLayout without an addView call.
     */
    private val binding: DialogShare3Binding = DialogShare3Binding.inflate(
        LayoutInflater.from(context), this,
    )
    private val TAG = "DialogCheckInShare"

    init {
        Log.d(TAG, "dialogType:$dialogType ")
        // background image, stroke colour and text colour for the day number
        val bg: Triple<Int, Int, Int> = if (dialogType == 1) {
            Triple(
                R.mipmap.bg_share_check_in1, R.color.color_FFFFDCD1, R.color.color_FFFF9233
            )
        } else if (dialogType == 2) {
            Triple(
                R.mipmap.bg_share_check_in2, R.color.color_FFFFDCD1, R.color.color_FFFF7AA7
            )
        } else if (dialogType == 3) {
            // Types 3 to 5 share the dark stroke and white text; only the background image
            // differs.
            Triple(
                R.mipmap.bg_share_check_in3, R.color.color_FFE0642B, R.color.white
            )
        } else if (dialogType == 4) {
            Triple(
                R.mipmap.bg_share_check_in4, R.color.color_FFE0642B, R.color.white
            )
        } else if (dialogType == 5) {
            Triple(
                R.mipmap.bg_share_check_in5, R.color.color_FFE0642B, R.color.white
            )
        } else {
            // Any other dialogType, including the default 0 or 6, gets the same look as type 1.
            Triple(
                R.mipmap.bg_share_check_in1, R.color.color_FFFFDCD1, R.color.color_FFFF9233
            )
        }
        binding.img.setImageResource(bg.first)
        binding.txDay.apply {
            // The Triple carries only resource ids; the colours are resolved through
            // context.getColor here, and the width comes from dpToPx(context, 5).
            this.strokeWidth = dpToPx(context, 5)
            this.strokeColor = context.getColor(bg.second)
            this.setTextColor(context.getColor(bg.third))
        }
        // Listeners are attached once, in init, after the styling.
        initClick()
    }

    private fun initClick() {
        binding.apply {
            // Every target is reachable from both its icon and its label, so each pair must stay
            // bound to the same callback.
            imgSendFriend.setOnGlobalSingleClickListener {
                mInterface.shareToFriend()
            }
            txSendFriend.setOnGlobalSingleClickListener {
                mInterface.shareToFriend()
            }
            imgWxFriend.setOnGlobalSingleClickListener {
                mInterface.shareToWx()
            }
            txWxFriend.setOnGlobalSingleClickListener {
                mInterface.shareToWx()
            }
            imgWxGroup.setOnGlobalSingleClickListener {
                mInterface.shareToWxCircle()
            }
            txWxGroup.setOnGlobalSingleClickListener {
                mInterface.shareToWxCircle()
            }
            // The copy-link icon and label call savePicture rather than any link action.
            imgCopyLink.setOnGlobalSingleClickListener {
                mInterface.savePicture()
            }
            txCopyLink.setOnGlobalSingleClickListener {
                mInterface.savePicture()
            }
            // Clicks on the card background close the dialog; child views with their own listeners
            // consume their clicks first.
            this@DialogCheckInShare.setOnGlobalSingleClickListener {
                mInterface.closeDialog()
            }
        }
    }

    //修改日数
    fun setDay(day: Int) {
        // No range check: setDay(7) shows "7", and 0 or negative values are shown as they are.
        binding.txDay.text = day.toString()
    }
}
