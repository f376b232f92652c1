/*
 * Carries old and new mobile numbers plus a code, all non-null.
 */
package com.syvonor.hearing.request

data class UpdatePhoneRequest(
    val oldMobile: String,
    val newMobile: String,
    val code: String
) {
}
