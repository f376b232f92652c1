/*
 * Lists held devices beside all devices; either list may be null.
 */
package com.syvonor.hearing.response

import com.syvonor.hearing.bean.DeviceMyBean

data class DevicesByStoreDetail(
    val haveDevices: List<DeviceMyBean>? = null,
    val allDevices: List<AllDeviceItem>? = null
)
