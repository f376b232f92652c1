package com.syvonor.hearing.response

/**
 * 分页结果 Result 中的一年
 */
data class YearData(
    val year: Int? = null
)
