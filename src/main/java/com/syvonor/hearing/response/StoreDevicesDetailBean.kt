/*
 * Pairs a store id with its devices, split into those missing and present.
 */
package com.syvonor.hearing.response

data class StoreDevicesDetailBean(
    val haveNotDevices: List<String>,
    val haveDevices: Any,
    val storeId: Int
)
