package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.Product

interface AddProductToCompareInterface {
    /**
     * Receives the tapped Product itself.
     */
    fun itemClick(product:Product)
    fun itemJumpToDetailClick(position: Int)
}
