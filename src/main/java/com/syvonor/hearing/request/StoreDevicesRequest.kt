/*
 * Pairs a store id with a device name; neither has a default, so both must be given.
 */
package com.syvonor.hearing.request

data class StoreDevicesRequest(val storeId : String, val deviceName : String)
