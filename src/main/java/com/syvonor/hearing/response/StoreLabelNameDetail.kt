/*
 * Carries two independent non-null string lists: brand names and label names.
 */
package com.syvonor.hearing.response

data class StoreLabelNameDetail(
    val brands: List<String>,  // 品牌列表
    val labelName: List<String> // 标签名字列表
)
