/*
 * Pages through a list of image URLs, one view per item, each loaded with a cross-fade. One
 * nullable onImageClickListener is shared by all pages and read at tap time, so setting it after
 * binding still takes effect, and taps do nothing while it is null.
 */
package com.syvonor.hearing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import uni.UNIBC9BF5E.databinding.ItemImagePreviewBinding

class ImagePagerAdapter(private val imageList: List<String>) :
    RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    // 定义图片点击事件接口
    var onImageClickListener: (() -> Unit)? = null

    // ViewHolder 用于缓存视图
    inner class ImageViewHolder(private val binding: ItemImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind sets a new click listener, replacing any left on a recycled holder. The
         * callback carries no position, so the receiver cannot tell which image was tapped.
         */
        fun bind(imageUrl: String) {
            // 使用 Glide 加载图片
            Glide.with(binding.ivImage.context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivImage)

            // 设置点击事件
            binding.ivImage.setOnClickListener {
                // 调用监听器，通知图片被点击
                onImageClickListener?.invoke()
            }
        }
    }

    // 创建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding = ItemImagePreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    // 绑定视图
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(imageList[position])
    }

    // 获取数据集大小
    override fun getItemCount(): Int = imageList.size
}
