/*
 * Gson fills this class from a token-exchange JSON reply, and the SerializedName annotations bind
 * its snake_case keys to camelCase properties.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Only unionId, errCode and errMsg are declared nullable, so code that reads them must handle
 * null.
 */
data class WeChatAccessTokenResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("openid") val openId: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("unionid") val unionId: String?,
    @SerializedName("errcode") val errCode: Int?,
    @SerializedName("errmsg") val errMsg: String?
)
