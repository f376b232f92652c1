/*
 * Carries a message and a code, the code overriding CodeHolder's, both defaulted when absent.
 */
package com.syvonor.hearing.response

data class AddBannerResponse(
    val msg: String = "",
    override val code: Int = 0
) : CodeHolder
