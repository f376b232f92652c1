/*
 * Holds a code, message and optional PostDetail result, marked Serializable.
 */
package com.syvonor.hearing.response

import java.io.Serializable

data class GetArticleResponse(
    val code: Int? = null,
    val msg: String? = null,
    val result: PostDetail? = null
) : Serializable
