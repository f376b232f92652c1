/*
 * Pairs a fixed name with a list of condition strings that can be reassigned later.
 */
package com.syvonor.hearing.response

data class AllAuthenticationProjectsDetail(
    val name: String,
    var conditions: List<String>
)
