/*
 * Paged request value where page starts at 1 and discussId may be null.
 */
package com.syvonor.hearing.request

data class HotPostListRequest(
    val page: Int = 1,
    val discussId:String?=null
)
