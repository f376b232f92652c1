/*
 * Wraps one page of evaluation results with a status code and message.
 */
package com.syvonor.hearing.response

data class EvaluationResponse(
    val code: Int,
    val msg: String,
    val result: EvaluationResult
)
