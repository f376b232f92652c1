/*
 * Callbacks through which the collect adapter reports selection toggles and delete taps.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.SpuItem

interface ProductCollectInterface{
    fun changeSelect(it:Boolean)
    fun delSpu(spuItem: SpuItem , bindingAdapterPosition : Int)
}
