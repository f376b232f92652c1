package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Description: 获取验配师详细信息返回对象
 */
data class GetFitTechnicianDetailResponse(
    @SerializedName("msg") val message: String?,
    @SerializedName("code") val code: Int?,
    @SerializedName("data") val data: Technician?
)
