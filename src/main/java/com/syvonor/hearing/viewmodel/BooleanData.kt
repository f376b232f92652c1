package com.syvonor.hearing.viewmodel

/**
 * 只需要布尔值得接口用到
 */
data class BooleanData(
    val state: Boolean = false
)
