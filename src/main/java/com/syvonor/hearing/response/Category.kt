/*
 * Category entry with a required id; name and image default to null.
 */
package com.syvonor.hearing.response

data class Category(
    val id: Long,
    val categoryName: String? = null,
    val categoryImage: String? = null
)
