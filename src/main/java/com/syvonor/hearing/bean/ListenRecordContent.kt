/*
 * Listening record content with per-ear ratings and masked-detection flags plus title, dsc, url
 * and img; only linktype, required by ParentContent, is non-null.
 */
package com.syvonor.hearing.bean

data class ListenRecordContent(
    val title: String?,
    val leftEarRating: String?,
    val leftEarMaskedDetection :Boolean?,
    val dsc: String?,
    override val linktype: String,
    val url: String?,
    val rightEarRating: String?,
    val img: String?,
    val rightEarMaskedDetection: Boolean?
) : ParentContent
