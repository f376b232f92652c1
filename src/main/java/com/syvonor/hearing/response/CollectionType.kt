package com.syvonor.hearing.response

/**
 * Integer codes for collection categories; any unlisted kind maps to -1.
 */
object CollectionType {

    const val TYPE_STORE = 0 // 商城
    const val TYPE_ARTICLE = 1 // 文章
    const val TYPE_SOUL = 2 // 心灵
    const val TYPE_POST = 3 // 帖子
    const val TYPE_DISCUSSION = 4 // 话题
    const val TYPE_OTHER = -1 // 其他

}
