/*
 * Pairs a store id with a user id, both kept as required strings.
 */
package com.syvonor.hearing.request

data class StoreDetailRequest(val storeId : String, val uid : String)
