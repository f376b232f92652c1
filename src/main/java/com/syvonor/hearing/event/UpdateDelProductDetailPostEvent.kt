package com.syvonor.hearing.event

/**
 * 产品详情页列表删除了帖子；type 是删除所在列表的类型
 */
data class UpdateDelProductDetailPostEvent(val type: Int)
