/*
 * Binds rows of activities the user has joined. Each row is a rounded card with a cover image,
 * title, location, fee, start date and participation state, and tapping it opens the activity's
 * detail screen. Card margins are set per row during binding. formatActivityTime turns the start
 * date-time string into a date-only label and falls back to plain truncation when parsing fails.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetActivityListResponse
import com.syvonor.hearing.ui.heargroup.enjoy_circle.ActivityDetailActivity
import uni.UNIBC9BF5E.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class GetPartInHistoryAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<GetActivityListResponse>() {
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        holder.getView<ConstraintLayout>(R.id.con_root).let {
            it.setRadioCorner(mContext.dpToPx(4).toFloat())

            // The cast requires the con_root view to be the item's root, laid out directly by the
            // RecyclerView.
            val params = it.layoutParams as RecyclerView.LayoutParams

            // Only the first row gets a 6dp top margin, so the list starts with a gap that is not
            // repeated between rows. Other rows reset it to 0 because a reused view keeps its old
            // params.
            if (position == 0) {
                params.topMargin = mContext.dpToPx(6)
            } else {
                params.topMargin = 0
            }

            params.marginStart = mContext.dpToPx(6)
            params.marginEnd = mContext.dpToPx(6)

            it.layoutParams = params

            it.setOnGlobalSingleClickListener {
                // Tapping opens the detail screen only when the activity has a non-null id.
                item.activityId?.let { id ->
                    ActivityDetailActivity.startActivityDetailActivity(id)
                }
            }
        }
        item.activityPromotionalImages?.let {
            // Only the first promotional image is loaded, with 3dp rounded corners. A null or
            // empty list leaves the image view untouched.
            if (it.size > 0) {
                val image = holder.getImage(R.id.img)
                Glide.with(mContext).load(it[0]).transform(RoundedCorners(mContext.dpToPx(3)))
                    .into(image)
            }
        }

        item.activityName?.let {
            holder.getText(R.id.tx_title).let { tv -> tv.text = it }
        }

        item.activityLocation?.let {
            holder.getText(R.id.tx_address).let { tv -> tv.text = it }
        }


        holder.getText(R.id.tx_price).let {
            // A null or zero fee shows "免费". Otherwise the Double is concatenated as is, so 50.0
            // becomes "￥50.0/人".
            it.text =
                if (item.activityFee != null && item.activityFee != 0.0) {
                    "￥" + item.activityFee + "/人"
                } else {
                    "免费"
                }

        }


        item.activityStartTime?.let {
            holder.getText(R.id.tx_time).let { tv ->
                tv.text = "活动时间：${formatActivityTime(it)}"
            }
        }

        // Statuses 1 to 4 each map to one label. Any other value, or null, leaves tx_state with
        // whatever text it already had.
        item.status?.let {
            when (it) {
                1 -> holder.getText(R.id.tx_state).let { txState ->
                    txState.text = "已报名"
                }

                2 -> holder.getText(R.id.tx_state).let { txState ->
                    txState.text = "已取消"
                }

                3 -> holder.getText(R.id.tx_state).let { txState ->
                    txState.text = "已失效"
                }

                4 -> holder.getText(R.id.tx_state).let { txState ->
                    txState.text = "已参与"
                }
            }
        }


    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_activity_part_in_history_list
    }

    fun formatActivityTime(activityStartTime: String?): String {
        // Null or empty input returns an empty string without attempting to parse.
        if (!activityStartTime.isNullOrEmpty()) {
            try {
                // 解析原始时间格式：2025-02-11 01:24:46
                val inputFormatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                // Any mismatch with the pattern, such as an ISO "T" separator or missing seconds,
                // throws and sends control to the fallback. For example, "2025-02-11T01:24" falls
                // back to its first ten characters "2025-02-11", and input shorter than ten
                // characters comes back unchanged.
                val dateTime = LocalDateTime.parse(activityStartTime, inputFormatter)

                // 格式化为：2025-02-11
                val outputFormatter =
                    DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
                return dateTime.format(outputFormatter)
            } catch (e: Exception) {
                // 如果解析失败，尝试直接截取前10位
                return if (activityStartTime.length >= 10) {
                    activityStartTime.substring(0, 10)
                } else {
                    activityStartTime
                }
            }
        }
        return ""
    }

}
