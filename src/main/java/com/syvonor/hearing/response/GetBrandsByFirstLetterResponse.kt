package com.syvonor.hearing.response

/**
 * 获取品牌列表（首字母）响应数据类
 * 
 * 用于接收获取品牌列表（首字母）接口的响应数据，包含响应码、消息和品牌列表数据。
 *
 * @property msg 响应消息，描述请求处理结果
 * @property code 响应状态码，表示请求处理状态
 * @property data 品牌列表数据，包含按首字母分组的品牌列表
 *
 * @see GetBrandsByFirstLetterDetail 品牌详细信息数据类
 */
data class GetBrandsByFirstLetterResponse(
    val msg:String,
    val code:Int,
    val data:List<Map<String,List<GetBrandsByFirstLetterDetail>>>?=null
)
