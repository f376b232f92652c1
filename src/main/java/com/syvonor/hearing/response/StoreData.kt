/*
 * Holds one store's profile as decoded from JSON with Gson, with each field filled from the key
 * named in its SerializedName annotation.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Opening hour, contact phone and the five image fields are nullable, while tags, brands and
 * devices are non-null string lists; every field is var, so it can be changed after decoding.
 */
data class StoreData(
    @SerializedName("openingHour")
    var openingHour: String?,
    @SerializedName("storeTags")
    var storeTags: List<String>,
    @SerializedName("businessBrands")
    var businessBrands: List<String>,
    @SerializedName("doorHeaderImage")
    var doorHeaderImage: String?,
    @SerializedName("innerImage")
    var innerImage: String?,
    @SerializedName("soundproofRoomImage")
    var soundproofRoomImage: String?,
    @SerializedName("testingEquipmentImage")
    var testingEquipmentImage: String?,
    @SerializedName("consultingRoomImage")
    var consultingRoomImage: String?,
    @SerializedName("contactPhone")
    var contactPhone: String?,
    @SerializedName("devices")
    var devices: List<String>
)
