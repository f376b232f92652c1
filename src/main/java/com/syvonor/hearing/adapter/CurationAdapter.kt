/*
 * Shows a full-screen, page-per-item list of SoulEntity posts, binding each post's image, text,
 * author, counters and like/collect icons, and forwarding taps to a PostItemClickListener. The
 * adapter owns its own list; setData replaces it, addData appends to it and updateItem swaps one
 * entry, each followed by the matching RecyclerView notification so rows re-bind. Two per-item
 * flags, isReadyPlayLoveAnim and isReadyPlayCollectAnim, make the next bind play a one-shot Lottie
 * animation; the animation's end callback clears the flag, and resetAllAnimationStates clears
 * every flag at once. Click handlers are reinstalled on every bind, so they always carry that
 * bind's item.
 */
package com.syvonor.hearing.adapter

import android.text.TextUtils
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
import com.syvonor.hearing.util.LottieAnimationViewUtil
import uni.UNIBC9BF5E.R

class CurationAdapter(private val listener: PostItemClickListener) : RecyclerView.Adapter<CurationAdapter.ViewHolder>() {

    // 存储数据
    private val items = mutableListOf<SoulEntity>()

    /**
     * 更新单个数据项
     */
    fun updateItem(newItem: SoulEntity,position: Int) {
        // An out-of-range position is ignored silently, with no notification and no log.
        if(position>=0 && position<items.size){
            items[position] = newItem
            notifyItemChanged(position)
            Log.d("CurationAdapter", "数据源已更新，位置: $position")
        }
    }

    /**
     * 重置所有动画状态
     */
    fun resetAllAnimationStates(){
        // Only the flags are cleared here; notifyDataSetChanged then re-binds every row, so icons
        // that were due to animate show their static images instead.
        items.forEach { it.isReadyPlayLoveAnim=false
                        it.isReadyPlayCollectAnim=false}
        notifyDataSetChanged()
        Log.d("CurationAdapter", "重置所有动画状态完成")
    }

    /**
     * 设置新的数据集
     */
    fun setData(newItems: List<SoulEntity>) {
        // The items are copied into this adapter's own list, so later changes to the caller's list
        // do not reach it; an empty list leaves an empty adapter.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * 追加数据
     */
    fun addData(newItems: List<SoulEntity>) {
        // The new rows start at the old size. For example, with 10 items, adding 5 inserts at
        // positions 10 to 14. An empty list notifies a zero-length range.
        val startPosition = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_curation, parent, false)
        // 将高度设为父容器高度（即全屏）
        val params = view.layoutParams
        // Each page takes the RecyclerView's height at creation time, so one item fills the
        // visible list.
        params.height = parent.height
        view.layoutParams = params
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val itemPic: ImageView = itemView.findViewById(R.id.item_pic)
        private val itemContent: TextView = itemView.findViewById(R.id.item_content)
        private val itemAuthor: TextView = itemView.findViewById(R.id.item_author)
        private val btnLike: LinearLayout = itemView.findViewById(R.id.btn_like)
        private val btnCollect: LinearLayout = itemView.findViewById(R.id.btn_collect)
        private val btnRemark: LinearLayout = itemView.findViewById(R.id.btn_remark)
        private val btnMore: LinearLayout = itemView.findViewById(R.id.btn_more)
        private val tvLikeCount: TextView = btnLike.findViewById(R.id.tv_like_num)
        private val tvCollectCount: TextView = btnCollect.findViewById(R.id.tv_collect_count)
        private val tvCommentCount: TextView = btnRemark.findViewById(R.id.tv_comment_count)
        internal val imgLike:LottieAnimationView = btnLike.findViewById(R.id.img_like)
        internal val imgCollect:LottieAnimationView =btnCollect.findViewById(R.id.img_collect)
        fun bind(item: SoulEntity) {
            // 图片加载
            if (item.media == null || item.media.isEmpty() || TextUtils.equals(item.media[0].toString(),"null")) {
                // The image is hidden when media is null or empty, or when its first element
                // prints as "null", which also covers a null first element.
                itemPic.visibility = View.GONE
            } else {
                // Visibility is set in both branches because holders are recycled and may still
                // carry a previous post's state.
                itemPic.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(item.media[0])   // media是List<String>
                    .into(itemPic)
            }

            // 设置文本内容（防止空指针）
            itemContent.text = item.content ?: ""
            // The author is wrapped in hyphens, with a fixed placeholder name when it is null.
            itemAuthor.text ="-${item.author ?: "未知用户"}-"

            // Counters and like/collect icons share updateButtonState, so they can also be
            // refreshed without rebinding the whole row.
            updateButtonState(item)

            // 已阅读状态：降低透明度
            if (item.isViewed) {
                // Viewed posts are dimmed; the else branch restores full opacity so a recycled
                // view does not keep the dimming.
                itemView.alpha = 0.7f
            } else {
                itemView.alpha = 1.0f
            }

            itemView.setOnGlobalSingleClickListener {
                // adapterPosition is NO_POSITION while the holder is being removed or its data is
                // pending, so taps in that window are dropped.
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
         * 局部更新按钮状态
         */
        fun updateButtonState(item: SoulEntity){
                // The like button shows collectionCount, the collect button shows storeUpCount and
                // the remark button shows commentCount.
                tvLikeCount.text = "${item.collectionCount}"
                tvCollectCount.text = "${item.storeUpCount}"
                tvCommentCount.text = "${item.commentCount}"
            Log.d("CurationAdapter","评论数量${item.commentCount}${item.content}")

                // 更新喜欢按钮状态
                if(item.isCollection){
                    // With isCollection true and the flag set, the animation plays once and the
                    // static icon is set when it ends; with the flag unset, the static icon is
                    // shown at once.
                    if(item.isReadyPlayLoveAnim == true){ // 准备播放喜欢动画
                        LottieAnimationViewUtil.loadAndPlayOnceFromAssets(
                            imgLike,
                            "lottile_animals/love_post.json",
                        ) {
                            // Clearing the flag on the item stops a later re-bind of the same item
                            // from replaying the animation.
                            item.isReadyPlayLoveAnim=false
                            imgLike.setImageResource(R.drawable.ico_love)
                        }
                    }else{
                        imgLike.setImageResource(R.drawable.ico_love)
                    }
                }else{
                    // When isCollection is false, the unfilled icon replaces any earlier image,
                    // including one from a recycled row.
                    imgLike.setImageResource(R.drawable.ico_love_no)
                }

                // 更新收藏按钮状态
                if(item.isThumb){
                    // Same pattern as the like button, driven by isThumb and
                    // isReadyPlayCollectAnim.
                    if(item.isReadyPlayCollectAnim == true){
                        LottieAnimationViewUtil.loadAndPlayOnceFromAssets(
                            imgCollect,
                            "lottile_animals/collect_post.json",
                        ) {
                            item.isReadyPlayCollectAnim=false
                            imgCollect.setImageResource(R.drawable.ico_star)
                        }
                    }else{
                        imgCollect.setImageResource(R.drawable.ico_star)
                    }
                }else{
                    imgCollect.setImageResource(R.drawable.ico_star_no)
                }

                // Both icons are tagged with the row's current adapter position on every refresh.
                imgLike.tag = adapterPosition
                imgCollect.tag = adapterPosition
        }
    }
}
