/*
 * Keeps a grid of at most nine photos for a publishing form, followed by an add cell while there
 * are fewer than nine. getItemCount, onBindViewHolder, addData and the delete handler all follow
 * the rule that the add cell exists only when mData holds fewer than nine items. Each of them
 * sends the matching notify call so the RecyclerView stays consistent with mData. Photo cells open
 * a preview on tap and remove themselves on delete. The add cell calls onAddImageClick, and
 * getListPhotos collects the paths for submission.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.bean.PhotoManagerBean
import com.syvonor.hearing.ui.ImagePreviewActivity
import uni.UNIBC9BF5E.R
import unnamed.ImagePickerHelper

class AddPublishPictureAdater(
    private val context: Context,
    private val imagePicker: ImagePickerHelper,
    private val onSelectClick: () -> Unit,
    private val onDelClick: () -> Unit,
    private val onAddImageClick :() ->Unit,
) : BaseRecyclerAdapter<PhotoManagerBean>() {

    var selectPosition: Int? = null
    var selectUri: Uri? = null

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_publish_img
    }

    override fun getItemCount(): Int {
        // For example, 3 photos give 4 cells with the add cell at position 3, and 9 photos give 9
        // cells with no add cell.
        return if (mData.size >= 9) mData.size else mData.size + 1
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {

        // The last cell is the "add" cell whenever getItemCount appended one
        if (mData.size < 9 && position == itemCount - 1) {
            bindAddView(holder)
        } else {
            bindNormalView(holder, position)
        }

    }

    private fun bindNormalView(holder: CommonHolder, position: Int) {
        val d = getItem(position)
        holder.getImage(R.id.img).apply {
            this.scaleType = ImageView.ScaleType.CENTER_CROP

            this.setOnGlobalSingleClickListener {
                // The preview gets only this photo's photoPath at index 0, even when the cell
                // shows photoLocalPath.
                ImagePreviewActivity.start(arrayListOf(d.photoPath),0)
            }
        }
        holder.getImage(R.id.img_del).apply {
            visibility = View.VISIBLE
            this.setOnGlobalSingleClickListener {
                mData.remove(d)
                // The position is read when the tap happens, because earlier deletions shift items
                // away from the position they were bound at.
                notifyItemRemoved(holder.adapterPosition)
                // Below 9 photos the add cell comes back as the last cell.
                if (mData.size == 8) notifyItemInserted(mData.size)
                // The callback runs after the removal and any reinsertion of the add cell, so
                // mData already holds the new count.
                onDelClick()
            }
        }

        // A local path takes priority over the remote photoPath. With both null, no image is
        // requested.
        if (d.photoLocalPath!= null){
            Glide.with(holder.getImage(R.id.img).context).load(d.photoLocalPath).into(holder.getImage(R.id.img))
        } else {
            if (d.photoPath!=null){
                Glide.with(holder.getImage(R.id.img).context).load(d.photoPath).into(holder.getImage(R.id.img))
            }
        }
    }

    private fun bindAddView(holder: CommonHolder) {
        holder.getImage(R.id.img).apply {
            // The add cell has nothing to delete. bindNormalView shows the delete icon again when
            // the view is reused for a photo.
            holder.getImage(R.id.img_del).visibility = View.GONE
            setBackgroundColor(holder.context.getColor(R.color.color_ffF7F7F7))
            setImageDrawable(holder.context.getDrawable(R.drawable.ico_add2))
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setOnGlobalSingleClickListener {

               // At 9 photos, the picker is not opened and a toast is shown instead.
               if(mData.size >= 9) {
                   ToastUtils.showShort(context.getString(R.string.most_submit_9_photos))
               }else{
                   onAddImageClick()
               }

            }
        }
    }

    /**
     * Worked example: with 8 photos, adding one gives 9, and position 8, which was the add cell,
     * is redrawn as a photo. With 3 photos, adding one inserts at position 3 and the add cell
     * moves to position 4.
     */
    override fun addData(data: PhotoManagerBean) {
        mData.add(data)
        // The ninth photo takes the add cell's place; below that the add cell moves down one cell.
        if (mData.size >= 9) notifyItemChanged(mData.size - 1) else notifyItemInserted(mData.size - 1)
    }

    /**
     * Returns null rather than an empty list when there are no photos. Otherwise it returns the
     * photoPath values in display order and never uses photoLocalPath.
     */
    fun getListPhotos(): List<String>? {
        if (mData.isEmpty()) {
            return null
        }
        val mutableList = mutableListOf<String>()
        mData.forEach {
            mutableList.add(it.photoPath)
        }
        return mutableList
    }

}
