/*
 * Click handler that undoes one sale selection by dropping its string from the shared list and its
 * button from the parent layout.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat

class AddButtonViewClickAction(
    private val selectSaleList: ArrayList<String>,
    private val item: String,
    private val llParent: LinearLayoutCompat,
    private val vLayout: AppCompatButton,
    private val fragment: BusinessInfoManagerFragment,
) : (View) -> Unit {

    override fun invoke(view: View) {
        selectSaleList.remove(item)
        llParent.removeView(vLayout)
        // The hint reappears only once the list is empty; otherwise it stays hidden.
        fragment.binding.edSaleLl.txHint.visibility =
            if (selectSaleList.size == 0) View.VISIBLE else View.GONE
    }

}
