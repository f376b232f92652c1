/*
 * Binds each certification record into a rounded card that shows its update and submit times, a
 * status label and colour, a result message and the project text. The numeric certificateStatus
 * selects the label, the colour and the message together.
 */
package com.syvonor.hearing.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.Certification
import com.syvonor.hearing.util.orDefault
import uni.UNIBC9BF5E.R

class AuthenticationAdapter : BaseRecyclerAdapter<Certification>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_authentication
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {

        (holder.getView(R.id.main) as ConstraintLayout).setRadioCorner(cn.garnotia.commonsize.R.dimen.normal_22dp)

        val item = getItem(position)

        holder.getText(R.id.tx_time)?.apply {
            // A null updateTime shows an empty string instead of the text left over from a reused
            // view.
            text = item.updateTime?.formatDisplayTime() ?: ""
        }
        holder.getText(R.id.tx_submit_time)?.apply {
            text = "提交时间：" + (item.createTime?.formatDisplayTime() ?: "")
        }
        holder.getText(R.id.tx_state)?.apply {
            // Status 1 is passed (green) and 2 is rejected. Status 0 and every other value show
            // the same under-review text. Each branch sets the label, its colour and
            // tx_result_content, so a recycled holder never keeps the previous row's state.
            when (item.certificateStatus) {
                1 -> {
                    text = "通过"
                    setTextColor(resources.getColor(R.color.color_ff43cf7c, null))

                    holder.getText(R.id.tx_result_content)?.apply {
                        text = "该门店符合标准，授予此认证！"
                    }
                }

                2 -> {
                    text = "被驳回"
                    setTextColor(resources.getColor(R.color.color_FFF3705A, null))

                    holder.getText(R.id.tx_result_content)?.apply {
                        // For rejected items the reviewer's remark is passed to orDefault along
                        // with a fixed encouragement message.
                        text = orDefault(item.remark, "条件不符合，请再接再厉！")
                    }
                }

                0 -> {
                    text = "审核中"
                    setTextColor(resources.getColor(R.color.color_FFF3705A, null))

                    holder.getText(R.id.tx_result_content)?.apply {
                        text = "敬请期待"
                    }
                }

                else -> {
                    // Unknown status codes are treated as still under review, exactly like 0.
                    text = "审核中"
                    setTextColor(resources.getColor(R.color.color_FFF3705A, null))

                    holder.getText(R.id.tx_result_content)?.apply {
                        text = "敬请期待"
                    }
                }
            }
        }
        holder.getText(R.id.tx_project_content)?.apply {
            text = item.project ?: ""
        }

    }
}
