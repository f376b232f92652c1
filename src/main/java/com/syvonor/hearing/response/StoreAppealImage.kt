/*
 * One image record belonging to an appeal, with nullable fields.
 */
package com.syvonor.hearing.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from the JSON keys id, appealId and imgUrl.
 */
data class StoreAppealImage(
    @SerializedName("id"        ) val id       : Int?   = null,
    @SerializedName("appealId"  ) val appealId : Int?   = null,
    @SerializedName("imgUrl"    ) val imgUrl   : String? = null

)
