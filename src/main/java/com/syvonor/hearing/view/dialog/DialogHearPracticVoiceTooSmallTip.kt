/*
 * Builds a warning panel about a too-quiet voice that reuses DialogHearPracticLeaveInterface. The
 * continue button calls closeDialog and the leave text calls leaveUnit, the same as the leave
 * panel.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.databinding.DialogVoiceTooSmallBinding

class DialogHearPracticVoiceTooSmallTip @JvmOverloads constructor(
    mContext: Context,
    private val mInterface: DialogHearPracticLeaveInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(mContext, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with this as the parent attaches the layout root straight to this view.
     */
    private val binding: DialogVoiceTooSmallBinding =
        DialogVoiceTooSmallBinding.inflate(LayoutInflater.from(context), this)


    init {
        initView()
    }

    private fun initView() {
        binding.btnContinue.setOnGlobalSingleClickListener {
            mInterface.closeDialog()
        }
        binding.txLeave.setOnGlobalSingleClickListener {
            mInterface.leaveUnit()
        };
        binding.conDetail.setOnGlobalSingleClickListener {

        }
    }


}
