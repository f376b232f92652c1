/*
 * Callbacks a question view uses to reach its host: fetching question data and a fresh answer
 * record, preloading audio, and driving buttons and navigation.
 */
package com.syvonor.hearing.ui.hearhelper.practice.parts

import com.syvonor.hearing.response.CommitAnswerRecordResponse
import com.syvonor.hearing.response.GetUnitByUnitIdResponse

interface PartParentInterface {
    fun showOkAnswer()
    fun addCoinToRedPack()
    fun addCurrentPartToLast()

    fun changeBtnState(state: Int)

    fun getNewCommitAnswerRecordResponse(): CommitAnswerRecordResponse

    fun getCurrentPartData(): GetUnitByUnitIdResponse?

    fun preAudioUrls()
    fun showNextPartView()
    fun showNextPartDetail()
}
