/*
 * Shows the selected feedback images in a RecyclerView, followed by one add tile at the end. The
 * add tile exists only while fewer than maxSelectNum images are held. getItemCount and
 * getItemViewType use the same size test, so the extra slot and its TYPE_ADD view type always
 * match. onCreateViewHolder turns the type into a holder, and onBindViewHolder branches on the
 * holder class. Clicks are not handled here; they go to the three optional callbacks that the host
 * sets. The justShow flag gives a read-only look by hiding the add tile and the delete buttons. It
 * is read only at bind time, so changing it needs a rebind.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia

import uni.UNIBC9BF5E.R

class FeedbackImageAdapter(
    private val context: Context,
    private val images: List<LocalMedia>,
    private val maxSelectNum: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * In this mode getItemCount still counts the add slot; the slot is just set to GONE when
     * bound.
     */
    var justShow: Boolean = false

    companion object {
        private const val TYPE_ADD = 1 // 添加按钮
        private const val TYPE_IMAGE = 2 // 图片项
    }

    private var onAddClickListener: (() -> Unit)? = null
    private var onImageClickListener: ((position: Int) -> Unit)? = null
    private var onImageDeleteListener: ((position: Int) -> Unit)? = null

    fun setOnAddClickListener(listener: () -> Unit) {
        this.onAddClickListener = listener
    }

    fun setOnImageClickListener(listener: (position: Int) -> Unit) {
        this.onImageClickListener = listener
    }

    fun setOnImageDeleteListener(listener: (position: Int) -> Unit) {
        this.onImageDeleteListener = listener
    }

    /**
     * Example: with maxSelectNum 3 and two images, position 2 is TYPE_ADD. With three images the
     * size check fails and every position is TYPE_IMAGE.
     */
    override fun getItemViewType(position: Int): Int {
        // 最后一个位置是添加按钮（当不超过最大图片数时）
        return if (position == images.size && images.size < maxSelectNum) {
            TYPE_ADD
        } else {
            TYPE_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ADD -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_add_image, parent, false)
                AddImageViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_img, parent, false)
                ImageViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddImageViewHolder -> {

                if (justShow) {
                    holder.itemView.visibility = View.GONE
                } else {
                    holder.itemView.setOnClickListener {
                        onAddClickListener?.invoke()
                    }
                }
            }

            is ImageViewHolder -> {
                // Image holders are created only for positions below images.size, because the
                // extra position exists only when it is TYPE_ADD, so this index is in range.
                val image = images[position]
                // 优先使用压缩后的图片路径
                val imagePath = if (image.isCompressed) image.compressPath else image.path
                Glide.with(context).load(imagePath).into(holder.imageView)

                // 仅在非展示模式下显示删除按钮
                holder.deleteButton.visibility =
                    if (justShow) View.GONE else View.VISIBLE

                if (!justShow) {


                    holder.deleteButton.setOnClickListener {
                        // bindingAdapterPosition is read when the click happens instead of
                        // capturing position, so the index stays correct after inserts or removals
                        // without a full rebind.
                        onImageDeleteListener?.invoke(holder.bindingAdapterPosition)
                    }


                }

                holder.itemView.setOnClickListener {
                    onImageClickListener?.invoke(holder.bindingAdapterPosition)
                }


            }
        }
    }

    /**
     * Example: maxSelectNum 9 with 4 images gives 5 items, the last being the add tile; 9 images
     * give 9 items and no add tile.
     */
    override fun getItemCount(): Int {
        return if (images.size < maxSelectNum) {
            // 最多显示 maxSelectNum 张图片 + 1个添加按钮
            images.size + 1
        } else {
            // 已达到最大数量，只显示图片
            images.size
        }
    }

    // 添加按钮的ViewHolder
    inner class AddImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // 图片项的ViewHolder
    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.img)
        val deleteButton: ImageView = view.findViewById(R.id.img_del)
    }
}
