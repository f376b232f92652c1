package com.syvonor.hearing.util.xunfei_speech

/**
 * 结果类型
 */
enum class ResultType {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal and compareTo.
     */
    PARTIAL,    // 部分结果
    REPLACE,    // 替换结果
    APPEND      // 追加结果
}
