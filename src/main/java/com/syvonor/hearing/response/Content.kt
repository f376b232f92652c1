/*
 * Text content with pinyin, image, audio and a nested item object; every field is nullable and
 * defaults to null.
 */
package com.syvonor.hearing.response

data class Content(
    val audioUrl: String? = null,
    val contentItemObj: ContentContentItemObj? = null,
    val image: String? = null,
    val pinyin: String? = null,
    val splitText: String? = null,
    val text: String? = null,
    val uuid: String? = null,
)
