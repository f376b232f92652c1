/*
 * Pairs a date string with its non-null list of products.
 */
package com.syvonor.hearing.response

data class DateData(
    val date: String,
    val products: List<Product>
)
