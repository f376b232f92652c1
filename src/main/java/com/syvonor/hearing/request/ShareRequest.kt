/*
 * Holds the data for one share as an immutable value; implementing Serializable lets it go through
 * standard Java object serialization.
 */
package com.syvonor.hearing.request

import java.io.Serializable

/**
 * Title, dsc, linktype and url default to empty strings, both masked-detection flags default to
 * false, and every other field defaults to null, so callers pass only what they have.
 */
data class ShareRequest(
    val title: String = "",
    val dsc: String = "",
    val linktype: String = "",
    val url: String = "",
    val leftEarRating: String? = null,
    val rightEarRating: String? = null,
    val rightEarMaskedDetection: Boolean = false,
    val leftEarMaskedDetection: Boolean = false,
    val content: String? = null,
    val id: String? = null,
    val image: String? = null,
    val ids: String? = null,
    val avatar: String? = null,
    val author: String? = null,
    val compressUrl: String? = null,
    val originUrl: String? = null
) : Serializable
