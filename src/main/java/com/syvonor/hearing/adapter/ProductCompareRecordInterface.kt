/*
 * Callbacks the compare record adapter uses for select toggles, deletes by adapter position and
 * taps that open a record.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.GetCompareRecordListResponse

interface ProductCompareRecordInterface{
    fun selectClick()
    fun delClick(bindingAdapterPosition: Int)
    fun itemClick(mItemData:GetCompareRecordListResponse)
}
