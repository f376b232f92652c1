/*
 * Wraps the store index details with a message and a status code, each of which may be null.
 */
package com.syvonor.hearing.response

data class GetStoreIndexInfoResponse(
        val msg:String? = null,
        val code: Int? = null,
        val data: GetStoreIndexInfoDetail? = null,
)
