package com.syvonor.hearing.event

/**
 * 门店点评条数（粘性事件）
 */
data class StoreCommentNumEvent(val num: Int)
