/*
 * Holds one product entry with nullable ids, names, image and price; only spuName and isSelect can
 * change after construction.
 */
package com.syvonor.hearing.response

/**
 * Every parameter has a default, so it builds with no arguments.
 */
data class SpuItem(
    val id: Long? = null,
    val userId: Long? = null,
    val modelId: Long? = null,
    val spuId: Long? = null,
    val catalogId: Long? = null,
    var spuName: String? = null,
    val categoryName: String? = null,
    val brandName: String? = null,
    val seriesName: String? = null,
    val levelName: String? = null,
    val modelName: String? = null,
    val spuImage: String? = null,
    val price: Double? = null,
    var isSelect: Boolean = false

)
