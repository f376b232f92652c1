/*
 * Shows a list of image URLs, one row each, using the item_draft_image layout and loading each
 * image with Glide. Tapping any image opens the preview screen with the whole current list and the
 * tapped index.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvonor.hearing.ui.ImagePreviewActivity
import uni.UNIBC9BF5E.R

// 图片Adapter (用于展示)
class FeedDetailImageAdapter(
    private val context: Context,
    private var imageUrls: List<String>,
    private val maxSelectNum: Int
) : RecyclerView.Adapter<FeedDetailImageAdapter.ViewHolder>() {

    // 更新数据
    fun updateData(newList: List<String>) {
        // The list is replaced, not copied, and the full refresh rebinds every row.
        imageUrls = newList
        notifyDataSetChanged()
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.draftImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_draft_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context)
            .load(imageUrls[position])
            .into(holder.imageView)
        holder.itemView.setOnClickListener {
            // Passes the list as it was when this row was bound, together with that row's
            // position.
            ImagePreviewActivity.start(imageUrls, position)
        }
    }

    override fun getItemCount(): Int = imageUrls.size
}
