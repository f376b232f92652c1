/*
 * Lists new-follower messages plus one footer row after the data; the last position is always the
 * footer for count, view type, layout and binding. Data rows reset reused views, then show
 * follower name, avatar, time and a follow button styled by followStatus. Button taps go to the
 * NewAttentionAdapterInterface passed in.
 */
package com.syvonor.hearing.adapter

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetMessageListResponse
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import uni.UNIBC9BF5E.R

class NewAttentionAdapter(private val mInterface: NewAttentionAdapterInterface) :
    BaseRecyclerAdapter<GetMessageListResponse>() {


    private var NORMAL = 0
    private val NO_MORE = 1

    /**
     * Read only when the footer binds, so a change needs that row rebound.
     */
    var hasMoreData: Boolean = true

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        // With an empty list the footer sits at position 0 and no data row binds.
        if (position == itemCount - 1) {
            binNoMoreView(holder)
        } else {
            bindNormalView(holder, position)
        }
    }

    private fun binNoMoreView(holder: CommonHolder) {
        val tx = holder.getText(R.id.tx)
        tx.isVisible = !hasMoreData
    }

    private fun bindNormalView(holder: CommonHolder, position: Int) {
        val item = getItem(position)

        // With null userInfo, the name and avatar stay cleared.
        holder.getText(R.id.tx_name).text = ""
        // Cancels any load still tied to this reused ImageView, so an earlier row's avatar cannot
        // land here after the reset.
        Glide.with(holder.context).clear(holder.getImage(R.id.img))
        holder.getImage(R.id.img).setImageResource(R.mipmap.default_icon)
        // A reused view may carry another user's listener; with no avatar the image stays
        // unclickable.
        holder.getImage(R.id.img).setOnClickListener(null)
        item.userInfo?.let {
            holder.getText(R.id.tx_name).text = it.username

            if (it.avatar != null) {
                val image = holder.getImage(R.id.img)
                Glide.with(holder.context)
                    .load(it.avatar)
                    .into(image)

                image.setOnGlobalSingleClickListener { v ->
                    FriendDetailActivity.startFriendDetailActivity(
                        "${it.uid}"
                    )
                }
            }
        }

        holder.getText(R.id.tx_message).text =
            "开始关注你了   ${item.createTime?.formatDisplayTime() ?: ""}"


        val mbtn = holder.getView(R.id.mbtn) as MaterialButton
        // Statuses 1, 2 and 3 have their own labels; any other value, null included, gets the
        // default follow label.
        mbtn.text = when (item.followStatus) {
            1 -> {
                "发私信"
            }

            2 -> {
                "已关注"
            }

            3 -> {
                "回关"
            }

            else -> {
                "关注"
            }
        }

        // Only status 3 gets yellow text and stroke; every other status resets to black and gray,
        // which reused buttons need.
        when (item.followStatus) {
            3 -> {
                val colorYellow = mbtn.context.getColor(R.color.color_ffff9840)
                mbtn.setTextColor(colorYellow)
                mbtn.setStrokeColor(ColorStateList.valueOf(colorYellow))
            }

            else -> {
                val colorGray = mbtn.context.getColor(R.color.color_ffd9d9d9)
                mbtn.setTextColor(mbtn.context.getColor(R.color.black))
                mbtn.setStrokeColor(ColorStateList.valueOf(colorGray))
            }
        }

        mbtn.setOnGlobalSingleClickListener {
            // Read at tap time, so it reflects moves since binding and is RecyclerView.NO_POSITION
            // once the row is removed.
            mInterface.onMbtnClick(item, holder.bindingAdapterPosition)
        }
    }


    override fun getItemCount(): Int {
        // For 5 messages the count is 6 and position 5 is the footer.
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) NO_MORE else NORMAL
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == NO_MORE) {
            R.layout.view_no_more
        } else R.layout.item_new_attention
    }
}
