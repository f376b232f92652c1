/*
 * A retry-stage view built on PartCenterParent that inflates its own layout and loads a GIF from
 * the app's assets into one image. Each showData call also reports button state 4 to the parent
 * interface.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePartRetryBinding

class PartRetryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PartCenterParent(context, attrs, defStyleAttr) {

    private val binding =
        FragmentHearPracticePartRetryBinding.inflate(LayoutInflater.from(context), this)

    init {
        Glide.with(context)
            .asGif()
            .load("file:///android_asset/hear_practice/orange_love.gif")
            .into(binding.img5)

    }

    override fun showData(index: Int) {
        super.showData(index)
        // This runs after the parent's showData. If mInterface is null, no button state is sent.
        mInterface?.changeBtnState(4)
    }
}
