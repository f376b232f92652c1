/*
 * Rebuilds the activity's list from response with the given state on a background dispatcher, then
 * redraws the list on the main thread.
 */
package com.syvonor.hearing.ui.home.fragment.products

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductCompareDetailActivity.refreshAfterBaseAttrs(state: Boolean) {
    withContext(Dispatchers.Default) {
        currentList = convertToData(response, state)
        withContext(Dispatchers.Main) {
            // This runs only after convertToData has returned and currentList has been assigned.
            refreshListData()
        }
    }
}
