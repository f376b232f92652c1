/*
 * Lists like and comment messages as rows, with one extra footer row at the end. Each row shows a
 * user avatar and name, a relationship label, the message text with its time, the post content and
 * an optional image. The item count, view type and binding all treat the last position as that
 * footer, so every earlier position indexes straight into the adapter's items. Taps open the
 * user's profile, an image preview, or a post detail screen chosen by the item's topicEnum.
 * hasMoreData is read only when the footer is bound, so a change to it appears on that row's next
 * bind.
 */
package com.syvonor.hearing.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import com.syvonor.commonlibrary.dialog.formatDisplayTime
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetMessageListResponse
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.syvonor.hearing.ui.heargroup.HearGroupPostDetailActivity
import com.syvonor.hearing.ui.hearhelper.heart.SoulDetailActivity
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import uni.UNIBC9BF5E.R

class ThumbAdapter : BaseRecyclerAdapter<GetMessageListResponse>() {
    private var NORMAL = 0
    private val NO_MORE = 1
    /**
     * Drives the footer: its text at R.id.tx is visible only when this is false.
     */
    var hasMoreData = true
    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        // With 5 items itemCount is 6, so position 5 gets the footer and positions 0 to 4 are
        // bound from getItem.
        if (position == itemCount - 1) {
            //没有更多了的View
            binNoMoreView(holder)
        } else {
            //显示数据的View
            bindNormalView(holder, position)
        }
    }

    private fun binNoMoreView(holder: CommonHolder) {
        holder.getText(R.id.tx).visibility = if (!hasMoreData) View.VISIBLE else View.GONE
    }

    private fun bindNormalView(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        val userInfo = item.userInfo
        val img_avatar = holder.getImage(R.id.img)
        // Rows are recycled, so the name, avatar, pending Glide load and click listener left by a
        // previous item are reset first. Otherwise a row whose user or avatar is null would show
        // the old user or open the old profile.
        holder.getText(R.id.tx_name).text = ""
        Glide.with(holder.context).clear(img_avatar)
        img_avatar.setImageResource(R.mipmap.default_icon)
        img_avatar.setOnClickListener(null)
        img_avatar.isClickable = false
        userInfo?.let {
            holder.getText(R.id.tx_name).text = it.username
            val url = it.avatar

            url?.let {
                val avatarImage = holder.getImage(R.id.img)
                // The avatar loads and opens the profile only when a URL is present; without one
                // it keeps the default icon and stays unclickable.
                Glide.with(holder.context).load(it).into(avatarImage)


                avatarImage.setOnGlobalSingleClickListener {
                    FriendDetailActivity.startFriendDetailActivity(userInfo.uid.toString())
                }
            }

        }
        val rightButton = holder.getView(R.id.mbtn_author) as MaterialButton
        // The author button is hidden in this list, and the round button shows the relationship
        // label instead.
        rightButton.visibility = View.GONE

        val authorView = holder.getView(R.id.mbtn_logo) as QMUIRoundButton

        authorView.visibility = View.VISIBLE
        val followStatus = item.followStatus
        // followStatus 1, 2 and 3 map to the labels your friend, you follow and your follower. Any
        // other value, including null, hides the label.
        if (followStatus == 1)
            authorView.setText("你的好友")
        else if (followStatus == 2)
            authorView.setText("你的关注")
        else if (followStatus == 3)
            authorView.setText("你的粉丝")
        else
            authorView.visibility = View.GONE

        item.likeCommentDescription
        // When createTime is null the time part is empty, leaving the description followed by two
        // spaces.
        holder.getText(R.id.tx_message).text =item.likeCommentDescription+"  "+(item.createTime?.formatDisplayTime() ?: "")
        holder.getText(R.id.tx_comment).text = "${item.postContent}"

        val img = item.likeCommentImg
        val img_clear = holder.getImage(R.id.img1)
        // The thumbnail is cleared and made unclickable before binding. When likeCommentImg is
        // null it stays empty, since no placeholder is set.
        Glide.with(holder.context).clear(img_clear)
        img_clear.setOnClickListener(null)
        img_clear.isClickable = false
        img?.let {
            val img_1 = holder.getImage(R.id.img1)
            Glide.with(holder.context).load(it).transform(RoundedCorners(4)).into(img_1)


            img_1.setOnGlobalSingleClickListener {
                // The preview gets a one-image list opened at index 0.
                ImagePreviewActivity.start(arrayListOf(img),0)
            }
        }
        holder.itemView.setOnGlobalSingleClickListener {


            // topicEnum 3 and 4 pass that value to the post detail screen, and 5 calls it without
            // one. 7 opens the soul detail screen with the id as a string, and any other value
            // makes the tap do nothing.
            var id = item.postId
            if (item.topicEnum==3){
                HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id!!,3)
            }else if (item.topicEnum==4){
                HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id!!,4)
            }else if (item.topicEnum==5){
                HearGroupPostDetailActivity.startHearGroupPostDetailActivity(id!!)
            }else if (item.topicEnum==7){
                SoulDetailActivity.startForResultWithId(id!!.toString())
            }
        }

    }
    /**
     * The +1 is the footer row, so even an empty list has one row.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1
    override fun getItemViewType(position: Int): Int = if (position == itemCount - 1) NO_MORE else NORMAL

    /**
     * Footer rows inflate view_no_more and all others item_thumb, matching the type returned by
     * getItemViewType.
     */
    override fun getItemLayoutId(viewType: Int): Int = if (viewType == NO_MORE) R.layout.view_no_more else R.layout.item_thumb
}
