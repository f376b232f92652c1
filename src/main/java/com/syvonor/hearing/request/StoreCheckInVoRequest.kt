/*
 * Every field defaults to null; uid, longitude and latitude are var, so they can be set after
 * construction.
 */
package com.syvonor.hearing.request

data class StoreCheckInVoRequest(
    var uid: Int ?= null,
    val storeName: String?=null,
    val storeId: String?=null,
    var longitude: Double?=null,
    var latitude: Double?=null,
)
