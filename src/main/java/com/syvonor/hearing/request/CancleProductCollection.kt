/*
 * Holds an integer id and type together with a uid string, all required.
 */
package com.syvonor.hearing.request

data class CancleProductCollection(
    val id: Int,
    val type: Int,
    val uid: String
)
