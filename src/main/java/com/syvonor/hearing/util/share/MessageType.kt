package com.syvonor.hearing.util.share

/**
 * valueStr is not always the constant name: Block maps to "notice-block".
 */
enum class MessageType(val valueStr: String) {
    Link("link"),         //链接
    Image("image"),         //图片
    Text("text"),           //文本
    Block("notice-block"),   //通知块
}
