/*
 * Challenge stage page with no questions: once attached, a coroutine types the tip one character
 * at a time, and showing data asks the attached interface to change button state.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.databinding.FragmentHearPracticePartChallengeBinding

/**
 * 挑战训练环节
 */
class PartChallengView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                        defStyleAttr: Int = 0): PartCenterParent(context, attrs, defStyleAttr)
{

    private val binding = FragmentHearPracticePartChallengeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the running typing coroutine so that a new call can cancel it.
     */
    private var typeJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs here because the lifecycle owner is looked up from the attached view tree; 19
        // characters at 150 ms take about 2.85 s.
        binding.tip.typeWrite("哎呦！不错哦，要\n不要玩点刺激的...", 150L)
    }

    override fun showData(index: Int) {
        super.showData(index)
        mInterface?.changeBtnState(4)
    }

    /**
     * 逐字显示文本，每个字之后等待 delayMillis
     */
    fun TextView.typeWrite(text: String, delayMillis: Long = 100L) {
        typeJob?.cancel()
        // With no lifecycle owner found, typeJob becomes null and nothing is typed.
        typeJob = ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.launch {
            setText("")
            for (char in text) {
                append(char.toString())
                delay(delayMillis)
            }
        }
    }
}
