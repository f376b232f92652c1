package com.syvonor.hearing.response

/**
 * 选项回复
 */
data class Option(
    val audioUrl: String? = null,
    val image: String? = null,
    var pinyin: String? = null,
    var text: String? = null,
    val uuid: String? = null,
    var isSelected: Boolean = false,
    var orderIndex: Int = -1,
    var state: Int = 0,
    var isAnimating: Boolean = false
)
