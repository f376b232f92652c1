/*
 * Shows a short bottom toast saying that the store entry returned no data.
 */
package com.syvonor.hearing.ui.business.detailinfo

import com.syvonor.hearing.extend.showBottomToastShort

suspend fun showMissingStoreToast() {
    showBottomToastShort("错误信息：入驻门店没有数据返回")
}
