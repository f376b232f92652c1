/*
 * Carries page, limit and tid, all required non-null Ints without defaults.
 */
package com.syvonor.hearing.response

data class GetBannerRequest(
    val page: Int,
    val limit: Int,
    val tid: Int
)
