/*
 * Holds a store's daily visit and chat-message counts, its two scores and a navigation count, all
 * nullable.
 */
package com.syvonor.hearing.response

data class GetStoreIndexInfoDetail(
        val todayVisitCount: Long? = null,
        val todayChatMessageCount: Long? = null,
        val totalScore: Double? = null,
        val fitTechnicianScore: Double? = null,
        val navigationCount:Long? = null,
)
