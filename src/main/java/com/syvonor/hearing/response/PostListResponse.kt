/*
 * Wraps a reply with a nullable message, an integer code and a required result.
 */
package com.syvonor.hearing.response

data class PostListResponse(
    val msg:String?,
    val code:Int,
    val result: Result
)
