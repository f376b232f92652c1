/*
 * An EasyPopup that sizes itself to its content and closes on an outside touch. It reports which
 * of three options was tapped by passing 1, 0 or -1 to PopStarInterface.onSelectClick.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.zyyoona7.popup.EasyPopup
import uni.UNIBC9BF5E.databinding.PopReplyBinding

class PopReply(
    mContext: Context,
    private val mInterface: PopStarInterface,
) :
    EasyPopup(mContext) {


    /**
     * The layout is inflated without a parent, and setContentView then gives its root to the
     * popup.
     */
    private val binding = PopReplyBinding.inflate(LayoutInflater.from(mContext))


    init {
        initViewDetail()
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
     * The values are fixed per view: tx1 sends 1, tx2 sends 0 and tx3 sends -1.
     */
    private fun initViews() {
        binding.tx1.setOnGlobalSingleClickListener {
            mInterface.onSelectClick(1)
        }
        binding.tx2.setOnGlobalSingleClickListener {
            mInterface.onSelectClick(0)
        }
        binding.tx3.setOnGlobalSingleClickListener {
            mInterface.onSelectClick(-1)
        }
    }


}
