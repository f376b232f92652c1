/*
 * Holds one user's profile as a data class; every field is non-null except isAdmin, and only
 * hasFollow can be reassigned.
 */
package com.syvonor.hearing.response

data class UserData(
    val uid: Int, // 用户id
    val mobile: String, // 手机
    val username: String, // 昵称
    val groupId: Int,
    val avatar: String, // 头像
    val gender: Int,
    val status: Int,
    val intro: String, // 描述
    val tagStr: String, // 标签名称
    val type: Int,
    val isAdmin: Any?,
    var hasFollow: Int, // 是否关注
    val level: Int
)
