/*
 * Zero-argument callback that, when run, hides the practice activity's lightning Lottie view by
 * setting it to GONE.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.view.View
import kotlin.jvm.internal.Lambda

private class PlayChallengBoomAction(private val activity: HearPracticeDoActivity) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        activity.binding.lottieAnimationViewLightning.visibility = View.GONE
    }
}
