/*
 * Pairs maxListeningCoin with reward entries; both default to null when omitted.
 */
package com.syvonor.hearing.response

data class GetTaskRewardListResponse(
    val maxListeningCoin: Long? = null,
    val receiveListeningCoinList: List<RewardListVO>? = null,
)
