/*
 * Carries one page of store records along with paging counters.
 */
package com.syvonor.hearing.response

/**
 * Every field is nullable, so a value missing from the response stays null.
 */
data class StoreByPageResponse(
    val records: List<StoreResponse.DataBean>? = null,
    val total: Int? = null,
    val size: Int? = null,
    val current: Int? = null,
    val orders: List<Any>? = null,
    val optimizeCountSql: Boolean? = null,
    val searchCount: Boolean? = null,
    val maxLimit: Any? = null,
    val countId: Any? = null,
    val pages: Int? = null
)
