/*
 * Draws one video-reward card for each WatchVideoTaskVO. Status 1 shows an untinted card with
 * orange text and its claim description, status 3 shows a grey card labelled as claimed, and any
 * other status leaves the views untouched. firstCanIndex is set by HearPracticeTaskAdapter before
 * it hands over new data, and it decides which claimable card reveals its extra reward.
 */
package com.syvonor.hearing.adapter

import android.content.res.ColorStateList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.hearing.response.WatchVideoTaskVO
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemTaskCardBinding

class HearPracticeTaskCardAdapter :
    BaseQuickAdapter<WatchVideoTaskVO, BaseViewHolder>(R.layout.item_task_card) {
    /**
     * Adapter position of the first claimable card, or -1 for none; only the card at this position
     * shows its real extra reward.
     */
    var firstCanIndex: Int = -1


    override fun convert(holder: BaseViewHolder, item: WatchVideoTaskVO) {
        val binding = ItemTaskCardBinding.bind(holder.itemView)
        when (item.rewardStatus) {
            1 -> {
                binding.qLinear.backgroundTintList = null
                val tx = binding.txValue
                tx.setTextColor(tx.context.getColor(R.color.color_ffff9840))
                // When extraReward is nonzero, the card at firstCanIndex shows both parts, such as
                // "50 + 20", and other claimable cards mask the extra as "??? + 20". Without an
                // extra reward only rewardCoin, or 0, is shown.
                val value =
                    if (item.extraReward != 0) {
                        if (firstCanIndex == holder.adapterPosition) {
                            "${item.extraReward} + ${item.rewardCoin ?: 0}"
                        } else {
                            "??? + ${item.rewardCoin ?: 0}"
                        }
                    } else item.rewardCoin ?: 0
                tx.text = value.toString()
                val txName = binding.txName
                txName.backgroundTintList = null
                txName.setTextColor(txName.context.getColor(R.color.color_ffff9840))
                txName.text = item.claimDescription
            }

            3 -> {
                binding.qLinear.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_FFF7F7F7))
                val tx = binding.txValue
                tx.setTextColor(tx.context.getColor(R.color.color_FFCCCCCC))
                // Claimed cards show the extra reward unmasked, whatever firstCanIndex holds.
                val value =
                    if (item.extraReward != 0) {
                        "${item.extraReward} + ${item.rewardCoin ?: 0}"
                    } else item.rewardCoin ?: 0
                tx.text = value.toString()
                val txName = binding.txName
                txName.backgroundTintList = ColorStateList.valueOf(txName.context.getColor(R.color.color_FFFCF1EB))
                txName.setTextColor(txName.context.getColor(R.color.color_FFCCCCCC))
                txName.text = "已领取"
            }
        }
    }

}
