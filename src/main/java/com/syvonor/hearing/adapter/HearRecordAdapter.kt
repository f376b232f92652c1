/*
 * Binds each hearing record to a row with its title, date and duration, and routes taps: the row
 * opens the detail screen, while edit and delete go to the owner's HearRecordAdapterInterface.
 */
package com.syvonor.hearing.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.response.GetHearingRecordListResponse
import com.syvonor.hearing.ui.hearhelper.HearRecordDetailActivity

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemHearRecordBinding

class HearRecordAdapter(
    data: MutableList<GetHearingRecordListResponse>,
    private val mInterface: HearRecordAdapterInterface
) : BaseQuickAdapter<GetHearingRecordListResponse, BaseViewHolder>(R.layout.item_hear_record, data) {
    override fun convert(holder: BaseViewHolder, item: GetHearingRecordListResponse) {
        val binding = ItemHearRecordBinding.bind(holder.itemView)
        binding.txTitle.text = item.recordTitle
        binding.txTime.text = item.convertedDate
        // A null or empty duration shows as "00:00".
        if (item.duration.isNullOrEmpty()) {
            binding.txDescripe.text = "00:00"
        } else {
            binding.txDescripe.text = item.duration
        }

        binding.qConDetail.setOnGlobalSingleClickListener {
            HearRecordDetailActivity.startHearRecordDetailActivity(item.translationRecordId.toString())
        }
        // bindingAdapterPosition is read at tap time, so it reflects the row's current place after
        // earlier insertions or removals.
        binding.btnEdit.setOnGlobalSingleClickListener {
            mInterface.onEditClick(item, holder.bindingAdapterPosition)
        }
        binding.btnDelete.setOnGlobalSingleClickListener {
            mInterface.onDelClick(item, holder.bindingAdapterPosition)
        }
    }
}
