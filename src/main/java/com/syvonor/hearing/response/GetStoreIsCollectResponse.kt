/*
 * Reports a store's collect status and gives CodeHolder a non-null code that defaults to 0.
 */
package com.syvonor.hearing.response

data class GetStoreIsCollectResponse(
        val msg: String? ="",
        override val code: Int =0,
        val data: Int? = 0,
        val result: Boolean? = false,
):CodeHolder
