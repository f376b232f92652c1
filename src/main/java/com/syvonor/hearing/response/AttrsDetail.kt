/*
 * Pairs an attribute id with its name; both may be null.
 */
package com.syvonor.hearing.response

data class AttrsDetail(
    val attrId: String? = null,
    val attrName: String? = null
)
