/*
 * Titled entry with an integer id; introduce and imageUrl accept any value or null.
 */
package com.syvonor.hearing.response

data class Discuss(
    val id: Int,
    val title: String,
    val introduce: Any?,
    val imageUrl: Any?
)
