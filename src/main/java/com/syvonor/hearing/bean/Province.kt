/*
 * A province name paired with the list of its city names.
 */
package com.syvonor.hearing.bean

data class Province(
    val name: String,
    val cities: List<String>
)
