package com.syvonor.hearing.event

/**
 * 门店详情页的评论条数
 */
data class StroerCommentNumEvent(val num: Int)
