package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.GetEachOtherListResponse
import com.syvonor.hearing.response.GetFriendListResponse

/**
 * Receives taps on person rows; the overload called depends on the tapped item's concrete response
 * type.
 */
interface HearGroupFriendTopAdapterInterface {

    fun oniItemClick(tData: GetFriendListResponse)

    fun oniItemClick(tData: GetEachOtherListResponse)

}
