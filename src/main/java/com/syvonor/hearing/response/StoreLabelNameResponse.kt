/*
 * Envelope pairing a status code and message with a StoreLabelNameDetail payload.
 */
package com.syvonor.hearing.response

data class StoreLabelNameResponse(
    val msg: String,      // 返回信息
    val code: Int,        // 响应码
    val data: StoreLabelNameDetail // 具体的数据内容
)
