/*
 * Carries a registration reply whose code property fulfils the CodeHolder interface.
 */
package com.syvonor.hearing.response

data class RegisterResponse(
    val msg: String,
    override val code: Int,
    val token: String
) : CodeHolder
