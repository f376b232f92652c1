/*
 * Wraps the store device detail with a numeric code and optional message.
 */
package com.syvonor.hearing.response

data class StoreDevicesResponse(
    val msg: String?,
    val code: Int,
    val data: StoreDevicesDetailBean
)
