/*
 * Holds the settings read by DialogConfirmationNewView. Null text or size fields keep the layout
 * defaults, and that view never reads cancelableOutside.
 */
package com.syvonor.hearing.view.dialog

data class DialogConfirmationNewViewBean(
    var title: String? = null, // 顶部标题
    var titleSize: Int? = null, // 顶部标题文字大小
    var content: String? = null, // 内容
    var contentSize: Int? = null, // 内容文字大小
    var negativeButtonText: String = "取消",
    var positiveButtonText: String = "确定",
    var cancelableOutside: Boolean = true, // dialog 是否可以点击外部关闭
)
