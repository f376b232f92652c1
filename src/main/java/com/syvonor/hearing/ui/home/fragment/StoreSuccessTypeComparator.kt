/*
 * Compares stores by storeType in ascending order, with null first; it behaves the same as
 * InitViewStoreTypeComparator.
 */
package com.syvonor.hearing.ui.home.fragment

import com.syvonor.hearing.response.StoreResponse

private class StoreSuccessTypeComparator : Comparator<StoreResponse.DataBean> {
    override fun compare(
        o1: StoreResponse.DataBean,
        o2: StoreResponse.DataBean,
    ): Int {
        return compareValues(o1.storeType, o2.storeType)
    }
}
