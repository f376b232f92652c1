/*
 * Holds model, brand, series, category and level fields for one model; every field is nullable and
 * defaults to null, so partial payloads still build.
 */
package com.syvonor.hearing.response

data class ModelVo(
    val modelId: Int? = null,
    val modelName: String? = null,
    val firstLetter: Any? = null,
    val sort: Any? = null,
    val brandId: Int? = null,
    val brandName: String? = null,
    val seriesName: String? = null,
    val categoryName: String? = null,
    val levelName: String? = null,
    val spuImage: String? = null,
    val remark: Any? = null
)
