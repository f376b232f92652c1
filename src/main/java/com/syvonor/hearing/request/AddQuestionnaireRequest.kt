package com.syvonor.hearing.request

import java.io.Serializable

/**
 * Models of the questionnarie
 * */
data class AddQuestionnaireRequest(
        var audiogramId : Int? = null,
        var userId : Int? = null,
        // 环境噪音值
        val isEnvironmentNoiseHigh: Int? = null,
        // 是否经常处在高噪音环境
        val isConcerned: Int? = null,
        //充电方式偏好
        val chargingStyle: String? = null,
        //电池or充电耳机
        val isWiredModel: Int? = null,
        // 价格区间
        var isPriceRangeSet: Int? = null,
        var minPrice: Int? = null,
        var maxPrice: Int? = null,
        //意向品类
        val catalogId: String? = null,
        //是否有偏好品牌
        var hasFavoriteBrand : Int? = null,
         // If no, set to null
        var favoriteBrands : String? = null,
): Serializable
