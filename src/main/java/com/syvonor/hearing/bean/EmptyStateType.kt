package com.syvonor.hearing.bean

/**
 * 空状态类型枚举
 */
enum class EmptyStateType {
    DATA_EMPTY,      // 数据为空
    BLOCKED_USER,    // 被拉黑用户
    NETWORK_ERROR,   // 网络错误
    SEARCH_EMPTY     // 搜索为空
}
