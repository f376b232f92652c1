/*
 * Requests the store's devices using the store_id saved in the default MMKV store; nothing is sent
 * when no id is stored.
 */
package com.syvonor.hearing.ui.business.detailinfo

import com.syvonor.hearing.request.BaseRequest
import com.tencent.mmkv.MMKV

suspend fun BusinessInfoManagerFragment.requestStoreDevice() {
    MMKV.defaultMMKV().getString("store_id", null)?.also {
        mGetStoreDevicePresenter!!.getStoreDevice(
            BaseRequest(it)
        )
    }
}
