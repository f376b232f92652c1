/*
 * Zero-argument callback that drops the activity's lightning Lottie controller and also hides the
 * lightning view, doing both in one call.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.view.View
import kotlin.jvm.internal.Lambda

private class ShowOkAnswerLightningAction(private val activity: HearPracticeDoActivity) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        activity.mLightningLottieController = null
        activity.binding.lottieAnimationViewLightning.visibility = View.GONE
    }
}
