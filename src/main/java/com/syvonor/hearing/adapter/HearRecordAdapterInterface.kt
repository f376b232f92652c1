/*
 * Callbacks through which HearRecordAdapter passes edit and delete taps, with item and position,
 * to its owner.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.GetHearingRecordListResponse

interface HearRecordAdapterInterface {
    fun onEditClick(item: GetHearingRecordListResponse, bindingAdapterPosition: Int)
    fun onDelClick(item: GetHearingRecordListResponse, bindingAdapterPosition: Int)
}
