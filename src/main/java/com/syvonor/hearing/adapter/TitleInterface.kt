/*
 * Callbacks through which TitleAdapter hands row taps to its owner, which carries out the pin,
 * delete, navigation and toggle.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.GetSpuCompareDeatilDetail

interface TitleInterface {
    fun changeDingState(index: Int, data: GetSpuCompareDeatilDetail)
    fun del(index: Int, data: GetSpuCompareDeatilDetail)
    fun goToProductDetail(data: GetSpuCompareDeatilDetail)
    fun changeStateShowBase()
}
