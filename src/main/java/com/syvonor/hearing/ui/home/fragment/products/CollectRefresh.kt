/*
 * Recomputes currentList from response off the main thread, then redraws the list on the main
 * thread, with no state argument.
 */
package com.syvonor.hearing.ui.home.fragment.products

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductCompareDetailActivity.refreshAfterCollect() {
    withContext(Dispatchers.Default) {
        currentList = convertToData(response)
        withContext(Dispatchers.Main) {
            refreshListData()
        }
    }
}
