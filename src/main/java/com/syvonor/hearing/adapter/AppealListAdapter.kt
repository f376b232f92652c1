/*
 * Binds appeal records into list rows with a colored status label, the appeal reason and its
 * submit time, and a reply section shown only when a remark exists. The detail button passes the
 * item and its current binding position to the onClick lambda supplied at construction.
 */
package com.syvonor.hearing.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.response.AppealsResponse
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemAppealListBinding

class AppealListAdapter(
    private val onClick: (AppealsResponse, position: Int) -> Unit
) :
    BaseQuickAdapter<AppealsResponse, BaseViewHolder>(R.layout.item_appeal_list) {
    override fun convert(holder: BaseViewHolder, item: AppealsResponse) {
        ItemAppealListBinding.bind(holder.itemView).run {
            txState.apply {
                // auditStatus 0 and every unlisted value share the same color and text, and only 1
                // and 2 get their own.
                when (item.auditStatus) {
                    0 -> {
                        setTextColor(holder.itemView.context.getColor(R.color.color_ffff9840))
                        text = "处理中"
                    }

                    1 -> {
                        setTextColor(holder.itemView.context.getColor(R.color.color_ff43cf7c))
                        text = "已完成"
                    }

                    2 -> {
                        setTextColor(holder.itemView.context.getColor(R.color.coloor_ffff5733))
                        text = "被驳回"
                    }

                    else -> {
                        setTextColor(holder.itemView.context.getColor(R.color.color_ffff9840))
                        text = "处理中"
                    }
                }
            }
            // A null reason is shown as an empty string, so no old text stays on the recycled row.
            txReason.text = item.appealReason?:""
            txReasonTime.text ="提交时间："+  item.createTime?.formatDisplayTime()
            // The reply group is hidden for a null or empty remark. When it is shown, its time
            // comes from updateTime rather than createTime.
            if(item.remark.isNullOrEmpty()) {
                txReplyGroup.visibility= View.GONE
            }else {
                txReplyGroup.visibility= View.VISIBLE
                txReply.text = item.remark
                txReplyTime.text ="提交时间："+  item.updateTime?.formatDisplayTime()
            }
            txDetail.setOnGlobalSingleClickListener {
                // bindingAdapterPosition is read at tap time, so it follows moves and removals
                // made after binding.
                onClick(item,holder.bindingAdapterPosition)
            }
        }
    }

}
