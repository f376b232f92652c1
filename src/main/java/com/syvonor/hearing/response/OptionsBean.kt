/*
 * Holds one vote option with its ticket count and content; every field is read-only and defaults
 * to null.
 */
package com.syvonor.hearing.response

data class OptionsBean(
    /**
     * 投票id
     */
    val voteId: Int? = null,
    /**
     * 票数
     */
    val ticketNum: Int? = null,
    /**
     * id
     */
    val id: Int? = null,
    /**
     * 内容
     */
    val content: String? = null
)
