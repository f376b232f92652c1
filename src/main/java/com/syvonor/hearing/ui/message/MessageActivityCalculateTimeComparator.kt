/*
 * Sorts MessageItem values newest first by swapping the operands, so a null sendTime sorts last.
 */
package com.syvonor.hearing.ui.message

import com.syvonor.hearing.response.MessageItem

/**
 * 按发送时间倒序排列消息
 */
public class MessageActivityCalculateTimeComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((b as MessageItem).sendTime, (a as MessageItem).sendTime)
}
