package com.syvonor.hearing.request

/**
 * Every field is a nullable var defaulting to null, so an empty instance can be filled in step by
 * step.
 */
data class AddStoreEvaluateRequest(
    var storeId:String? = null,
    var uid:Int? = null,
    var totalScore:Int? = null,// 总体评分1低, 2中， 3高
    var serviceScore:Int? = null,// 服务支持1低, 2中， 3高
    var deviceScore:Int? = null,// 机型水平支持1低, 2中， 3高
    var fitTechnicianEvaluateList:List<FitTechnicianEvaluate>? = null,
    var content:String? = null,
    var tag:String? = null,// 多个tag用逗号分隔
    var media:List<String>? = null,
    var longitude:Double? = null,// 经度
    var latitude:Double? = null,// 纬度
    var anonymousRelease:Int? = null,// 是否匿名发布， 1.是，0.不是
)
