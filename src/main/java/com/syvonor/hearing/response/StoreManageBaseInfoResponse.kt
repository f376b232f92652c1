/*
 * Gson maps the msg key onto message, and data may be absent.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class StoreManageBaseInfoResponse(
    @SerializedName("msg")
    val message: String, // 返回的消息内容
    @SerializedName("code")
    val code: Int, // 返回的状态码
    @SerializedName("data")
    val data: StoreData? // 返回的数据对象
)
