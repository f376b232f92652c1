package com.syvonor.hearing.bean

/**
 * Declaration order fixes ordinals: PUBLISH is 0, COMMENT is 1.
 */
enum class TabType {
    PUBLISH, // 已发表
    COMMENT  // 已评论
}
