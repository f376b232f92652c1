/*
 * Reward entry whose status doubles as its multi-item list row type.
 */
package com.syvonor.hearing.response

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RewardListVO(
    val accumulatedCoin: Long? = null,
    val rewardId: Long? = null,
    val rewardStatus: Long? = null,
    val rewardThreshold: Long? = null
) : MultiItemEntity {
    /**
     * A null status falls back to type 1.
     */
    override val itemType: Int
        get() = rewardStatus?.toInt() ?: 1
}
