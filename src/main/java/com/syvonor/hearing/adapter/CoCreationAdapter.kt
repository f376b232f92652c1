/*
 * Shows a list of SoulEntity posts in a RecyclerView, each row with an optional first image, an
 * avatar, text, author, date and like, collect, comment and more buttons. The adapter owns a
 * private list. setData replaces it, addData appends to it and updateItem patches one entry. Each
 * ViewHolder binds one entry and passes every click, with the entry and its current adapter
 * position, to the PostItemClickListener. The like and collect icons play a one-time Lottie
 * animation only while the entity's ready flag is set. The flags are cleared when that animation
 * completes or by resetAllAnimationStates.
 */
package com.syvonor.hearing.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.clicklistener.PostItemClickListener
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import com.syvonor.hearing.util.LottieAnimationViewUtil

import java.text.SimpleDateFormat
import java.util.Locale

import uni.UNIBC9BF5E.R

/**
 * The adapter never changes item state on clicks itself; the listener decides and pushes results
 * back through updateItem or setData.
 */
class CoCreationAdapter(
    private val listener: PostItemClickListener
) : RecyclerView.Adapter<CoCreationAdapter.ViewHolder>() {

    /**
     * Changed only through setData, addData and updateItem, each paired with a notify call; bound
     * rows hold these same objects, so flag writes in updateButtonState land here.
     */
    private val items = mutableListOf<SoulEntity>()

    /**
     * 更新单个位置的数据（根据位置）
     */
    fun updateItem(newItem: SoulEntity, position: Int) {
        // Out-of-range positions, such as -1 or items.size, are ignored with no notify and no log.
        if (position >= 0 && position < items.size) {
            items[position] = newItem
            notifyItemChanged(position)
            Log.d("CurationAdapter", "数据源已更新，位置: $position")
        }
    }

    /**
     * 重置所有动画状态
     */
    fun resetAllAnimationStates() {
        // Only the two ready flags are cleared; the entities' like and collect states stay, so
        // rebinding shows each row's static icons.
        items.forEach { item ->
            item.isReadyPlayLoveAnim = false
            item.isReadyPlayCollectAnim = false
        }
        // Every entry may have changed, so a full refresh rebinds all visible rows.
        notifyDataSetChanged()
        Log.d("CoCreationAdapter", "重置所有动画状态完成")
    }

    /**
     * The entries are copied into the backing list, so later changes to the newItems list itself
     * do not show.
     */
    fun setData(newItems: List<SoulEntity>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * With 10 items and 5 new ones, start is 10 and rows 10 to 14 are announced as inserted.
     */
    fun addData(newData: List<SoulEntity>) {
        val start = items.size
        items.addAll(newData)
        notifyItemRangeInserted(start, newData.size)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_soul, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Inner so the holder can reach the adapter's listener; views are looked up once per holder
     * and reused across binds.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgPic: ImageView = itemView.findViewById(R.id.imgPic)
        private val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        private val imgAvatar: ImageView = itemView.findViewById(R.id.img_avatar)

        private val btnLike: LinearLayout = itemView.findViewById(R.id.btn_like)
        private val btnCollect: LinearLayout = itemView.findViewById(R.id.btn_collect)
        private val btnRemark: LinearLayout = itemView.findViewById(R.id.btn_remark)
        private val btnMore: LinearLayout = itemView.findViewById(R.id.btn_more)

        private val tvLikeCount: TextView = btnLike.findViewById(R.id.tx_like_num)
        private val tvCollectCount: TextView = btnCollect.findViewById(R.id.tx_collect_num)
        private val tvCommentCount: TextView = btnRemark.findViewById(R.id.tx_comment_num)

        private val imgLike: LottieAnimationView = btnLike.findViewById(R.id.img_like)
        private val imgCollect: LottieAnimationView = btnCollect.findViewById(R.id.img_collect)




        /**
         * Click listeners are set again on each bind, so a recycled holder's lambdas capture the
         * newly bound item.
         */
        fun bind(item: SoulEntity) {
            // 图片
            val images = item.media
            // Only the first media entry is shown; a null or empty list uses GONE so the image
            // takes no space.
            if (!images.isNullOrEmpty()) {
                imgPic.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(images[0])
                    .into(imgPic)
            } else {
                imgPic.visibility = View.GONE
            }
            // 头像，无头像时显示默认头像
            item.userInfo?.avatar?.let { avatar ->
                Glide.with(itemView.context)
                    .load(avatar)
                    .circleCrop()
                    .into(imgAvatar)
            } ?: imgAvatar.setImageResource(cn.ralvefen.commonlibrary.R.mipmap.ic_default_avatar)

            imgAvatar.setOnGlobalSingleClickListener {
                FriendDetailActivity.startFriendDetailActivity(item.userInfo?.uid.toString(),true)

            }
            // 文本
            tvContent.text = item.content ?: ""
            // An author of "Ann" shows as "-Ann-"; a null author puts the placeholder between the
            // dashes.
            tvName.text = "-${item.author ?: "未知用户"}-"
            // A null createTime passes an empty string, which fails parsing and so shows empty
            // text.
            tvTime.text = formatDate(item.createTime ?: "")

            // 更新按钮状态
            updateButtonState(item)

            // 点击事件
            itemView.setOnGlobalSingleClickListener {
                // The position is read at click time, not bind time, so it follows moves since
                // binding; NO_POSITION drops the click.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(item, adapterPosition)
                }
            }

            btnLike.setOnGlobalSingleClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onLikeClick(item, adapterPosition)
                }
            }

            btnCollect.setOnGlobalSingleClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onCollectClick(item, adapterPosition)
                }
            }

            btnRemark.setOnGlobalSingleClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onCommentClick(item, adapterPosition)
                }
            }

            btnMore.setOnGlobalSingleClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onMoreClick(item, adapterPosition)
                }
            }
        }

        /**
         * 更新按钮状态和动画
         */
        fun updateButtonState(item: SoulEntity) {
            // 更新文本
            tvLikeCount.text = item.collectionCount.toString()
            // The like button shows collectionCount and the collect button shows storeUpCount,
            // matching the flags tested below.
            tvCollectCount.text = item.storeUpCount.toString()
            tvCommentCount.text = item.commentCount.toString()

            // 喜欢按钮状态
            if (item.isCollection) {
                // The animation plays only when liked and the flag is exactly true; a null or
                // false flag shows the static icon directly.
                if (item.isReadyPlayLoveAnim == true) {
                    LottieAnimationViewUtil.loadAndPlayOnceFromAssets(
                        imgLike,
                        "lottile_animals/love_post.json"
                    ) {
                        // Clearing the flag on completion stops a later rebind from replaying the
                        // animation, and the static icon replaces the last animation frame.
                        item.isReadyPlayLoveAnim = false
                        imgLike.setImageResource(R.drawable.ico_love)
                    }
                } else {
                    imgLike.setImageResource(R.drawable.ico_love)
                }
            } else {
                imgLike.setImageResource(R.drawable.ico_love_no)
            }

            // 收藏按钮状态
            if (item.isThumb) {
                // Same pattern as the like button, keyed on isThumb and isReadyPlayCollectAnim.
                if (item.isReadyPlayCollectAnim == true) {
                    LottieAnimationViewUtil.loadAndPlayOnceFromAssets(
                        imgCollect,
                        "lottile_animals/collect_post.json"
                    ) {
                        item.isReadyPlayCollectAnim = false
                        imgCollect.setImageResource(R.drawable.ico_star)
                    }
                } else {
                    imgCollect.setImageResource(R.drawable.ico_star)
                }
            } else {
                imgCollect.setImageResource(R.drawable.ico_star_no)
            }

            // 存储位置信息
            imgLike.tag = adapterPosition
            // Both icons keep the position from bind time, for code that reads it back from the
            // view.
            imgCollect.tag = adapterPosition
        }

        /**
         * Reduces "yyyy-MM-dd HH:mm:ss" input to "yyyy.MM.dd", dropping the time; any failure
         * returns the input unchanged.
         */
        private fun formatDate(createTime: String): String {
            return try {
                val inputDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val outputDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                // Formatters are built on each call, so no formatter is shared between rows.
                val date = inputDateFormat.parse(createTime)
                outputDateFormat.format(date)
            } catch (e: Exception) {
                createTime
            }
        }
    }
}
