/*
 * Holds task reward data: extraReward defaults to 0, other fields to null, and only rewardId can
 * be reassigned.
 */
package com.syvonor.hearing.response

data class WatchVideoTaskVO(
    val extraReward: Int = 0,
    val claimDescription: String? = null,
    val rewardCoin: Int? = null,
    var rewardId: Int? = null,
    val rewardStatus: Int? = null,
    val taskId: Int? = null
){
}
