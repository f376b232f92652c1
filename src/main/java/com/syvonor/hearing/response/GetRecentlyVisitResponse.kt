/*
 * Response envelope whose data holds maps from string keys to product lists.
 */
package com.syvonor.hearing.response

data class GetRecentlyVisitResponse(
     val msg: String? = null,
     val code: Int? = null,
     val data: List<Map<String, List<Product>>>? = null
)
