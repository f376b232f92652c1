/*
 * Reads the saved ApplyInfo string from the default MMKV store, or null if it was never saved.
 */
package com.syvonor.hearing.ui.business.detailinfo

import com.tencent.mmkv.MMKV

suspend fun readApplyInfo(): String? {
    val mmkv = MMKV.defaultMMKV()
    return mmkv.getString("ApplyInfo", null)
}
