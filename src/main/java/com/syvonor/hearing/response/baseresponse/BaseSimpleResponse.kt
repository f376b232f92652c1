package com.syvonor.hearing.response.baseresponse

/**
 * 公用获取数据
 */
data class BaseSimpleResponse(val msg: String? = "", val code: Int = 0,  val data: Int? = 0)
