/*
 * Carries one saved draft and is Serializable, with its media held as a list of strings.
 */
package com.syvonor.hearing.response

import java.io.Serializable

data class DraftsItem(
        val draftsId: String,
        val uid: String,
        val username: String,
        val author: String,
        val topicId: String,
        val topicName: String,
        val type: Int,
        val title: String,
        val content: String,
        val media: List<String>,
        val address: String,
        val createTime: String,
        val updateTime: String,
        var mlongitude: String? = null,
        var mlatitude: String? = null
) : Serializable
