/*
 * Response envelope whose Gson names map the JSON keys msg, code and data, so msg arrives in
 * message.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class GetCertificateDetailResponse(
    @SerializedName("msg") val message: String,
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: CertificationData
)
