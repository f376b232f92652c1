/*
 * Callbacks the history adapter uses to report item and delete taps.
 */
package com.syvonor.hearing.adapter

interface HearGroupHistoryAdapterInterface {
    fun onDelClick(position: Int)
    fun onItemClick(adapterPosition: Int, mData: String)
}
