/*
 * Orders compare details by isTitleDing in descending order.
 */
package com.syvonor.hearing.ui.home.fragment.products

import com.syvonor.hearing.response.GetSpuCompareDeatilDetail
import kotlin.comparisons.compareValues

class TitleDingDescendingComparator<T> : Comparator<GetSpuCompareDeatilDetail> {
    override fun compare(o1: GetSpuCompareDeatilDetail, o2: GetSpuCompareDeatilDetail): Int {
        // Passing o2 before o1 reverses the natural order, so higher values come first; for
        // Booleans, true sorts ahead of false.
        return compareValues(o2.isTitleDing, o1.isTitleDing)
    }

}
