/*
 * Holds one certification record as Java-serializable data, with every property nullable.
 */
package com.syvonor.hearing.response

import java.io.Serializable

/**
 * Each parameter defaults to null, so an instance can be built with no arguments or any subset of
 * named values.
 */
data class Certification2(
    val id: Int? = null,
    val project: String? = null,
    val certificateStatus: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    val instructions: String? = null,
    val uid: String? = null,
    val storeId: String? = null,
    val remark: String? = null,
    val certificateMaterials: List<String>? = null
) : Serializable
