/*
 * Three question groups, each tied to a string resource that getTypeName turns into text through
 * the given Context.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import android.content.Context
import androidx.annotation.StringRes
import uni.UNIBC9BF5E.R

enum class QuestionGroup(@StringRes val resId: Int) {

    ChallengeQuestion(R.string.challenge_question),
    RetryQuestion(R.string.retry_question),
    PassQuestion(R.string.pass_question),
    ;

    fun getTypeName(context: Context): String {
        return context.getString(resId)
    }

}
