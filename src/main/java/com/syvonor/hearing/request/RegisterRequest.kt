/*
 * Bundles four required strings; none has a default, so every call must supply all four.
 */
package com.syvonor.hearing.request

data class RegisterRequest(
    val code: String,
    val mobile: String,
    val imei: String,
    val osType: String,
)
