/*
 * Builds a leave-confirmation panel that plays an animated GIF from the app assets. The continue
 * button calls closeDialog and the leave text calls leaveUnit on DialogHearPracticLeaveInterface.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.databinding.DialogHearPracticeLeaveBinding

class DialogHearPracticLeave @JvmOverloads constructor(
    mContext: Context,
    private val mInterface: DialogHearPracticLeaveInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(mContext, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent attaches the layout root directly, so no addView call is needed
     * here.
     */
    private val binding: DialogHearPracticeLeaveBinding =
        DialogHearPracticeLeaveBinding.inflate(LayoutInflater.from(context), this)


    init {
        initView()
    }

    private fun initView() {
        // Loads the GIF from the assets folder through a file URL and skips Glide's disk cache.
        Glide.with(this).asGif().load("file:///android_asset/hear_practice/orange_cry.gif")
            .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.img)
        binding.btnContinue.setOnGlobalSingleClickListener {
            mInterface.closeDialog()
        }
        binding.txLeave.setOnGlobalSingleClickListener {
            mInterface.leaveUnit()
        };
        binding.conDetail.setOnGlobalSingleClickListener {

        };
    }


}
