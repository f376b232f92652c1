package com.syvonor.hearing.response

/**
 * @描述 商品详情
 */
data class GetSpuDetailResponse(
    val spuId: Int ? = null,
    val spuName: String ? = null,
    val categoryName: String ? = null,
    val brandName: String ? = null,
    val seriesName: String ? = null,
    val levelName: String ? = null,
    val modelName: String ? = null,
    val isCollect: Boolean? = null,
    val spuImage: Any ? = null,
    val price: Double ? = null,

    val productAttrValues: List<ProductAttrValue> ?=null,
    val defectsLiabilityPeriod: String ? =null,
    val imgUrl: List<String> ? =null,
    val modelVoList: List<ModelVo> ?=null,
    val commentCount: Int ?=null,
    val shortCommentCount: Int ?=null
)
