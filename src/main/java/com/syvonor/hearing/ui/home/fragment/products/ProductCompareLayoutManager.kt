/*
 * Lays out compare items in one horizontal row but reports that it cannot scroll horizontally.
 */
package com.syvonor.hearing.ui.home.fragment.products

import androidx.recyclerview.widget.LinearLayoutManager

class ProductCompareLayoutManager(act: ProductCompareDetailActivity) :
    LinearLayoutManager(act, HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
