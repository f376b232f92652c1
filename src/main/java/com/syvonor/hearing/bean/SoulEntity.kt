/*
 * Holds one record read from JSON, with each field bound to its JSON key through Gson's
 * SerializedName. Every constructor parameter has a default, so Kotlin also gives the class a
 * no-argument constructor, which lets Gson leave a field at its default when its key is absent.
 * Fields typed Any come back from Gson as generic values such as maps, lists, doubles or strings.
 */
package com.syvonor.hearing.bean

import com.google.gson.annotations.SerializedName

/**
 * The last three fields have no SerializedName, so Gson matches them by field name. Only the final
 * two are var and can change after construction. Because the data class's equals and hashCode
 * include every constructor field, changing either var changes equality, and copy() carries their
 * current values over.
 */
data class SoulEntity(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("uid")
    val uid: Int = 0,
    @SerializedName("topicId")
    val topicId: Int = 0,
    @SerializedName("spuId")
    val spuId: String = "0",
    @SerializedName("discussId")
    val discussId: Int = 0,
    @SerializedName("discussList")
    val discussList: List<Any>? = null,
    @SerializedName("voteId")
    val voteId: Any? = null,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = "",
    @SerializedName("media")
    val media: List<String> = listOf(),
    @SerializedName("readCount")
    val readCount: Int = 0,
    @SerializedName("commentCount")
    val commentCount: Int = 0,
    @SerializedName("postTop")
    val postTop: Int = 0,
    @SerializedName("seniorPeopleSay")
    val seniorPeopleSay: Int = 0,
    @SerializedName("type")
    val type: Int = 1,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("createTime")
    val createTime: String = "",
    @SerializedName("collectionCount")
    val collectionCount: Int = 0,
    @SerializedName("storeUpCount")
    val storeUpCount: Int = 0,
    @SerializedName("isThumb")
    val isThumb: Boolean = false,
    @SerializedName("userInfo")
    val userInfo: UserInfo = UserInfo(),
    @SerializedName("discussTitle")
    val discussTitle: String? = null,
    @SerializedName("isCollection")
    val isCollection: Boolean = false,
    @SerializedName("isFollow")
    val isFollow: Boolean? = null,
    @SerializedName("voteInfo")
    val voteInfo: Any? = null,
    @SerializedName("topicName")
    val topicName: String? = null,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("cut")
    val cut: Int = 0,
    @SerializedName("brief")
    val brief: String = "",
    @SerializedName("isPrivate")
    val isPrivate: Int = 0,
    @SerializedName("author")
    val author: String = "",
    @SerializedName("isAuthor")
    val isAuthor: Boolean? = false,
    @SerializedName("postUrl")
    val postUrl: String? = null,
    @SerializedName("spuStatus")
    val spuStatus: Int = 0,
    val isViewed: Boolean = false,
    var isReadyPlayLoveAnim: Boolean? = false,
    var isReadyPlayCollectAnim: Boolean? = false
)
