/*
 * Refreshes targetDate only when type is 1, then loads messages; other types keep the previous
 * targetDate.
 */
package com.syvonor.hearing.ui.message

/**
 * 更新目标日期并加载消息
 * */
internal fun MessageActivity.updateTargetDateAndLoad() {
    // 根据不同的页面类型设置目标日期
    if (type == 1) {
        // 使用当前选中的日期，没有则为空字符串
        targetDate = if (selectedDay != null) {
            selectedDay?.getDateString() ?: ""
        } else {
            ""
        }
    }

    load() // 加载数据
}
