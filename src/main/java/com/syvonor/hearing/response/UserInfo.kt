/*
 * Holds a user's profile; every field is nullable and defaults to null, so an instance can be
 * built from partial data.
 */
package com.syvonor.hearing.response

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java object serialization.
 */
data class UserInfo(
    val uid: Long? = null,
    val username: String? = null,
    val avatar: String? = null,
    val gender: Int? = null,
    val vip : Int? = null,
    val type : Int? = null,
    val intro : String? = null,
    val level: Int? = null,
    val lastLoginIp : String? = null,
    val imei : String? = null,
    val osType : String? = null,
    val author: String? = null
): Serializable
