/*
 * Sealed, so when expressions over its implementers can be exhaustive.
 */
package com.syvonor.hearing.bean

// 各类内容的公共接口
sealed interface ParentContent {
    /**
     * Non-null, unlike the nullable fields of its implementers.
     */
    val linktype: String
}
