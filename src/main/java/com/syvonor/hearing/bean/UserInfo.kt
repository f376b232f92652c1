/*
 * Models a user's profile as a data class whose fields map through Gson @SerializedName to JSON
 * keys of the same name.
 */
package com.syvonor.hearing.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default; gender and level start at 1, and author alone may be null.
 */
data class UserInfo(
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("username") val username: String = "",
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("gender") val gender: Int = 1,
    @SerializedName("vip") val vip: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("intro") val intro: String = "",
    @SerializedName("level") val level: Int = 1,
    @SerializedName("lastLoginIp") val lastLoginIp: String = "",
    @SerializedName("imei") val imei: String = "",
    @SerializedName("osType") val osType: String = "",
    @SerializedName("author") val author: String? = null
)
