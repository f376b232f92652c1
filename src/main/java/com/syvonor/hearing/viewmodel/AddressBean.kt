/*
 * Holds a location as latitude and longitude text, plus an optional address.
 */
package com.syvonor.hearing.viewmodel

data class AddressBean(
    var latitude: String,
    var longitude: String,
    var address: String? = null
)
