/*
 * Holds an optional name and id, both null unless given.
 */
package com.syvonor.hearing.request

data class AllAuthenticationProjectsRequest(
    val name:String? = null,
    val id:String? = null
)
