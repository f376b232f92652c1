package com.syvonor.hearing.bean

// 帖子信息内容
data class PostContent(
    val image: String?,
    val id: Int?,
    override val linktype: String,
    val title: String?,
    val url: String?,
    val dsc: String?,
): ParentContent
