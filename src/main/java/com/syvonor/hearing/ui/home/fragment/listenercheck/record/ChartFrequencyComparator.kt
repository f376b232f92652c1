/*
 * Orders HearingFrequency entries by ascending hz through compareValues; equal hz values give 0,
 * so a stable sort keeps their original order.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import com.syvonor.hearing.bean.HearingFrequency

import kotlin.comparisons.compareValues

private class ChartFrequencyComparator : Comparator<HearingFrequency> {
    override fun compare(
        first: HearingFrequency,
        second: HearingFrequency,
    ): Int {
        return compareValues(first.hz, second.hz)
    }
}
