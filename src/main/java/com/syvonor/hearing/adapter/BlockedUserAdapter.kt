/*
 * Lists blocked users in the item_friend layout and turns its follow button into an orange unblock
 * button. Taps on the button and on the whole row are passed to two optional callbacks, each set
 * through its own setter. updateData replaces the backing list and redraws every row.
 */
package com.syvonor.hearing.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvonor.hearing.response.BlockedUserResponse
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import uni.UNIBC9BF5E.R

class BlockedUserAdapter(private var userList: List<BlockedUserResponse>) :
    RecyclerView.Adapter<BlockedUserAdapter.ViewHolder>() {

    /**
     * Stays null until setOnUnblockListener is called, so until then button taps do nothing.
     */
    private var onUnblockListener: ((BlockedUserResponse) -> Unit)? = null
    private var onItemClickListener: ((BlockedUserResponse) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userAvatar: QMUIRadiusImageView = itemView.findViewById(R.id.user_avatar)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val userIntro: TextView = itemView.findViewById(R.id.userIntro)
        /**
         * The view id is followButton because the layout is shared. Its text and colours are
         * overwritten in onBindViewHolder.
         */
        val unblockButton: QMUIRoundButton = itemView.findViewById(R.id.followButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_friend, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]

        // 加载头像
        Glide.with(holder.itemView.context)
            .load(user.avatar ?: "")
            .into(holder.userAvatar)

        // 设置用户名
        holder.userName.text = user.username ?: "用户"

        // 设置简介
        holder.userIntro.text = user.intro

        // 设置解除拉黑按钮
        holder.unblockButton.text = "解除拉黑"

        // 解除拉黑按钮点击事件
        holder.unblockButton.setOnClickListener {
            // The field is read at click time, so a listener set after binding still fires. It
            // receives the user bound to this holder.
            onUnblockListener?.invoke(user)
        }

        // 0xFFFF854D is an opaque ARGB colour. The literal does not fit in Int, so it is a Long,
        // and toInt() gives the signed Int colour that Android expects.
        holder.unblockButton.setTextColor(0xFFFF854D.toInt())
        // The stroke uses a single-colour state list, so the border stays the same orange in every
        // state.
        holder.unblockButton.setStrokeColors(ColorStateList.valueOf(0xFFFF854D.toInt()))

        // item点击事件
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(user)
        }
    }

    override fun getItemCount(): Int = userList.size

    fun setOnUnblockListener(listener: (BlockedUserResponse) -> Unit) {
        onUnblockListener = listener
    }

    fun setOnItemClickListener(listener: (BlockedUserResponse) -> Unit) {
        onItemClickListener = listener
    }

    // 更新数据
    fun updateData(newList: List<BlockedUserResponse>) {
        // The passed list is used directly as the new data source.
        userList = newList
        // Every row is rebound because the change is not computed item by item.
        notifyDataSetChanged()
    }
}
