/*
 * Turns a button click into the supplied two-argument callback, passing the bound button and its
 * string value.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.view.View
import androidx.appcompat.widget.AppCompatButton

class AddTagClickAction(
    private val onClick: (AppCompatButton, String) -> Unit,
    private val vLayout: AppCompatButton,
    private val value: String,
) : (View) -> Unit {

    override fun invoke(view: View) {
        onClick(vLayout, value)
    }

}
