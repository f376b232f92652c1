package com.syvonor.hearing.event

/**
 * 更新社区报名成功失败
 */
data class RegisterApplyEvent(val activityId: Int,val state:Boolean)
