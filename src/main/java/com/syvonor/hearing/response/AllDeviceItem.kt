/*
 * Holds a device name and a status flag, each null unless given.
 */
package com.syvonor.hearing.response

data class AllDeviceItem(
    val deviceName: String? = null,
    val hasStatus: Boolean? = null
)
