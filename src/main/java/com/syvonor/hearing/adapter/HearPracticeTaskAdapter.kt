/*
 * Binds each daily task row with its title, description, reward text and a claim button. Rows that
 * carry a video-task list also get a nested list: task 3 gets a horizontal card strip backed by
 * one shared HearPracticeTaskCardAdapter, and task 7 gets only a four-column grid layout manager.
 * The bound TodayTaskList is stored as a tag on the button, which is also registered as a child
 * click view, so the click handler can tell which task was tapped.
 */
package com.syvonor.hearing.adapter

import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.hearing.itemdecoration.FirstAndLastSpacingItemDecoration
import com.syvonor.hearing.response.TodayTaskList
import com.syvonor.hearing.util.MachineUtils
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemTaskBinding

class HearPracticeTaskAdapter :
    BaseQuickAdapter<TodayTaskList, BaseViewHolder>(R.layout.item_task) {
    /**
     * Created on the first red-pack bind and reused after that; each bind replaces its data and
     * its firstCanIndex.
     */
    private var mRedPackAdapter: HearPracticeTaskCardAdapter? = null
    private val TAG = "HearPracticeTaskAdapter"
    init {
        // Routes taps on the claim button to the adapter's child click listener, which can read
        // the task from the txTag1 tag.
        addChildClickViewIds(R.id.item_button)
    }

    override fun convert(holder: BaseViewHolder, item: TodayTaskList) {
        val binding = ItemTaskBinding.bind(holder.itemView)
        binding.itemTitle.text = item.taskName
        binding.itemSubTitle.text = item.description
        val btx = binding.itemButton
        // Status 3 gets a pale tint with orange text, and every other status clears the tint and
        // uses white text. Both branches set both properties, so a recycled row never keeps the
        // other state.
        if (item.rewardStatus == 3) {
            btx.backgroundTintList = ColorStateList.valueOf(btx.context.getColor(R.color.color_FFFCF1EB))
            val txt = binding.itemButtonText
            txt.setTextColor(btx.context.getColor(R.color.color_FFE88354))
        } else {
            btx.backgroundTintList = null
            val txt = binding.itemButtonText
            txt.setTextColor(btx.context.getColor(R.color.white))
        }
        binding.itemButtonText.text = item.claimDescription
        btx.setTag(R.id.txTag1, item)
        // This is the default reward text; for task 3, bindRedPackView may overwrite it with the
        // first claimable card's total.
        binding.gradientTx.text = "+${item.rewardCoin}"
        // A null list hides the nested list. A non-null list under a task id other than 3 or 7
        // stays visible but gets no layout manager or adapter here.
        if (item.watchVideosTaskList != null) {
            binding.rvCard.visibility = View.VISIBLE
            bindChildView(binding, item)
        } else {
            binding.rvCard.visibility = View.GONE
        }
    }

    private fun bindChildView(binding: ItemTaskBinding, item: TodayTaskList) {
        when (item.taskId) {
            3 -> {
                bindRedPackView(binding, item)
            }

            7 -> {
                bindCardView(binding, item)
            }
        }
    }

    /**
     * Only installs a vertical four-column grid; item is not read and no adapter is attached.
     */
    private fun bindCardView(binding: ItemTaskBinding, item: TodayTaskList) {
        binding.rvCard.layoutManager = GridLayoutManager(binding.rvCard.context, 4).apply {
            orientation = GridLayoutManager.VERTICAL
        }
    }

    private fun bindRedPackView(binding: ItemTaskBinding, item: TodayTaskList) {
        // A recycled row may still hold the grid layout manager, so a linear one is set first.
        if (binding.rvCard.layoutManager !is LinearLayoutManager || binding.rvCard.layoutManager is GridLayoutManager) {
            // Both checks are needed because GridLayoutManager extends LinearLayoutManager, so
            // testing for a linear manager alone would keep a grid.
            binding.rvCard.layoutManager =
                LinearLayoutManager(binding.rvCard.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Guards against adding the spacing again each time a recycled row is bound.
        if (binding.rvCard.itemDecorationCount == 0) {
            // Puts 13 dp before the first card and after the last, and 10 dp between cards. The
            // cast below holds because a linear manager was just ensured.
            binding.rvCard.addItemDecoration(FirstAndLastSpacingItemDecoration(MachineUtils.dpToPx(13)))
            RecyclerViewUtil.addSpace(
                binding.rvCard,
                binding.rvCard.layoutManager as LinearLayoutManager,
                MachineUtils.dpToPx(10)
            )
        }
        mRedPackAdapter = mRedPackAdapter ?: HearPracticeTaskCardAdapter()
        // Index of the first card with rewardStatus 1, or -1 when none matches or the list is
        // null. For example, statuses [3, 3, 1, 1] give 2.
        mRedPackAdapter?.firstCanIndex = item.watchVideosTaskList?.indexOfFirst {
            it.rewardStatus == 1
        } ?: -1
        Log.d(TAG, "bindRedPackView: ${mRedPackAdapter?.firstCanIndex}")
        // Only a valid index replaces the header reward with that card's extraReward plus
        // rewardCoin, so 50 and 20 show +70. With -1, the +rewardCoin text set in convert stays.
        if (item.watchVideosTaskList?.indices?.contains(mRedPackAdapter?.firstCanIndex ?: -1)
                ?: false
        ) {
            mRedPackAdapter?.let {
                val firstCanTask = item.watchVideosTaskList?.get(it.firstCanIndex)
                binding.gradientTx.text =
                    "+${(firstCanTask?.extraReward ?: 0) + (firstCanTask?.rewardCoin ?: 0)}"
            }
        }
        // A mutable copy becomes the card list, and the shared adapter is attached to this row's
        // recycler.
        mRedPackAdapter?.setNewInstance(item.watchVideosTaskList?.toMutableList())
        binding.rvCard.adapter = mRedPackAdapter
    }
}
