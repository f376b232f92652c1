/*
 * Holds one topic category; absent fields default to null or zero.
 */
package com.syvonor.hearing.response

data class GetTopicClassListResponse(
    val coverImage: String? = null,
    val isTop: Int = 0,
    val cateName: String? = null,
    val cateId: Int? = null
)
