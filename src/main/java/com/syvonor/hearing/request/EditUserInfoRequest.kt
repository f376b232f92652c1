/*
 * Pairs a read-only username with a gender stored as a mutable Int.
 */
package com.syvonor.hearing.request

data class EditUserInfoRequest(
    val username:String,
    var gender: Int
)
