/*
 * Describes one product entry. Every property has a default, so it can be built with no arguments,
 * and child nests further Product entries.
 */
package com.syvonor.hearing.response

/**
 * The var fields are in the primary constructor, so changing one, such as isSelect, changes equals
 * and hashCode.
 */
data class Product(
    val id: Long? = null,
    val spuId: Long? = null,
    val modelId: Long? = null,
    val spuName: String? = null,
    val spuDefaultImg: String? = null,
    val price: Int? = null,
    val catalogName: String? = null,
    val brandName: String? = null,
    val seriesName: String? = null,
    val seriesId: Int? = null,
    val levelName: String? = null,
    val modelName: String? = null,
    val visitTime: String? = null,
    var isSelect: Boolean = false,
    var isTitle: Boolean = false,
    var titleName: String? = null,
    var num:Int = 0,
    var allNumm :Int = 0,
    var isSelectDelete :Boolean = false,
    var child: List<Product>? = null
)
