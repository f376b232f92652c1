/*
 * Brand record whose id and name both default to null when absent.
 */
package com.syvonor.hearing.response

data class Brand(
    val brandId: Long? = null,
    val name: String? = null
)
