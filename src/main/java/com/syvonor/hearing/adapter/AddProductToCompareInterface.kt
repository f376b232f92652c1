package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.Product

interface AddProductToCompareInterface {
    /**
     * Receives the tapped Product itself, despite the parameter name.
     */
    fun itemClick(position:Product)
    fun itemJumpToDetailClick(position: Int)
}
