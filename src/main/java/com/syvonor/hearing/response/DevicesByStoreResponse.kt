/*
 * Envelope of a message, an integer code and a non-null store device detail.
 */
package com.syvonor.hearing.response

data class DevicesByStoreResponse(
    val msg: String,
    val code: Int,
    val data: DevicesByStoreDetail
)
