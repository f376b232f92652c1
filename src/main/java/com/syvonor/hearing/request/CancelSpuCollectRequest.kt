/*
 * Bundles a uid string with a prebuilt OkHttp RequestBody in one immutable value.
 */
package com.syvonor.hearing.request

import okhttp3.RequestBody

data class CancelSpuCollectRequest(
    val uid: String,
    val request: RequestBody
)
