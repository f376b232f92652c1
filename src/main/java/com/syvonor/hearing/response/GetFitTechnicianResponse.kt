package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Description: 获取验配师信息返回对象
 */
data class GetFitTechnicianResponse(
    @SerializedName("msg") val message: String?,
    @SerializedName("code") val code: Int?,
    @SerializedName("data") val data: List<Technician>?
)
