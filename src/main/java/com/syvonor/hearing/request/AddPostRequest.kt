/*
 * Holds the fields for adding a post as one immutable value, with every property nullable and
 * defaulting to null, so a caller names only the fields it sets.
 */
package com.syvonor.hearing.request

/**
 * Longitude and latitude are typed Int, so they hold whole numbers only.
 */
data class AddPostRequest(
        val id: Int? = null,
        val topicId: Int? = null,
        val discussId: Int? = null,
        val title: String? = null,
        val content: String? = null,
        val media: List<String>? = null,
        val type: Int? = null,
        val address: String? = null,
        val longitude: Int? = null,
        val latitude: Int? = null,
        val cut : Int? = null,
        val pay : Int? = null,
        val brief : String? = null,
        val spuId : Int? = null,
        val author : String? = null,
        val postUrl : String? = null,
)
