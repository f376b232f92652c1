/*
 * Holds one optional recommend id, which is null when no value is given.
 */
package com.syvonor.hearing.response

data class AddSpuRecommendResponse(
    val recommendId: Int? = null
)
