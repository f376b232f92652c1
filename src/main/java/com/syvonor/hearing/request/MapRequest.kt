/*
 * Pairs a storeId with a uid, and the data class compares them by value.
 */
package com.syvonor.hearing.request

data class MapRequest(
    val storeId:String,
    val uid:String
)
