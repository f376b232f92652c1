/*
 * Pairs an id and expireTime with an optional status that defaults to null.
 */
package com.syvonor.hearing.bean

data class ActivityPopupRecord(
    val id: Int,
    val status: String? = null,
    val expireTime: Long
)
