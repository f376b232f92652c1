/*
 * Device name and image string, both nullable and defaulting to null.
 */
package com.syvonor.hearing.response

data class DeviceItem(
    val deviceName: String? = null,
    val deviceImage: String? = null
)
