/*
 * Sorts stores in ascending order of distance; compareValues ranks null before any value.
 */
package com.syvonor.hearing.ui.home.fragment

import com.syvonor.hearing.response.StoreResponse

/**
 * 按距离排序的比较器
 */
private class StoreDistanceComparator : Comparator<StoreResponse.DataBean> {
    override fun compare(o1: StoreResponse.DataBean, o2: StoreResponse.DataBean): Int {
        return compareValues(o1.distance, o2.distance)
    }
}
