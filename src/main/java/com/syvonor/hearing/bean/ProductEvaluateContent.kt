package com.syvonor.hearing.bean

// 产品测评内容
data class ProductEvaluateContent(
    val image: String?,
    val url: String?,
    val id: Int?,
    val dsc: String?,
    val title: String?,
    override val linktype: String,
): ParentContent
