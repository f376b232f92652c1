/*
 * Holds an integer activity id plus latitude and longitude, both kept as strings.
 */
package com.syvonor.hearing.request

data class GetActivityInfoV2Request (
    val activityId: Int,
    val latitude: String,
    val longitude: String
        )
