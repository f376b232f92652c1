package com.syvonor.hearing.response

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal-based comparisons.
 */
enum class SendState {
    SEND_ING,    //发送中
    SEND_RETRY,    //失败重发
    SEND_FAILE,    //发送失败
    SEND_SUCCESS   //发送成功
}
