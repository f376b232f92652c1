/*
 * Binds a list of searched users to rows with avatar, name, intro and a follow button. Callers
 * replace, clear or append the list, and updateItem changes one user's follow state and redraws
 * only that row. The listener receives uid and hasFollow as they were when the row was bound.
 */
package com.syvonor.hearing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvonor.hearing.response.UserData
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import uni.UNIBC9BF5E.R

/**
 * Search results on the shared friend-item layout; the follow button hands the row's uid and
 * hasFollow to the listener.
 */
class SearchUserAdapter(private val context: Context) :
    RecyclerView.Adapter<SearchUserAdapter.ViewHolder>() {

    private val userList = mutableListOf<UserData>()
    private var onFollowClickListener: ((Int, Int) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userAvatar: QMUIRadiusImageView = itemView.findViewById(R.id.user_avatar)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val userIntro: TextView = itemView.findViewById(R.id.userIntro)
        val followButton: QMUIRoundButton = itemView.findViewById(R.id.followButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]
        Glide.with(context).load(user.avatar).into(holder.userAvatar)
        holder.userName.text = user.username
        holder.userIntro.text = user.intro
        // hasFollow 1 or 2 shows the followed label; any other value, such as 0, shows the follow
        // label.
        holder.followButton.text = if (user.hasFollow == 1 || user.hasFollow == 2) "已关注" else "关注"
        holder.followButton.setOnClickListener {
            // The listener is read at tap time, so one set after binding still applies; with none
            // set, a tap does nothing.
            onFollowClickListener?.invoke(user.uid, user.hasFollow)
        }
    }

    override fun getItemCount(): Int = userList.size

    fun setOnFollowClickListener(listener: (Int, Int) -> Unit) {
        onFollowClickListener = listener
    }

    fun clearData() {
        userList.clear()
        notifyDataSetChanged()
    }

    fun updateData(newList: List<UserData>) {
        userList.clear()
        userList.addAll(newList)
        notifyDataSetChanged()
    }

    fun addData(moreList: List<UserData>) {
        // Inserted rows start at the old size: 10 rows plus 5 notifies positions 10 to 14.
        val start = userList.size
        userList.addAll(moreList)
        notifyItemRangeInserted(start, moreList.size)
    }

    // 更新对应uid的关注状态
    fun updateItem(uid: Int, hasFollow: Int) {
        // Only the first row with this uid changes; an unknown uid changes nothing and triggers no
        // redraw.
        val index = userList.indexOfFirst { it.uid == uid }
        if (index >= 0) {
            userList[index].hasFollow = hasFollow
            notifyItemChanged(index)
        }
    }
}
