/*
 * Holds one evaluation entry for a store, with its scores, text, tags, media, author fields and
 * counts, as a plain data holder with no logic of its own.
 */
package com.syvonor.hearing.response

/**
 * Every parameter has a default, so the class can be built with no arguments and any omitted field
 * stays null, except isReadyPlayLoveAnim, which starts false. hasThumbUp, collectionCount and
 * isReadyPlayLoveAnim are var, so they can change after construction, and because they are
 * constructor properties, changing them also changes equals and hashCode.
 */
data class GetEvaluateListByStoreIdResponse (

    val evaluateId:String? = null,

    val storeId:String? = null,

    val storeName:String? = null,

    val username:String? = null,

    val uid:String? = null,

    val avatar:String? = null,

    val totalScore:Int? = null,

    val serviceScore:Int? = null,

    val deviceScore:Int? = null,

    val technicianEvaluates:List<TechnicianEvaluate>? = null,

    val content:String? = null,

    val readCount:Int? = null,

    val createTime:String? = null,

    val tagNameList:List<String>? = null,

    val mediaList:List<String>? = null,

    var hasThumbUp:Boolean? = null,

    var collectionCount:Int? = null,

    val commentCount:Int? = null,

    val isReply:Int? = null,

    val status:Int? = null,

    val type:Int? = null,

    val isDeleted:Int? = null,

    val isFollow:Int? = null,

    val isFollowed:Int? = null,

    val evaluateType:Int? = null,

    val postId:Int? = null,

    val brandName:String? = null,

    val seriesName:String? = null,

    val levelName:String? = null,

    val modelName: String? = null,

    val topicId: Int? = null,

    val topicName: String? = null,

    val likeCount: Int? = null,

    val modelId : Int? = null,

    val spuId: Int? = null,

    val commentFirstPage: Int? = null,

    val anonymousRelease: Int? = null,

    val seniorPeopleSay: String? = null,

    val spuStatus: Int? = null,

    /**
     * 是否应该播放爱心动画
     */
    var isReadyPlayLoveAnim:Boolean = false,
)
