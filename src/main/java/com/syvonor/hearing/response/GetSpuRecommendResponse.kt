package com.syvonor.hearing.response

import java.io.Serializable

/**
 * Server fields are all nullable; the trailing var fields default locally and hold list selection,
 * title-row and compare-date state that changes after parsing.
 */
data class GetSpuRecommendResponse (
    //推荐描述ID
    val recommendDescId: Int?,
    //推荐ID
    val recommendId: Int?,
    //品牌名字
    val brandName: String?,
    //系列
    val seriesName: String?,
    //档位
    val levelName: String?,
    //型号名字
    val modelName: String?,
    //图片
    val spuImage: String?,
    // 0右、1左
    val ear: Int?,
    //型号id
    val modelId: Int?,
    val spuId: Int?,
    val brandId: Int?,
    val seriesId: Int?,
    val catalogId: Int?,
    //价格
    val price: Int?,

    //针对列表 第一张不能选择 但是为被选中状态
    var selectState: Boolean = false,
    var isSelect: Boolean = false,
    //针对列表只有2个  扩充一种类型 两边是标题
    var isTitle: Boolean = false,
    //回显时，选中的比对型号spu的比对日期
    var spuCompareDate: String? = null,
) : Serializable
