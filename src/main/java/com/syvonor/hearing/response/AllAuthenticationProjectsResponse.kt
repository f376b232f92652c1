/*
 * Wraps a message, a code and a list of authentication project details, with no defaults.
 */
package com.syvonor.hearing.response

data class AllAuthenticationProjectsResponse(
    val msg: String,
    val code: Int,
    val data: List<AllAuthenticationProjectsDetail>
)
