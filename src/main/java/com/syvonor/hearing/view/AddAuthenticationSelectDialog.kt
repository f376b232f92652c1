/*
 * Shows a bottom dialog with the rounded background and the single-select list layout, passing
 * false for both cancelable and canceledOnTouchOutside. It inflates the binding, sets it as
 * content and then calls initData followed by initView.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.syvonor.commonlibrary.dialog.DialogStyleUtils
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogSelectSingleListBinding

class AddAuthenticationSelectDialog(private val context: Context) : Dialog(context) {

    private lateinit var binding: DialogSelectSingleListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogStyleUtils.setupBottomRoundDialog(
            dialog = this,
            cornerBgResId = R.drawable.dialog_bg49,
            canceledOnTouchOutside = false,
            cancelable = false
        )
        // binding is assigned here, before initData and initView, so both can read it.
        binding = DialogSelectSingleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData() {

    }

    private fun initView() {


    }
}
