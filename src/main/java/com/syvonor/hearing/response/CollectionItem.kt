/*
 * Holds one collected entry with id, Int type, nested CollectionItemData payload and creation
 * time, none of them defaulted.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

data class CollectionItem(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: Int,
    @SerializedName("data") val data: CollectionItemData,
    @SerializedName("createTime") val createTime: String,
)
