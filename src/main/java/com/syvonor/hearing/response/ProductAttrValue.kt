/*
 * Holds one attribute record whose fields are all nullable; attrSort, typed Any?, can hold a value
 * of any type.
 */
package com.syvonor.hearing.response

data class ProductAttrValue(
    val id: Int? = null,
    val spuId: Int? = null,
    val attrId: Int? = null,
    val attrName: String? = null,
    val attrValue: String? = null,
    val attrSort: Any? = null,
    val quickShow: Int? = null
)
