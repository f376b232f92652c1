/*
 * Carries the six values of a login request, each sent under a camelCase JSON key that matches the
 * property name.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, so callers must supply each one, possibly as an empty string;
 * WeChatUserInfo.toLoginRequest does this for a missing unionId.
 */
data class WeChatLoginRequest(
    /**
     * (必填)昵称
     */
    @SerializedName("nickname") val nickname: String,

    /**
     * (必填)手机硬件设备唯一识别码
     */
    @SerializedName("imei") val imei: String,

    /**
     * (必填)微信_OpenId(唯一识别APP下微信用户的标识)
     */
    @SerializedName("openId") val openId: String,

    /**
     * (必填)微信_用户头像
     */
    @SerializedName("avatar") val avatar: String,

    /**
     * (必填)微信_UnionId(唯一识别所有APP下微信用户的标识)
     */
    @SerializedName("unionId") val unionId: String,

    /**
     * (必填)设备類型
     */
    @SerializedName("osType") val osType: String
)
