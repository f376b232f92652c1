/*
 * Holds one product record as fields that are all nullable and default to null, so an instance can
 * be built from any subset of them. Five fields are typed Any?, so their contents are not checked
 * here, and tinnitus is the only field that can be reassigned.
 */
package com.syvonor.hearing.response

data class FiterateDetail(
    val id: Int? = null,
    val spuName: String? = null,
    val spuDescription: String? = null,
    val catalogId: Int? = null,
    val catalogName: String? = null,
    val brandId: Int? = null,
    val thresholds: Any? = null,
    val chargeStyle: Any? = null,
    val wiredModel: Any? = null,
    val hasNoiseReduction: Any? = null,
    val priority: Any? = null,
    val brandName: String? = null,
    val modelId: Int? = null,
    val modelName: String? = null,
    val price: Int? = null,
    val seriesId: Int? = null,
    val seriesName: String? = null,
    val levelId: Int? = null,
    val levelName: String? = null,
    val imgUrl: String? = null,
    val weight: Double? = null,
    val publishStatus: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    var tinnitus: Boolean? = null,
)
