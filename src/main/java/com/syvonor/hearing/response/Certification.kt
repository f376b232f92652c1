/*
 * Certification record for a uid and storeId; every field defaults to null.
 */
package com.syvonor.hearing.response

import java.io.Serializable

/**
 * Serializable works for Java object serialization because every property here is an Int or
 * String.
 */
data class Certification(
    val id: Int? = null, // 认证ID
    val project: String? = null, // 认证类目
    val certificateStatus: Int? = null,
    val createTime: String? = null,
    val updateTime: String? = null,
    var instructions: String? = null,
    val uid: String? = null,
    val storeId: String? = null,
    val remark:String?=null,
    var certificateMaterials:String?=null
):Serializable
