/*
 * Models one hearing record deserialized by Gson through its SerializedName keys, and acts as a
 * multi-type list item via itemType. The raw recordContent string becomes a typed list only when
 * parseRecordContent runs, so recordContentDatas stays null until then.
 */
package com.syvonor.hearing.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.syvonor.hearing.bean.RecordContentBean

data class GetHearingRecordListResponse(
    @SerializedName("createBy")
    val createBy: String? = null,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("updateBy")
    val updateBy: String? = null,
    @SerializedName("updateTime")
    val updateTime: String? = null,
    @SerializedName("remark")
    val remark: String? = null,
    @SerializedName("translationRecordId")
    val translationRecordId: Int? = null,
    @SerializedName("uid")
    val uid: Int? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("recordTitle")
    var recordTitle: String? = null,
    @SerializedName("recordContent")
    val recordContent: String? = null,
    @SerializedName("convertedDate")
    val convertedDate: String? = null,
    @SerializedName("isDeleted")
    val isDeleted: Int? = null,
    @SerializedName("recordFileUrl")
    val recordFileUrl: String? = null,
    @SerializedName("duration")
    val duration: String? = null,
    override var itemType: Int
) : MultiItemEntity {
    /**
     * Null means not yet parsed; an empty list means recordContent was null or empty.
     */
    var recordContentDatas: List<RecordContentBean>? = null

    // recordContent holds a JSON array of RecordContentBean entries
    fun parseRecordContent() {
        recordContentDatas = if (recordContent.isNullOrEmpty()) {
            listOf()
        } else {
            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // otherwise lose.
            val listType = object : TypeToken<List<RecordContentBean>>() {}.type
            // A null result from fromJson falls back to an empty list.
            Gson().fromJson(recordContent, listType) ?: listOf()
        }
    }
}
