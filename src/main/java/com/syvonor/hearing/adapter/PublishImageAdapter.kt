/*
 * Shows a post's image URLs in a grid, loading each into its cell with Glide. submitList replaces
 * the URLs and the violation flag together and redraws every cell. Tapping any image opens
 * ImagePreviewActivity with the full list and that image's index.
 */
package com.syvonor.hearing.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.ui.ImagePreviewActivity
import uni.UNIBC9BF5E.R

class PublishImageAdapter : RecyclerView.Adapter<PublishImageAdapter.ImageViewHolder>() {
    private val items = mutableListOf<String>()
    private var isViolation: Boolean = false

    /**
     * Replaces the whole list and redraws everything.
     */
    fun submitList(newItems: List<String>, isViolation: Boolean) {
        items.clear()
        items.addAll(newItems)
        this.isViolation = isViolation
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        Log.d("ImageAdapter", "Loading image at position $position: ${items[position]}")
        Glide.with(holder.itemView.context)
            .load(items[position])
            .into(holder.imageView)
        // Only the last position gets the marker, and only for a violating post; every other cell
        // is set to GONE, so recycled cells drop a marker left from an earlier bind.
        holder.ivInvisible.visibility =
            if (position == items.size - 1 && isViolation) View.VISIBLE else View.GONE
        holder.imageView.setOnGlobalSingleClickListener {
            ImagePreviewActivity.start(items, position)
        }
    }

    override fun getItemCount(): Int = items.size

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv_image)
        val ivInvisible: ImageView = view.findViewById(R.id.img_invisible)
    }
}
