package com.syvonor.hearing.request

/**
 * 即将开始的活动：用户所在位置
 */
data class GetActivityUncomingRequest(val latitude: Double, val longitude: Double)
