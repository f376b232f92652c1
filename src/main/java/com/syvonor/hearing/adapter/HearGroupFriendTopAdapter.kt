/*
 * Binds a mixed list of title rows and person rows, choosing the view type from each item's
 * isTitle flag. onBindViewHolder sends title rows to bindTitleView and the rest to
 * bindContentView, which then checks the item's concrete response type: GetFriendListResponse rows
 * show notation and GetEachOtherListResponse rows show username. Both kinds of person row load the
 * avatar with Glide and pass taps to the matching oniItemClick overload.
 */
package com.syvonor.hearing.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.GetEachOtherListResponse
import com.syvonor.hearing.response.GetFriendListResponse

import uni.UNIBC9BF5E.R

class HearGroupFriendTopAdapter(
    private val mInterface: HearGroupFriendTopAdapterInterface
) : BaseRecyclerAdapter<HearGroupFriendTopAdapterBeanInterface>() {
    private val TITLE_DATA = 1
    private var CONTENT_DATA = 0

    private fun bindTitleView(holder: CommonHolder, position: Int) {

        // Title rows must be GetFriendListResponse items, or this cast throws.
        val tData = getItem(position) as GetFriendListResponse

        val textView = holder.getText(R.id.tx)

        textView.text = tData.titleName

    }

    private fun bindContentView(holder: CommonHolder, position: Int) {

        val tData = getItem(position)

        // A content item of neither type gets no binding at all.
        if (tData is GetFriendListResponse) {

            bindEachOtherView(tData, holder, position)

        } else if (tData is GetEachOtherListResponse) {

            bindRecentlyView(tData, holder, position)

        }

    }

    private fun bindRecentlyView(
        tData: GetEachOtherListResponse,
        holder: CommonHolder,
        position: Int,
    ) {

        val view = holder.getView(R.id.con_root) as ConstraintLayout?

        view!!.setOnGlobalSingleClickListener {

            mInterface.oniItemClick(tData)

        }


        // With no avatar, any pending Glide load on this recycled view is cleared before the
        // default image is set, so a load started for an earlier row cannot replace it later.
        tData.avatar?.let {
            Glide
                .with(holder.context)
                .load(it)
                .into(holder.getView(R.id.img_icon) as ImageView)
        } ?: (holder.getView(R.id.img_icon) as ImageView).let {
            Glide.with(holder.context).clear(it)
            it.setImageResource(R.mipmap.ic_default_avatar)
        }

        // A null username blanks the text instead of leaving the previous row's name in place.
        tData.username?.let {

            holder.getText(R.id.tx).text = it

        } ?: run { holder.getText(R.id.tx).text = "" }

    }

    private fun bindEachOtherView(
        tData: GetFriendListResponse,
        holder: CommonHolder,
        position: Int,
    ) {

        val view = holder.getView(R.id.con_root) as ConstraintLayout?

        view!!.setOnGlobalSingleClickListener {

            mInterface.oniItemClick(tData)

        }

        tData.avatar?.let {
            Glide
                .with(holder.context)
                .load(it)
                .into(holder.getView(R.id.img_icon) as ImageView)
        } ?: (holder.getView(R.id.img_icon) as ImageView).let {
            Glide.with(holder.context).clear(it)
            it.setImageResource(R.mipmap.ic_default_avatar)
        }

        // Friend rows show notation in the same text view where the other row type shows username.
        tData.notation?.let {

            holder.getText(R.id.tx).text = it

        } ?: run { holder.getText(R.id.tx).text = "" }
    }


    override fun onBindViewHolder(holder: CommonHolder, position: Int) {

        val itemViewType: Int = getItemViewType(position)

        if (itemViewType == TITLE_DATA) {

            bindTitleView(holder, position)

        } else if (itemViewType == CONTENT_DATA) {

            bindContentView(holder, position)

        }

    }

    override fun getItemViewType(position: Int): Int {

        // For example, an item with isTitle true gets type 1 and the title layout, and every other
        // item gets 0.
        return if (getItem(position).isTitle) TITLE_DATA else CONTENT_DATA

    }

    override fun getItemLayoutId(viewType: Int): Int {

        return when (viewType) {

            TITLE_DATA -> R.layout.item_hear_group_friend_title
            // Any other type falls back to the person-row layout.
            CONTENT_DATA -> R.layout.item_hear_group_friend_recently
            else -> R.layout.item_hear_group_friend_recently

        }

    }

}
