/*
 * Record of one answered question, whose Gson keys match the property names; every field is
 * mutable and has a default, so an empty instance can be filled in later.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class CommitAnswerRecordResponse(
    @SerializedName("startTime")
    var startTime: Long = 0,
    @SerializedName("isCorrect")
    var isCorrect: Boolean = false,
    @SerializedName("endTime")
    var endTime: Long = 0,
    @SerializedName("questionId")
    var questionId: String = "",
    @SerializedName("uAnswer")
    var uAnswer: String = "",
    @SerializedName("unitId")
    var unitId: String = ""
)
