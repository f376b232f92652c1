/*
 * Carries a store id with name, hours, telephone and image, all non-null vars.
 */
package com.syvonor.hearing.request

data class UpdateStoreRequest(
    var id: Long,
    var storeName: String,
    var openingHours: String,
    var telephone: String,
    var storeImage: String

)
