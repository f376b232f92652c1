/*
 * Describes one fitting technician's profile, filled by Gson from JSON keys matching each property
 * name, and implements StoreCommentFitAdapterInterface by overriding isSelectt as a mutable
 * selection flag that starts at false.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName
import com.syvonor.hearing.adapter.StoreCommentFitAdapterInterface

/**
 * Seven nullable properties, from fitTechnicianName to fitTechnicianScore, have no defaults, so
 * Kotlin callers must pass them, even as null; the score is a string, while years and
 * certificateStatus are integers.
 */
data class Technician(
    @SerializedName("createBy") val createBy: String? = null, // 创建者
    @SerializedName("createTime") val createTime: String? = null, // 创建时间
    @SerializedName("updateBy") val updateBy: String? = null, // 更新者
    @SerializedName("updateTime") val updateTime: String? = null, // 更新时间
    @SerializedName("remark") val remark: String? = null, // 备注
    @SerializedName("id") val id: Long? = null, // 配师傅ID
    @SerializedName("storeId") val storeId: String? = null, // 门店编号
    @SerializedName("fitTechnicianName") val fitTechnicianName: String?, // 配师傅姓名
    @SerializedName("fitTechnicianPhoto") val fitTechnicianPhoto: String?, // 配师傅头像
    @SerializedName("sayToCustomer") val sayToCustomer: String? = null, // 和顾客说
    @SerializedName("beGoodAt") val beGoodAt: String? = null, // 擅长品牌详情
    @SerializedName("years") val years: Int?, // 验配年数
    @SerializedName("selfIntroduction") val selfIntroduction: String?, // 个人简介
    @SerializedName("certificateLevel") val certificateLevel: String?, // 证书等级
    @SerializedName("certificatePhoto") val certificatePhoto: String? = null, // 证书照片
    @SerializedName("certificateStatus") val certificateStatus: Int?, // 证书状态
    @SerializedName("fitTechnicianScore") val fitTechnicianScore: String?, // 配师傅分数
    override var isSelectt: Boolean = false // 是否被选中
) : StoreCommentFitAdapterInterface
