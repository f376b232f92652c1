/*
 * Orders compare details by isTitleDing in descending order and prints both items on every
 * comparison.
 */
package com.syvonor.hearing.ui.home.fragment.products

import com.syvonor.hearing.response.GetSpuCompareDeatilDetail
import kotlin.comparisons.compareValues

class TitleDingLoggingComparator<T> : Comparator<GetSpuCompareDeatilDetail> {
    override fun compare(o1: GetSpuCompareDeatilDetail, o2: GetSpuCompareDeatilDetail): Int {
        // Each call prints two lines, so sorting a list produces many log lines.
        println("排序: ${o2.spuName} - isTitleDing: ${o2.isTitleDing}")
        println("排序: ${o1.spuName} - isTitleDing: ${o1.isTitleDing}")
        // Same reversed order as the descending comparator: higher isTitleDing values sort first.
        return compareValues(o2.isTitleDing, o1.isTitleDing)
    }
}
