/*
 * Gives null-safe reads of a CollectionItemData's title and media list; JvmName sets the class
 * name that Java code sees.
 */
@file:JvmName("MyCollectionResponseKt")

package com.syvonor.hearing.response

/**
 * 扩展函数：获取显示标题
 */
fun CollectionItemData.getDisplayTitle(): String {
    return title ?: "默认标题"
}

/**
 * 扩展函数：获取第一张媒体图片
 */
fun CollectionItemData.getFirstImage(): String? {
    return media?.firstOrNull()
}

/**
 * 扩展函数：检查是否有媒体内容
 */
fun CollectionItemData.hasImages(): Boolean {
    return !media.isNullOrEmpty()
}

/**
 * 扩展函数：获取媒体数量
 */
fun CollectionItemData.getImageCount(): Int {
    // A null media list counts as zero, which agrees with hasImages returning false.
    return media?.size ?: 0
}
