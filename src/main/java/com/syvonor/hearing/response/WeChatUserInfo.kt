/*
 * Holds a user's profile and converts it into a login request by adding the device identifier and
 * OS type that the profile lacks.
 */
package com.syvonor.hearing.response

data class WeChatUserInfo(
    val openId: String,
    val unionId: String?,
    val nickname: String,
    val avatar: String,
    val gender: Int,
    val province: String,
    val city: String
) {
    fun toLoginRequest(
        imei: String,
        osType: String
    ): WeChatLoginRequest {
        // Gender, province and city are dropped, and a null unionId becomes "" because the request
        // field is non-null.
        return WeChatLoginRequest(
            nickname = nickname,
            imei = imei,
            openId = openId,
            avatar = avatar,
            unionId = unionId ?: "",
            osType = osType
        )
    }
}
