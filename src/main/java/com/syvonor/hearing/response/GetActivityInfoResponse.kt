/*
 * Carries one activity-detail reply; every field is nullable and defaults to null.
 */
package com.syvonor.hearing.response

data class GetActivityInfoResponse(
    val msg: String? = null,
    val code: Int? = null,
    val activity: ActivityBean? = null
)
