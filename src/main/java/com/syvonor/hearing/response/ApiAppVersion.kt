/*
 * Describes an app version with its reasons and URL; only forceUpdate and versionCode can be
 * reassigned.
 */
package com.syvonor.hearing.response

data class ApiAppVersion(
    var forceUpdate: Int,
    val version: String,
    var versionCode: Int,
    val reasons: String,
    val url: String
)
