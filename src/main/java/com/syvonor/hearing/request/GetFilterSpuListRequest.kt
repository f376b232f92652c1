/*
 * Holds mutable, nullable filter fields, each defaulting to null and settable after construction.
 */
package com.syvonor.hearing.request

import java.io.Serializable

/**
 * Implements java.io.Serializable for Java serialization.
 */
data class GetFilterSpuListRequest(
    var endPrice: Int? = null,
    var startPrice: Int? = null,
    var functions: List<String>? = null,
    var chargingMode: String? = null,
    var id: Long? = null,
    var keyword: String? = null,
    var brandId: Long? = null
) : Serializable
