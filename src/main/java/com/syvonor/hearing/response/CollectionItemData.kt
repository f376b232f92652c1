/*
 * Holds one saved item as Gson parses it from JSON, with each property bound to its JSON key
 * through SerializedName, so renaming a property does not change the key it reads. The one class
 * carries both post or topic fields (content, discussList, counts) and store fields (storeName,
 * hours, score, certification lists), so the fields for the other kind simply stay at their
 * defaults. The var counters and flags can be changed in place after parsing, for example when a
 * collect or store-up state is toggled.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults. For example, JSON with no storeType key gives
 * storeType 0 and collectionCount 0, while a missing discussCount stays null.
 */
data class CollectionItemData (
    @SerializedName("postId")
    val postId: Long? = null,
    @SerializedName("uid")
    val uid: Long? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("media") val media: List<String>? = null,
    @SerializedName("authorName")
    val authorName: String? = null,
    @SerializedName("storeName")
    val storeName: String? = null,
    @SerializedName("distance")
    val distance: String? = null,
    @SerializedName("favTime")
    val favTime: String? = null,
    @SerializedName("storeTags")
    val storeTags: List<String>? = null,
    @SerializedName("certificationProjects")
    val certificationProjects: List<String>? = null,
    @SerializedName("openingHours")
    val openingHours: String? = null,
    @SerializedName("storeImage")
    val storeImage: String? = null,
    @SerializedName("score")
    val score: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("telephone")
    val telephone: String? = null,
    @SerializedName("storeType")
    val storeType: Int? = 0,
    // topic
    @SerializedName("authorAvatar") val authorAvatar: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("createTime") val createTime: String? = null,
    @SerializedName("collectionCount") var collectionCount: Int? = 0,
    @SerializedName("discussId") val discussId: Long? = null,
    @SerializedName("discussList") val discussList: List<DiscussItem>? = null,
    @SerializedName("discussCount") var discussCount: Int? = null,
    @SerializedName("isCollection") var isCollection: Boolean? = false,
    //store
    @SerializedName("isStoreUp")
    var isStoreUp: Boolean? = false,
    @SerializedName("storeUpCount")
    var storeUpCount: Int? = 0,
    @SerializedName("type")
    val type: Int? = null,
    @SerializedName("topicId")
    val topicId: Long? = null,

    @SerializedName("storeCertificationProjects") // <<< 对应 JSON 键名
    var storeCertificationProjects: List<StoreCertificationProject>? = null,
)
