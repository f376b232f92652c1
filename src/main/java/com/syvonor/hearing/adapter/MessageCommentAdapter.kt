/*
 * Shows comment and like notifications in a RecyclerView, with one extra footer row after the data
 * that shows a "no more" label once hasMoreData is false. Each normal row first resets its avatar,
 * name, badge, images and text, then fills them from its GetMessageListResponse, because holders
 * are reused between items. Love and reply taps go to MessageCommentAdapterInterface with the
 * holder's current position. Tapping the row itself opens a detail screen picked by topicEnum.
 */
package com.syvonor.hearing.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetMessageListResponse
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import com.syvonor.hearing.ui.heargroup.HearGroupPostDetailActivity
import com.syvonor.hearing.ui.hearhelper.heart.SoulDetailActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import uni.UNIBC9BF5E.R

class MessageCommentAdapter(private val mInterface: MessageCommentAdapterInterface) : BaseRecyclerAdapter<GetMessageListResponse>() {
    /**
     * Read only when the footer is bound, so a change shows only after the last position is
     * rebound.
     */
    var hasMoreData = true

    /**
     * View type of the footer row; every other position uses NORMAL.
     */
    private val NO_MORE = 1

    private var NORMAL = 0
    /**
     * Adds one row for the footer. With 5 items the count is 6 and position 5 is the footer, and
     * an empty list still shows the footer alone.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            NO_MORE
        } else {
            NORMAL
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == NO_MORE) {
            R.layout.view_no_more
        } else {
            R.layout.item_new_comment
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        // Uses the same last-position test as getItemViewType, so the footer row never reaches
        // bindNormalView, where getItem would be past the end of the data.
        if (position == itemCount - 1) {
            // 最后一项：无更多数据
            binNoMoreView(holder)
        } else {
            bindNormalView(holder, position)
        }
    }

    private fun binNoMoreView(holder: CommonHolder) {
        val textView = holder.getText(R.id.tx)
        // The label stays hidden while more pages may still load.
        textView.visibility = if (!hasMoreData) View.VISIBLE else View.GONE
    }

    private fun bindNormalView(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        // Name, avatar and avatar click are reset first because a recycled holder may still carry
        // the previous user. Clearing Glide cancels a pending load so it cannot land on this row.
        holder.getText(R.id.tx_name).text = ""
        val avatarView = holder.getImage(R.id.img)
        Glide.with(holder.getContext()).clear(avatarView)
        avatarView.setImageResource(R.mipmap.default_icon)
        avatarView.setOnClickListener(null)
        avatarView.isClickable = false
        // With no userInfo the row keeps a blank name and the default icon. With no avatar, the
        // avatar does not open friend details.
        item.userInfo?.let { userInfo ->
            holder.getText(R.id.tx_name).text = userInfo.username
            userInfo.avatar?.let {
                val imageView = holder.getImage(R.id.img)
                Glide.with(holder.getContext())
                    .load(it)
                    .into(imageView)
                imageView.setOnGlobalSingleClickListener {
                    FriendDetailActivity.startFriendDetailActivity(userInfo.uid.toString())
                }
            }
        }
        // The author badge is always hidden here. The logo badge shows only for followStatus 1
        // (friend), 2 (following) or 3 (fan).
        val mbtnAuthor = holder.getView(R.id.mbtn_author) as MaterialButton
        mbtnAuthor.visibility = View.GONE
        val mbtnLogo = holder.getView(R.id.mbtn_logo) as QMUIRoundButton
        mbtnLogo.visibility = View.VISIBLE
        when (item.followStatus) {
            1 -> mbtnLogo.text = "你的好友"
            2 -> mbtnLogo.text = "你的关注"
            3 -> mbtnLogo.text = "你的粉丝"
            else -> mbtnLogo.visibility = View.GONE
        }

        // The description, then three spaces, then the formatted time, or nothing after the spaces
        // when createTime is null.
        holder.getText(R.id.tx_message).text =
            item.likeCommentDescription + "   " + (item.createTime?.let { formatDisplayTime(it) } ?: "")
        // Cleared for the same recycling reason as the avatar. A comment image, when present, is
        // centre-cropped with 3dp rounded corners.
        val commentImage = holder.getImage(R.id.img1)
        Glide.with(holder.getContext()).clear(commentImage)
        commentImage.setImageDrawable(null)
        item.likeCommentImg?.let {
            val imageView = holder.getImage(R.id.img1)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(holder.getContext())
                .load(it)
                .transform(RoundedCorners(dpToPx(holder.getContext(), 3)))
                .into(imageView)
        }
        holder.getText(R.id.tx_comment).text = ""
        item.likeCommentContent?.let {
            holder.getText(R.id.tx_comment).text = it
        }
        val mbtnReply = holder.getView(R.id.mbtn_reply) as MaterialButton
        // The reply button is shown only when the item has a pid.
        mbtnReply.visibility = if (item.pid != null) View.VISIBLE else View.GONE


        val love = holder.getView(R.id.linearLayout) as LinearLayoutCompat
        val isMyLiked = item.myLiked
        val imageView = holder.getView(R.id.lottieAnimationView) as LottieAnimationView

        // The flag is cleared before playing, so a later rebind of the same item shows the static
        // icon instead of replaying. The animation finishes on ico_love.
        if (isMyLiked) {
            if (item.isReadyPlayLoveAnimation) {
                item.isReadyPlayLoveAnimation = false
                LottieAnimationViewUtil.loadAndPlayOnceFromAssets(
                    imageView,
                    "lottile_animals/love_post.json"
                ) {
                    // 动画播放结束后的操作
                    imageView.setImageResource(R.drawable.ico_love)
                }
            } else {
                imageView.setImageResource(R.drawable.ico_love)
            }
        } else {
            imageView.setImageResource(R.drawable.ico_love_no)
        }
        // holder.adapterPosition is read at click time rather than at bind time, so the callback
        // gets the row's current position after inserts or removals.
        love.setOnGlobalSingleClickListener {
            mInterface.onLoveClick(item, holder.adapterPosition)
        }
        mbtnReply.setOnGlobalSingleClickListener {
            mInterface.onReplyClick(item, holder.adapterPosition)
        }




        // 按话题类型打开对应的详情页
        holder.itemView.setOnGlobalSingleClickListener {
            // Topics 3 and 4 pass their type to the post detail screen, and 5 uses its default.
            // Topic 7 opens soul detail with the id as text, and any other value does nothing.
            // postId!! throws if it is null for these topics.
            when (item.topicEnum) {
                3 -> {
                    HearGroupPostDetailActivity.startHearGroupPostDetailActivity(item.postId!!, 3)
                }

                4 -> {
                    HearGroupPostDetailActivity.startHearGroupPostDetailActivity(item.postId!!, 4)
                }

                5 -> {
                    HearGroupPostDetailActivity.startHearGroupPostDetailActivity(item.postId!!)
                }

                7 -> {
                    SoulDetailActivity.startForResultWithId(item.postId!!.toString())
                }
            }
        }
    }

}
