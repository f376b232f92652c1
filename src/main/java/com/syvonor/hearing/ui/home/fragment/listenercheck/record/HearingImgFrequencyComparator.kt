/*
 * Sorts HearingImgValue entries by frequency, lowest first, comparing the values after converting
 * them to Int rather than in their stored form.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import com.syvonor.hearing.request.HearingImgValue

import kotlin.comparisons.compareValues

private class HearingImgFrequencyComparator : Comparator<HearingImgValue> {
    override fun compare(first: HearingImgValue, second: HearingImgValue): Int {
        return compareValues(first.frequency.toInt(), second.frequency.toInt())
    }
}
