/*
 * An EasyPopup that sizes itself to its content and closes on an outside touch. It reports a tap
 * on one of three options by passing 5, 3 or 2 to PopStarInterface.onSelectClick.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.zyyoona7.popup.EasyPopup
import uni.UNIBC9BF5E.databinding.PopStarBinding

class PopStar(
    mContext: Context,
    private val mInterface: PopStarInterface,
) :
    EasyPopup(mContext) {


    private val binding = PopStarBinding.inflate(LayoutInflater.from(mContext))


    /**
     * This block must come after binding, because initViewDetail reads binding.root.
     */
    init {
        initViewDetail()
    }

    private fun initViewDetail() {
        setContentView(binding.root)
        //宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setOutsideTouchable(true)
        initViews()
    }

    /**
     * The values are fixed per view: tx1 sends 5, tx2 sends 3 and tx3 sends 2, with no other
     * values possible.
     */
    private fun initViews() {
        binding.tx1.setOnGlobalSingleClickListener {
            mInterface.onSelectClick(5)
        }
        binding.tx2.setOnGlobalSingleClickListener {
            mInterface.onSelectClick(3)
        }
        binding.tx3.setOnGlobalSingleClickListener {
            mInterface.onSelectClick(2)
        }
    }


}
