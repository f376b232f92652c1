/*
 * Reply to a posted comment: status code, message and optional flag.
 */
package com.syvonor.hearing.presenter

data class AddCommentResponse(
    /**
     * 是否敏感词
     */
    val check: Boolean? = null,

    val code: Int,

    /**
     * 提示语句
     */
    val msg: String
)
