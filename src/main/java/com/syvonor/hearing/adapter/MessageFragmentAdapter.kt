package com.syvonor.hearing.adapter

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetFriendListResponse
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import com.syvonor.hearing.view.CircleImageView
import uni.UNIBC9BF5E.R

class MessageFragmentAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<GetFriendListResponse>() {

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)

        val root = holder.getView(R.id.con_root) as ConstraintLayout
        val params = root.layoutParams as RecyclerView.LayoutParams
        // The 19dp top margin is converted to pixels and reapplied on every bind; reassigning
        // layoutParams makes the view lay out again.
        params.topMargin = dpToPx(mContext,19)
        root.layoutParams = params


        val btnNum = holder.getView(R.id.mbtn_message_num) as MaterialButton
        if (item.unread == 0) {
            // Invisible rather than gone keeps the badge's space, so the name and time do not
            // shift between read and unread rows.
            btnNum.isInvisible = true
        } else {
            btnNum.isVisible = true
            // Counts above 99 are capped, e.g. 150 shows "99+", while 7 shows "7".
            btnNum.text = if (item.unread > 99) "99+" else item.unread.toString()
        }

        val name = holder.getText(R.id.tx_name)
        name.text = item.notation
        // Type 3 rows get an orange name; every other type uses the default dark colour.
        when (item.type) {
            3 -> {
                name.setTextColor(mContext.getColor(R.color.color_ffff9840))
            }

            else -> {
                name.setTextColor(mContext.getColor(R.color.color_FF383838))
            }

        }

        val message = holder.getText(R.id.tx_message)
        message.text = item.last_message

        val time = holder.getText(R.id.tx_time)
        // A null update time shows an empty label.
        time.text = item.update_time?.formatDisplayTime() ?: ""

        val iconImg = holder.getView(R.id.img) as CircleImageView
        // Type 5 rows show the fixed bell icon and get no avatar load or click listener.
        if (item.type == 5) {
            iconImg.setImageResource(R.drawable.ico_bell2)
        } else {
            item.avatar?.let {
                Glide.with(mContext)
                    .load(it)
                    .into(iconImg)
            }
            iconImg.setOnGlobalSingleClickListener {
                FriendDetailActivity.startFriendDetailActivity("${item.friend_id}")
            }
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_message_fragment
    }
}
