/*
 * Shows reward milestones in three layouts: 1 for not yet claimed, 2 for waiting and 3 for taken.
 * The multi-item base class picks each row's layout from the item's type, while convert picks the
 * binder from rewardStatus, so the two values must agree for the views to exist. A status outside
 * 1 to 3 binds nothing.
 */
package com.syvonor.hearing.adapter

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.hearing.response.RewardListVO
import uni.UNIBC9BF5E.R

class HearPracticeTaskRedPackAdapter :
    BaseMultiItemQuickAdapter<RewardListVO, BaseViewHolder>() {
    /**
     * These values serve both as view types and as rewardStatus codes.
     */
    private val NoGetState = 1
    private val WaitState = 2
    private val TookState = 3

    init {
        addItemType(NoGetState, R.layout.item_red_packet)
        addItemType(WaitState, R.layout.item_red_packet_wait)
        addItemType(TookState, R.layout.item_red_packet_took)
    }

    override fun convert(holder: BaseViewHolder, item: RewardListVO) {
        // rewardStatus is converted with toInt, and a null status skips binding.
        when (item.rewardStatus?.toInt()) {
            NoGetState -> {
                bindNoGetView(holder, item)
            }

            WaitState -> {
                bindWaitView(holder, item)
            }

            TookState -> {
                bindTookView(holder, item)
            }
        }
    }

    private fun bindTookView(holder: BaseViewHolder, item: RewardListVO) {
        holder.getView<TextView>(R.id.tx).text = item.rewardThreshold.toString()
    }

    private fun bindWaitView(holder: BaseViewHolder, item: RewardListVO) {
        holder.getView<TextView>(R.id.tx).text = item.rewardThreshold.toString()
    }

    private fun bindNoGetView(holder: BaseViewHolder, item: RewardListVO) {
        // Once some coin has been gathered, the row shows "accumulated/threshold" text and a
        // progress bar in place of the plain threshold; 30 of 100 gives "30/100" and a bar 30%
        // full. Both branches set the visibility of all three views because holders are recycled.
        if (item.accumulatedCoin != 0L) {
            holder.getView<TextView>(R.id.txSmall).apply {
                visibility = View.VISIBLE
                text = "${item.accumulatedCoin}/${item.rewardThreshold}"
            }
            holder.getView<ProgressBar>(R.id.pbTaskCenter).apply {
                visibility = View.VISIBLE
                // A null threshold or coin count becomes 0 for the bar.
                max = item.rewardThreshold?.toInt() ?: 0
                progress = item.accumulatedCoin?.toInt() ?: 0
            }

            holder.getView<View>(R.id.tx).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.txSmall).visibility = View.GONE
            holder.getView<View>(R.id.pbTaskCenter).visibility = View.GONE
            holder.getView<TextView>(R.id.tx).apply {
                visibility = View.VISIBLE
                text = item.rewardThreshold.toString()
            }
        }
    }
}
