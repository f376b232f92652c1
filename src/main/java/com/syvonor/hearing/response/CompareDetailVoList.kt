/*
 * Comparison entry for one product; every field is nullable and defaults to null.
 */
package com.syvonor.hearing.response

data class CompareDetailVoList(
    val spuImage: String? = null,
    val spuName: String? = null,
    val modelName: String? = null,
    val categoryName: String? = null,
    val price: String? = null
)
