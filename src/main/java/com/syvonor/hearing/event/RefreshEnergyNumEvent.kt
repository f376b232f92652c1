package com.syvonor.hearing.event

/**
 * 刷新活力值
 */
data class RefreshEnergyNumEvent(
    val newEnergyNum:Int
)
