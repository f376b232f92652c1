/*
 * Recomputes currentList from response off the main thread, then refreshes both the list and the
 * title on the main thread.
 */
package com.syvonor.hearing.ui.home.fragment.products

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductCompareDetailActivity.refreshAfterDingChange() {
    withContext(Dispatchers.Default) {
        currentList = convertToData(response)
        withContext(Dispatchers.Main) {
            refreshListData()
            // Unlike the collect and base-attribute refreshes, this one also redraws the title,
            // after the list.
            refreshTitleData()
        }
    }
}
