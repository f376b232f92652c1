/*
 * Holds a tier id, its parts, currPart, state and weight, none of them nullable.
 */
package com.syvonor.hearing.response

data class GetCurrentTierResponse(
    val currPart: Int,
    val id: Int,
    val parts: List<Part>,
    val state: Int,
    val weight: Int
)
