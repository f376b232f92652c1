/*
 * Orders HearingImgValue entries from lowest to highest frequency, converting each one to Int
 * before comparing, by the same rule as HearingImgFrequencyComparator.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import com.syvonor.hearing.request.HearingImgValue

import kotlin.comparisons.compareValues

private class InitDataLambda8Comparator : Comparator<HearingImgValue> {
    override fun compare(first: HearingImgValue, second: HearingImgValue): Int {
        return compareValues(first.frequency.toInt(), second.frequency.toInt())
    }
}
