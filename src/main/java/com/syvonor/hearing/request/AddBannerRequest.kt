/*
 * Holds banner request fields; every field has a default, so callers may omit any.
 */
package com.syvonor.hearing.request

data class AddBannerRequest(
    val name: String = "",
    val logo: String = "",
    val descript : String = "",
    val showStatus: Int = 1,
    val firstLetter: String = "",
    val sort: Int = 1
)
