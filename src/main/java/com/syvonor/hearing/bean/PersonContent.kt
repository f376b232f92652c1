package com.syvonor.hearing.bean

// 个人信息内容
data class PersonContent(
    val ids: String?,
    val image: String?,
    val avatar: String?,
    override val linktype: String,
    val url: String?,
    val dsc: String?,
    val id: Int?,
    val title: String?,
): ParentContent
