/*
 * Shows a wrap-content popup of four time-range options built from PopTimeBinding. On click, each
 * option calls onSelectClick on the PopTimeInterface passed in, sending two strings from DateUtils
 * or, for the fourth option, none.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.util.DateUtils
import com.zyyoona7.popup.EasyPopup
import java.time.temporal.ChronoUnit
import uni.UNIBC9BF5E.databinding.PopTimeBinding

class PopTime(mContext: Context, private val mInterface: PopTimeInterface) :
    EasyPopup(mContext) {
    private val binding = PopTimeBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Runs after binding is assigned, because property initializers and init blocks execute in
     * declaration order; above binding it would use an uninflated view.
     */
    init {
        initViewDetail()
    }

    private fun initViewDetail() {
        setContentView(binding.root)
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        setOutsideTouchable(true)
        initViews()
    }

    private fun initViews() {
        binding.tx1.setOnGlobalSingleClickListener {
            // The result of getCurrentDetailDate() fills endTime and the unit-based call fills
            // startTime; tx2 and tx3 repeat this with ChronoUnit.MONTHS and ChronoUnit.YEARS.
            mInterface.onSelectClick(
                DateUtils.getCurrentDetailDate(),
                DateUtils.getCurrentDetailDate(ChronoUnit.DAYS, 7)
            )
        }
        binding.tx2.setOnGlobalSingleClickListener {
            mInterface.onSelectClick(
                DateUtils.getCurrentDetailDate(),
                DateUtils.getCurrentDetailDate(ChronoUnit.MONTHS)
            )
        }
        binding.tx3.setOnGlobalSingleClickListener {
            mInterface.onSelectClick(
                DateUtils.getCurrentDetailDate(),
                DateUtils.getCurrentDetailDate(ChronoUnit.YEARS)
            )
        }
        binding.tx4.setOnGlobalSingleClickListener {
            // No arguments, so endTime and startTime both take their null defaults.
            mInterface.onSelectClick()
        }
    }
}
