/*
 * Holds SpuItem and Category lists that default to empty lists rather than null.
 */
package com.syvonor.hearing.response

data class GetSpuCollectionsResponse(
    val spuList: List<SpuItem> = emptyList(),
    val categories: List<Category> = emptyList()
)
