/*
 * Lets HearCareAdapter tell its host which header category was tapped.
 */
package com.syvonor.hearing.adapter

import com.syvonor.hearing.response.GetTopicClassListResponse

interface HearCareAdapterInterface {
    fun onClickType(t: GetTopicClassListResponse)
}
