/*
 * Lets the host ask a question view to score, reveal answers and show feedback.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

interface PartParentToActivityInterface {
    fun isCorrect(): Boolean
    fun getRightAnswer(): String
    /**
     * This default body does nothing, so implementers may skip feedback.
     */
    fun playState(state: Boolean) {}
}
