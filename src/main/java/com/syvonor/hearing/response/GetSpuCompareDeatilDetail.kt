/*
 * Holds one compared item's attributes, price, ids, name, image and attribute values, all nullable
 * and defaulting to null.
 */
package com.syvonor.hearing.response

/**
 * Only isTitleDing, isFirstTitle and isFirstTitleShoBase are var, so each can be changed after
 * construction, and each starts false.
 */
data class GetSpuCompareDeatilDetail(
    val attrs: List<AttrsDetail>? = null,
    val price: Int? = null,
    val productAttrValues : List<ProductAttrValuesDetail>? = null,
    val spuCompareId: Int? = null,
    val spuId: Int? = null,
    val spuName: String? = null,
    val spuImage: String? = null,
    var isTitleDing : Boolean = false,
    var isFirstTitle : Boolean = false,
    var isFirstTitleShoBase : Boolean = false,
) {

}
