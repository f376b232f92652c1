/*
 * Carries storeId and uid, and queryType is 1 when a caller omits it.
 */
package com.syvonor.hearing.request

data class GetStoreIndexInfoRequest(
    val storeId: String,
    val uid:String ,
    val queryType:Int=1,
)
