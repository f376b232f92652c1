/*
 * Zero-argument callback that clears the practice activity's answer-state Lottie controller by
 * setting it to null.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import kotlin.jvm.internal.Lambda

internal class ShowErrorAnswerAction(private val activity: HearPracticeDoActivity) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        activity.mAnswerStateLottieController = null
    }
}
