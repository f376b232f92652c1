package com.syvonor.hearing.response

/**
 * 分页结果 Result 中的一年: 年份和这一年的帖子
 */
data class YearData(
    val year: String,
    val data: List<Post>
)
