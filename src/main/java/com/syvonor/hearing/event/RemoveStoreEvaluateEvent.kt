package com.syvonor.hearing.event

/**
 * 删除评价
 */
data class RemoveStoreEvaluateEvent(
    val evaluateId:String
)
