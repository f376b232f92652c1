/*
 * Click handler that opens the products screen, ignoring the clicked view.
 */
package com.syvonor.hearing.ui.home.fragment

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.syvonor.hearing.ui.home.fragment.products.ProductsActivity

internal object ProductsClick : (View) -> Unit {
    override fun invoke(it: View) {
        ActivityUtils.startActivity(ProductsActivity::class.java)
    }
}
