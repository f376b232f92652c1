package com.syvonor.hearing.response

/**
 * Description:获取耳币记录
 */
data class GetListeningCoinResponse(
    val pendingClaimCoin: Int? = null
)
