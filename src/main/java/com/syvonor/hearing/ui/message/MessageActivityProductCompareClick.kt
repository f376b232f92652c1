/*
 * Click handler that opens the product comparison record page with the argument 3.
 */
package com.syvonor.hearing.ui.message

import android.view.View
import com.syvonor.hearing.ui.home.fragment.products.ProductCompareRecordActivity

/**
 * 跳转到产品对比记录页
 */
internal object MessageActivityProductCompareClick : Function1<View, Unit> {
    override fun invoke(it: View) {
        ProductCompareRecordActivity.startProductCompareRecordActivity(3)
    }
}
