/*
 * Shows a photo grid for an authentication form, with an add tile after the photos while there are
 * fewer than maxPictures. Tapping the add tile opens ImagePickerHelper. The picked Uri and the
 * tile's position go into selectUri and selectPosition, and the Uri is passed to the host
 * activity's uploadUri. addData appends a photo and the delete icon removes one. Both choose their
 * notifications so that the add tile disappears when the limit is reached and comes back below it.
 * getListPhotos returns each photo's photoPath.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.bean.PhotoManagerBean
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.syvonor.hearing.ui.business.authentication.AddAuthenticationActivity
import uni.UNIBC9BF5E.R
import unnamed.ImagePickerHelper

class AddAuthenticationAdater(
    val context: Context,
    private val imagePicker: ImagePickerHelper,
    private val maxPictures: Int = 9
) : BaseRecyclerAdapter<PhotoManagerBean>() {
    /**
     * This and selectPosition are written in the picker callback just before uploadUri is called.
     */
    var selectUri: Uri? = null
    var selectPosition: Int? = null
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_img
    }

    override fun getItemCount(): Int {
        // With the default maxPictures of 9, three photos give 4 items, the last being the add
        // tile. Nine photos give 9 items and no tile.
        return if (mData.size >= maxPictures) mData.size else mData.size + 1
    }

    override fun onBindViewHolder(holder: CommonHolder, position: Int) {
        // 判断是否是添加按钮
        if (mData.size < maxPictures && position == itemCount - 1) {
            // With three photos, itemCount is 4, so position 3 binds the add tile.
            bindAddView(holder)
        } else {
            bindNormalView(holder, position)
        }
    }

    private fun bindNormalView(
        holder: CommonHolder,
        position: Int
    ) {
        val item = getItem(position)
        val img = holder.getImage(R.id.img)
        // The scale type is set here because a holder recycled from the add tile would still carry
        // CENTER_INSIDE.
        img.scaleType = ImageView.ScaleType.CENTER_CROP
        img.setOnGlobalSingleClickListener {
            // 预览逻辑
            ImagePreviewActivity.start(arrayListOf(item.photoPath), 0)
        }
        val img_del = holder.getImage(R.id.img_del)
        img_del.visibility = View.VISIBLE
        img_del.setOnGlobalSingleClickListener {
            // The bean is removed by equality. The notified position comes from the holder at
            // click time, not from the position at bind time.
            mData.remove(item)
            notifyItemRemoved(holder.adapterPosition)
            // Below maxPictures the add tile comes back as the last item.
            if (mData.size == maxPictures - 1) notifyItemInserted(mData.size)
        }
        // 先尝试加载本地图片
        val localPath = item.photoLocalPath
        // The local path takes precedence. If both paths are null, nothing is loaded into the
        // view.
        if (localPath != null) {
            Glide.with(img.context)
                .load(localPath)
                .into(img)
        } else {
            // 加载网络图片
            item.photoPath?.let { url ->
                Glide.with(img.context)
                    .load(url)
                    .into(img)
            }
        }
    }

    private fun bindAddView(holder: CommonHolder) {
        val img = holder.getImage(R.id.img)
        holder.getImage(R.id.img_del).visibility = View.GONE
        // 设置灰色背景和添加图标
        img.setBackgroundColor(
            holder.context.getColor(R.color.color_ffF7F7F7)
        )
        img.setImageDrawable(
            holder.context.getDrawable(R.drawable.ico_add2)
        )
        img.scaleType = ImageView.ScaleType.CENTER_INSIDE

        img.setOnGlobalSingleClickListener {
            // At maxPictures photos the picker is not opened and a toast is shown instead.
            if (mData.size >= maxPictures) {
                ToastUtils.showShort(context.getString(R.string.most_submit_9_photos))
                return@setOnGlobalSingleClickListener
            }
            imagePicker.apply {
                // The callbacks are registered again on every tap, so the position captured is
                // that of the add tile that was tapped.
                setOnImageSelected { uri ->
                    selectUri = uri
                    selectPosition = holder.adapterPosition
                    // The dispatch depends on the context type. Any other context stores the Uri
                    // but uploads nothing.
                    if (context is AddAuthenticationActivity) {
                        context.uploadUri(uri)
                    } else if(context is BaseNewActivity<*>){
                        context.uploadUri(uri)
                    }
                }
                setOnError { error ->
                    ToastUtils.showLong(error)
                }
                openImagePicker()
            }
        }
    }

    override fun addData(data: PhotoManagerBean) {
        mData.add(data)
        // The last allowed photo takes the add tile's place; below that the tile moves down one.
        if (mData.size >= maxPictures) notifyItemChanged(mData.size - 1) else notifyItemInserted(mData.size - 1)
    }

    fun getListPhotos(): List<String> {
        // An empty list returns emptyList(). Otherwise there is one entry per photo, in grid
        // order.
        if (mData.isEmpty()) return emptyList()
        val list = ArrayList<String?>()
        mData.forEach {
            list.add(it.photoPath)
        }
        @Suppress("UNCHECKED_CAST")
        return list as List<String>
    }
}
