/*
 * Shows a fixed list of image paths or URLs, one per row, each inflated from the draft image
 * layout. Every row is loaded into its image view with Glide. The item count is the list size.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uni.UNIBC9BF5E.R

class ImageAdapter(
    private val context: Context,
    private val images: List<String>
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_draft_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imagePath = images[position]
        // Glide is bound to the context passed to the constructor rather than to the row view's
        // context.
        Glide.with(context)
            .load(imagePath)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int = images.size

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.draftImage)
    }
}
