/*
 * Holds one page of drafts: its paging counters plus the items on that page.
 */
package com.syvonor.hearing.response

data class DraftsPage(
        val totalCount: Int,
        val pageSize: Int,
        val totalPage: Int,
        val currPage: Int,
        val list: List<DraftsItem>
)
