/*
 * Holds a uid with three Int settings for allowing lookup.
 */
package com.syvonor.hearing.response

data class SettingData(
    val uid: Int,
    val allowIdFind: Int,
    val allowMobileFind: Int,
    val allowCodeFind: Int
)
