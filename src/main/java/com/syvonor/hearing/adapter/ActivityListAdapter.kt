/*
 * Renders each activity as a rounded card that opens the detail screen when tapped. The card shows
 * the first promotional image, the title, the start date, the location, the distance and the fee.
 * The numeric status chooses either a coloured action button or a registered badge. The
 * promotional images arrive as a JSON array string, which Gson parses again on every bind.
 * changeMbtnState styles the button, and formatActivityTime cuts the start time down to its date.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetActivityStatusListResponse
import com.syvonor.hearing.ui.heargroup.enjoy_circle.ActivityDetailActivity
import com.syvonor.hearing.ui.heargroup.enjoy_circle.ApplyInfoActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import uni.UNIBC9BF5E.R

class ActivityListAdapter(
    private val mContext: Context,
    private val lon: Double,
    private val lat: Double
) : BaseRecyclerAdapter<GetActivityStatusListResponse>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_activity_list
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        val conRoot = holder.getView<ConstraintLayout>(R.id.con_root)
        conRoot.setRadioCorner(dpToPx(mContext, 4).toFloat())
        // The cast needs con_root to be the row's root view, because only a direct child of the
        // RecyclerView carries RecyclerView.LayoutParams.
        val layoutParams = conRoot.layoutParams as RecyclerView.LayoutParams
        // Other rows set the top margin back to 0 because a recycled holder keeps the margin from
        // its earlier position, so only position 0 gets the 6dp gap.
        if (position == 0) {
            layoutParams.topMargin = dpToPx(mContext, 6)
        } else {
            layoutParams.topMargin = 0
        }
        layoutParams.marginStart = dpToPx(mContext, 6)
        layoutParams.marginEnd = dpToPx(mContext, 6)
        conRoot.layoutParams = layoutParams

        conRoot.setOnGlobalSingleClickListener {
            // A null activityId turns the tap into a no-op.
            item.activityId?.let { activityId ->
                ActivityDetailActivity.startActivityDetailActivity(activityId)
            }
        }


        item.activityPromotionalImages?.let {
            // The field holds a JSON array of URL strings, for example ["a.jpg","b.jpg"], and only
            // the first element is loaded.
            val listType = object : TypeToken<List<String>>() {}.type
            val images: List<String> = Gson().fromJson(it, listType)
            if (images.size > 0) {
                Glide.with(mContext)
                    .load(images[0])
                    .transform(
                        RoundedCorners(
                            dpToPx(
                                mContext,
                                3
                            )
                        )
                    )
                    .into(holder.getImage(R.id.img))
            }
        }

        item.activityName?.let {
            holder.getText(R.id.tx_title).text = it
        }

        // formatActivityTime turns "yyyy-MM-dd HH:mm:ss" into "yyyy-MM-dd" before the label prefix
        // is added.
        item.activityStartTime?.let {
            holder.getText(R.id.tx_time).text = "活动时间：${formatActivityTime(it)}"
        }
        item.activityLocation?.let {
            holder.getText(R.id.tx_address).text = it
        }

        val img_registered = holder.getImage(R.id.img_registered)
        val mbtn = holder.getView<MaterialButton>(R.id.mbtn)
        // Both views are hidden and the click is cleared before the when, so a recycled holder
        // starts blank. Status 1 then shows only the badge, and any status outside 0 to 5 shows
        // neither view.
        img_registered.visibility = View.GONE
        mbtn.visibility = View.GONE
        mbtn.setOnGlobalSingleClickListener { }
        when (item.status) {
            0 -> {
                changeMbtnState(mbtn, R.color.color_ffff9840, R.color.white)
                mbtn.text = "立即报名"
                // Status 0 is the only branch that gives the button an action, which opens the
                // application form. In the other branches the button is only a label.
                mbtn.setOnGlobalSingleClickListener {
                    ApplyInfoActivity.startApplyInfoActivity(item.activityId)
                }
            }

            1 -> {
                img_registered.visibility = View.VISIBLE
            }

            2 -> {
                changeMbtnState(mbtn, R.color.color_FFFFEAE6, R.color.color_FFFF5733)
                mbtn.text = "名额已满"
            }

            3 -> {
                changeMbtnState(mbtn, R.color.color_FFFFEAE6, R.color.color_FFC4C4C4)
                mbtn.text = "报名截止"
            }

            4 -> {
                changeMbtnState(mbtn, R.color.color_FFFAEAD4, R.color.color_ffff9840)
                mbtn.text = "活动进行中"
            }

            5 -> {
                changeMbtnState(mbtn, R.color.color_FFFFEAE6, R.color.color_FFC4C4C4)
                mbtn.text = "活动结束"
            }

        }

        item.distance?.let {
            // The distance is appended as it comes, with no rounding.
            holder.getText(R.id.tx_distance).text = "${it}km"
        }
        // A null fee and a fee of 0.0 both show the free text. A fee of 50.0 shows "￥50.0/人"
        // because Double keeps the ".0".
        holder.getText(R.id.tx_price).text =
            if (item.activityFee == null || item.activityFee == 0.0) {
                "免费"
            } else {
                "￥${item.activityFee}/人"
            }
    }

    /**
     * This shows the button and tints it from colour resource ids. The caller sets the text and
     * the click action.
     */
    private fun changeMbtnState(
        mbtn: MaterialButton,
        background: Int,
        textColor: Int
    ) {
        mbtn.visibility = View.VISIBLE
        mbtn.backgroundTintList =
            ColorStateList.valueOf(mContext.getColor(background))
        mbtn.setTextColor(mContext.getColor(textColor))
    }

    /**
     * Null or empty input returns "". If parsing fails, the first ten characters come back, so a
     * value with a "T" separator still yields its date part. take returns a string shorter than
     * ten characters whole.
     */
    fun formatActivityTime(activityStartTime: String?): String {
        if (activityStartTime.isNullOrEmpty()) return ""
        return try {
            val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
            val dateTime = LocalDateTime.parse(activityStartTime, inputFormatter)
            dateTime.format(outputFormatter)
        } catch (e: Exception) {
            // 解析失败时返回原字符串的前10位（如果有）
            activityStartTime.take(10)
        }
    }
}
