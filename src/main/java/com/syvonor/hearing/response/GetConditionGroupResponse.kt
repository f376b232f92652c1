/*
 * Pairs a message and a code with condition group data that is never null.
 */
package com.syvonor.hearing.response

data class GetConditionGroupResponse(
    val msg: String,
    val code: Int,
    val data: GetConditionGroupDetail
)
