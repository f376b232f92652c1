/*
 * Pairs an integer state with a URL, each null when absent.
 */
package com.syvonor.hearing.response

data class Animation(
    val state: Int? = null,
    val url: String? = null
)
