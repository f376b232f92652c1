/*
 * Holds one feedback record (its IDs, text fields, contact details, state and timestamps) and
 * implements Parcelable so Android can pass it between components. writeToParcel writes the fields
 * in declaration order. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.syvonor.hearing.response

import android.os.Parcel
import android.os.Parcelable

data class FeedbackItem(
    val feedbackId: Long = 0,
    val uid: Long = 0,
    val userName: String? = null,
    val updateBy: String? = null,
    val title: String? = null,
    val currentPainPoints: String? = null,
    val improvementSuggestions: String? = null,
    val feedbackContentReply: String? = null,
    val adviceImg: String? = null,
    val phone: String? = null,
    val wechat: String? = null,
    val state: Int = 1,
    val createTime: String? = null,
    val updateTime: String? = null
) : Parcelable {

    // 实现 Parcelable 接口的构造函数
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    // 实现 Parcelable 序列化
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the reads in the Parcel constructor exactly; adding, removing
        // or swapping a field on only one side shifts every later value.
        parcel.writeLong(feedbackId)
        parcel.writeLong(uid)
        parcel.writeString(userName)
        parcel.writeString(updateBy)
        parcel.writeString(title)
        parcel.writeString(currentPainPoints)
        parcel.writeString(improvementSuggestions)
        parcel.writeString(feedbackContentReply)
        parcel.writeString(adviceImg)
        parcel.writeString(phone)
        parcel.writeString(wechat)
        // state is the only Int among the strings, so readInt must sit at this same twelfth
        // position when reading.
        parcel.writeInt(state)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackItem> = object : Parcelable.Creator<FeedbackItem> {
            override fun createFromParcel(parcel: Parcel): FeedbackItem {
                return FeedbackItem(parcel)
            }

            // Returns an array whose slots all start as null.
            override fun newArray(size: Int): Array<FeedbackItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
