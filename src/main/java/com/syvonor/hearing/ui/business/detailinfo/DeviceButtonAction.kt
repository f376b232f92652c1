/*
 * Singleton function object that accepts a button and a string and does nothing with them.
 */
package com.syvonor.hearing.ui.business.detailinfo

import androidx.appcompat.widget.AppCompatButton

object DeviceButtonAction : (AppCompatButton, String) -> Unit {
    override fun invoke(vLayout: AppCompatButton, value: String) {
    }

}
