/*
 * Holds a response's message text, integer code and an editable string list.
 */
package com.syvonor.hearing.response

data class GetHistoryTimeByUidResponse(
    val msg: String,
    val code: Int,
    var data: MutableList<String>
)
