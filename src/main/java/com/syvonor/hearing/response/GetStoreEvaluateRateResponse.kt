/*
 * Carries a store's rating summary: the overall store score, the fitting technician score, the
 * evaluation count, the good and middle-bad rates, the evaluation ids and per-label score entries.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, and every field is nullable and defaults to null
 * when not supplied.
 */
data class GetStoreEvaluateRateResponse (
    /**
     * 评论的id
     */
    @SerializedName("evaluateIds")
    val evaluateIds: MutableList<Int>? = null,
    /**
     * 店面综合评分
     */
    @SerializedName("storeScore")
    val storeScore: Float? = null,
    /**
     * 配适技师评分
     */
    @SerializedName("fitTechnicianScore")
    val fitTechnicianScore: Float? = null,
    /**
     * 评价数量
     */
    @SerializedName("evaluateCount")
    val evaluateCount: Int? = null,
    /**
     * 好评率
     */
    @SerializedName("goodRate")
    val goodRate: Double? = null,
    /**
     * 中差评率
     */
    @SerializedName("middleBadRate")
    val middleBadRate: Double? = null,
    /**
     * 标签评分
     */
    @SerializedName("storeLabelInfoList")
    val storeLabelInfoList: MutableList<StoreLabelInfoDTO>? = null
)
