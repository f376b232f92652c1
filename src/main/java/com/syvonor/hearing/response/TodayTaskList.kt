/*
 * Describes one daily task with its reward fields and watch-video subtasks; every field defaults
 * to null, so any may be absent.
 */
package com.syvonor.hearing.response

data class TodayTaskList(
    val claimDescription: String? = null,
    val description: String? = null,
    val rewardCoin: Int? = null,
    val rewardStatus: Int? = null,
    val taskId: Int? = null,
    val taskName: String? = null,
    val watchVideosTaskList: List<WatchVideoTaskVO>? = null
)
