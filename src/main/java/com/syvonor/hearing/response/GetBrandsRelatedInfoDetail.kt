package com.syvonor.hearing.response

/**
 * 品牌相关信息详情数据类
 * 
 * 用于表示品牌相关的详细信息，包含系列信息和子级信息列表。
 *
 * @property seriesId 系列ID
 * @property seriesName 系列名称
 * @property levelVoList 子级信息列表，包含系列下的子级信息项
 * @property state 状态
 *
 * @see ChildGetBrandsRelatedInfoDetail 子级品牌相关信息数据类
 */
data class GetBrandsRelatedInfoDetail(
    val seriesId:Int,
    val seriesName:String,
    val levelVoList:MutableList<ChildGetBrandsRelatedInfoDetail>,
    var state:Boolean
)
