/*
 * Callbacks for product rows, each given the adapter position at click time.
 */
package com.syvonor.hearing.adapter

interface ProdectRecentlyVisitInterface {
    fun itemClick(position: Int)
    fun itemJumpToDetailClick(position: Int)
}
