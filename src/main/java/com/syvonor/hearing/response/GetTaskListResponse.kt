/*
 * Carries today's tasks; todayTaskList defaults to null, so readers must handle its absence.
 */
package com.syvonor.hearing.response

data class GetTaskListResponse(
    val todayTaskList: List<TodayTaskList>? = null,
)
