/*
 * Carries a required uid with optional params and sort, both defaulting to null.
 */
package com.syvonor.hearing.request

data class SortMyFollowRequest(val uid : Int, val params : String? = null, val sort : Int? = null)
