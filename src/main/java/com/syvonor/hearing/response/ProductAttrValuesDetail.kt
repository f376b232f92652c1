/*
 * Holds one attribute entry of a product; every field is nullable and defaults to null.
 */
package com.syvonor.hearing.response

data class ProductAttrValuesDetail(
    val id: Long? = null,
    val spuId: Long? = null,
    val attrId: String? = null,
    val attrName: String? = null,
    val attrValue: String? = null,
    val attrSort: Int? = null,
    val quickShow: Int? = null
)
