package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * className：StoreLabelInfoDTO
 * packageName：com.syvonor.hearing.response
 * description：门店标签信息的数据传输对象类
 */
data class StoreLabelInfoDTO(
    @SerializedName("name")
    val name: String? = null, // 标签名字
    @SerializedName("count")
    val count: Int? = null // 标签数量
)
