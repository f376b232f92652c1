/*
 * Shows a list of coin records in a RecyclerView. setData replaces the whole list and redraws
 * every row, and each ViewHolder writes one record's source, time and signed amount into an
 * inflated row layout.
 */
package com.syvonor.hearing.ui.hearhelper.practice.revenue.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.response.CoinRecord
import uni.UNIBC9BF5E.databinding.ItemRechargeListBinding

class RecordAdapter(
    private var recordType: Int = 1
) : RecyclerView.Adapter<RecordAdapter.ViewHolder>() {

    private var mData: List<CoinRecord> = emptyList()

    // 更新数据
    fun setData(data: List<CoinRecord>) {
        mData = data
        // A full refresh is used because the new list can differ in length and order, and no diff
        // is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRechargeListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mData[position], recordType)
    }

    override fun getItemCount(): Int = mData.size

    inner class ViewHolder(private val binding: ItemRechargeListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A null createTime shows as empty text, and every "T" in the time string becomes a space.
         */
        fun bind(record: CoinRecord, type: Int) {
            // 设置标题（来源）
            binding.itemTitle.text = record.source

            // 设置时间并替换T为空格
            binding.itemTime.text = record.createTime?.replace("T", " ") ?: ""

            // 设置金额，前面加上正负号
            val sign = if (record.type == "increase") "+" else "-"
            // Any type other than "increase", including null, gets a minus sign, so type
            // "decrease" with amount 50 shows "-50".
            binding.itemAmount.text = "$sign${record.amount}"

        }
    }
}
