/*
 * Pairs a message and status code with an optional list of Certification values.
 */
package com.syvonor.hearing.response

data class CertificationResponse(
    val msg: String,
    val code: Int,
    val data: List<Certification>? = null
)
