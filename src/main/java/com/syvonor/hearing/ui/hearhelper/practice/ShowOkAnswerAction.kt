/*
 * Zero-argument callback that sets the practice activity's answer-state Lottie controller
 * reference to null when invoked.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import kotlin.jvm.internal.Lambda

internal class ShowOkAnswerAction(private val activity: HearPracticeDoActivity) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        activity.mAnswerStateLottieController = null
    }
}
