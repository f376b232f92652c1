/*
 * Converts visited Product records into the search result's SpuInfoVosBean so both can use one
 * type; missing values become empty strings or zero, and the list version converts each element in
 * order.
 */
@file:JvmName("GetRecentlyVisitResponseKt")

package com.syvonor.hearing.response

// Product -> SpuInfoVosBean
fun Product.toSpuInfoVosBean(): SearchResponse.DataBean.SpuInfoVosBean {
    val spu = SearchResponse.DataBean.SpuInfoVosBean()

    // A null id, and likewise a null modelId, becomes 0 rather than staying null.
    spu.id = this.id?.toInt() ?: 0
    spu.spuName = this.spuName.orEmpty()
    spu.spuDescription = this.spuName.orEmpty()           // 描述字段用 spuName 占位
    spu.modelId = this.modelId?.toInt() ?: 0
    // The series, level, brand and catalog ids are fixed at 0, while their matching names are
    // still copied below.
    spu.seriesId = 0
    spu.levelId = 0
    spu.brandId = 0
    spu.catalogId = 0
    spu.catalogName = this.catalogName.orEmpty()
    spu.brandName = this.brandName.orEmpty()
    spu.seriesName = this.seriesName.orEmpty()
    spu.levelName = this.levelName.orEmpty()
    spu.modelName = this.modelName.orEmpty()
    spu.price = this.price?.toDouble() ?: 0.0
    spu.imgUrl = this.spuDefaultImg.orEmpty()

    // 其余字段 Product 没有，设默认值
    spu.thresholds = null
    spu.chargeStyle = null
    spu.wiredModel = null
    spu.hasNoiseReduction = null
    spu.priority = null

    spu.weight = 0.0

    spu.publishStatus = 0
    // Both timestamps take visitTime, and both are empty when it is null.
    spu.createTime = this.visitTime.orEmpty()
    spu.updateTime = this.visitTime.orEmpty()

    spu.tinnitus = false

    return spu
}

// List<Product> -> List<SpuInfoVosBean>
fun List<Product>.toSpuInfoVosBeanList(): List<SearchResponse.DataBean.SpuInfoVosBean> =
    this.map { it.toSpuInfoVosBean() }
