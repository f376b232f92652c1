/*
 * Holds a type and a position whose latitude and longitude are kept as strings, not numbers.
 */
package com.syvonor.hearing.request

data class StoreRequest(val type : String, val latitude : String, val longitude : String)
