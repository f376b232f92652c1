/*
 * Callback for a view-more click, taking no arguments.
 */
package com.syvonor.hearing.adapter

/**
 * 查看更多
 */
interface MoreClickInterface {
    fun moreClick()
}
