package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePart2Binding

/**
 * Part 2: one topic (image, text or pinyin, audio) and a column of options, one to pick.
 * Same play as Part5View, on the part-2 layout, which has a single topic image (img1) and no end image.
 */
class Part2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Part5View(context, attrs, defStyleAttr) {

    override fun inflateViews() = FragmentHearPracticePart2Binding.inflate(LayoutInflater.from(context), this)
        .run { Views(titleStyle, img1, null, txTopic, line, imgVoice, imgVoiceT, llDetail) }
}
