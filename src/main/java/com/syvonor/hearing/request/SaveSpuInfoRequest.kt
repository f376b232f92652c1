/*
 * Holds brand, model, series, image and contact fields, all nullable and null by default.
 */
package com.syvonor.hearing.request

data class SaveSpuInfoRequest(
    val brandName: String? = null,
    val levelName: String? = null,
    val modelName: String? = null,
    val seriesName: String? = null,
    val spuImages: List<String>? = null,
    val catalog: String? = null,
    val userId: String? = null,
    val contactInformation: String? = null
)
