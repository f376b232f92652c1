/*
 * Describes one certification record for Gson, matching JSON keys to properties by explicit name.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class CertificationData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("project")
    val project: String,
    @SerializedName("certificateStatus")
    val certificateStatus: Int,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("instructions")
    val instructions: String?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("certificateMaterials")
    val certificateMaterials: List<String>?
)
