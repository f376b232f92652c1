package com.syvonor.hearing.adapter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.response.MyFollowResponse
import uni.UNIBC9BF5E.R

class HearSquareTopPictureAdapter(
    private val context : Context,
    private val onClick : (MyFollowResponse) -> Unit,
) : BaseRecyclerAdapter<MyFollowResponse>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_hear_square_top_picture
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        val item = getItem(position)
        // The whole avatar image is the click target and passes the bound item.
        val image = holder.getImage(R.id.img).apply {
            setOnGlobalSingleClickListener {
                onClick(item)
            }
        }
        holder.getImage(R.id.img_circle).apply {
            // Comparing with true treats null as already read, so the dot is hidden.
            visibility = if (true == item.hasNotReadNewPost) View.VISIBLE else View.GONE
        }

        // Glide is only called when an avatar URL is present.
        item.avatar?.let {
            Glide
                .with(holder.context)
                .load(it)
                .into(image)
        }

    }

}
