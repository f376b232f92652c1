/*
 * Lists feedback records in a RecyclerView, one card per FeedbackItem, and opens
 * FeedbackDetailActivity for the chosen item. The host replaces the whole list through updateData,
 * which redraws every row. onBindViewHolder looks up the item by position and hands it to
 * ViewHolder.bind, which fills the title, status badge, optional text blocks and time. A tap on
 * the card and a tap on the detail label both start the same activity. Both pass the item under
 * the feedback_item extra, so the detail screen gets the same record from either entry point.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvonor.hearing.response.FeedbackItem
import com.syvonor.hearing.ui.my.feedback.FeedbackDetailActivity

import uni.UNIBC9BF5E.R

class FeedbackListAdapter(
    private val context: Context,
    private var feedbackList: List<FeedbackItem> = emptyList()
) : RecyclerView.Adapter<FeedbackListAdapter.ViewHolder>() {

    // 更新数据的方法
    fun updateData(newList: List<FeedbackItem>) {
        // The list is kept by reference, not copied, so later changes the caller makes to newList
        // are seen on the next bind.
        feedbackList = newList
        // No per-item diff is computed, so every visible row is rebound and item change animations
        // are not run.
        notifyDataSetChanged() // 通知数据已更新
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = feedbackList[position]
        holder.bind(item)

        holder.itemView.setOnClickListener {

            // 跳转到详情页面
            val intent = Intent(context, FeedbackDetailActivity::class.java)
            // Passing an object here needs FeedbackItem to be Parcelable or Serializable, and the
            // detail screen must read the same feedback_item key.
            intent.putExtra("feedback_item", item)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = feedbackList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        private val tvPainPoints: TextView = itemView.findViewById(R.id.tv_pain_points)
        private val tvSuggestions: TextView = itemView.findViewById(R.id.tv_suggestions)
        private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        private val tvDetail: TextView = itemView.findViewById(R.id.tv_detail)

        /**
         * Every view is set on each bind, including both visibility branches, because holders are
         * recycled and would otherwise keep the previous item's text, colours or visibility.
         */
        fun bind(feedback: FeedbackItem) {
            // 设置标题
            tvTitle.text = feedback.title ?: "无标题"

            // 设置状态和颜色（状态=1处理中，状态=2已完成）
            when (feedback.state) {
                // State 1 gets the in-progress style and 2 the completed style. Any other value
                // falls to the grey unknown label with a transparent background, which also clears
                // a colour left on a recycled row.
                1 -> {
                    tvStatus.text = "处理中"
                    tvStatus.setTextColor(Color.parseColor("#FF8D1A")) // 橙色
                    tvStatus.setBackgroundColor(Color.parseColor("#4FFFD285"))
                }

                2 -> {
                    tvStatus.text = "已完成"
                    tvStatus.setTextColor(Color.parseColor("#3BAD69")) // 绿色
                    tvStatus.setBackgroundColor(Color.parseColor("#B2BCF5D3"))
                }

                else -> {
                    tvStatus.text = "未知状态"
                    tvStatus.setTextColor(Color.parseColor("#999999")) // 灰色
                    tvStatus.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            // 设置当前痛点信息（如果有内容则显示）
            if (feedback.currentPainPoints.isNullOrEmpty()) {
                // Null and empty text both collapse the view with GONE, so it takes no space in
                // the card.
                tvPainPoints.visibility = View.GONE
            } else {
                tvPainPoints.visibility = View.VISIBLE
                tvPainPoints.text = feedback.currentPainPoints
            }

            // 设置改善建议信息（如果有内容则显示）
            if (feedback.improvementSuggestions.isNullOrEmpty()) {
                tvSuggestions.visibility = View.GONE
            } else {
                tvSuggestions.visibility = View.VISIBLE
                tvSuggestions.text = feedback.improvementSuggestions
            }

            // 设置投诉时间
            tvTime.text = "投诉时间：${feedback.createTime}"

            // 设置查看详情点击事件
            tvDetail.setOnClickListener {


                // 跳转到详情页面
                val intent = Intent(itemView.context, FeedbackDetailActivity::class.java)
                // Captures the feedback passed to this bind, so the detail screen opens the item
                // the row showed when it was last bound.
                intent.putExtra("feedback_item", feedback)
                itemView.context.startActivity(intent)
            }
        }
    }

}
