/*
 * Carries a model's catalog details; every field is nullable and defaults to null, and only
 * spuName is a var, so it alone can be reassigned after construction.
 */
package com.syvonor.hearing.response

data class GetModelInfoResponse(
     val id: Any? = null,
     val userId: Any? = null,
     val modelId: Int? = null,
     val spuId: Int? = null,
     val catalogId: Int? = null,
     var spuName: Any? = null,
     val categoryName: String? = null,
     val brandName: String? = null,
     val seriesName: String? = null,
     val levelName: String? = null,
     val modelName: String? = null,
     val spuImage: String? = null,
     val price: Int?  = null
)
