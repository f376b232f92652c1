package com.syvonor.hearing.view.share_views

/**
 * All fields are non-null, so each ?.let in NameCardGenerator always runs.
 */
data class NameCardParams(
    val name: String, // 名字
    val userId: String, // ID
    val iconUrl: String, // 图标
    val scanUrl: String // 路径
)
