/*
 * Holds one loading tip; every field is nullable and defaults to null.
 */
package com.syvonor.hearing.response

data class RandomLoadingTipResponse(
    val id: Int? = null,
    val type: Int? = null,
    val text: String? = null,
    val link: String? = null,
    val updateTime: String? = null,
)
