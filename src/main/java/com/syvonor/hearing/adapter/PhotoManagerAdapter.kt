/*
 * Shows one row per named photo slot, with the slot's image and either an add or a delete button,
 * and opens a viewer over all slot photos. Tapping add opens the image picker. On selection the
 * adapter stores the uri and the row position and passes the uri to the hosting
 * PhotoManagerActivity. A later setPhotoPath call writes the resulting path into that stored row.
 * Filling or clearing row 0 reports true or false through onChangeRightState. The context must be
 * that activity, since it is cast to both Activity and PhotoManagerActivity.
 */
package com.syvonor.hearing.adapter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.bean.PhotoManagerBean
import com.syvonor.hearing.util.GlideEngine
import com.syvonor.hearing.util.TextViewUtil
import com.syvonor.hearing.ui.business.detailinfo.PhotoManagerActivity
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import uni.UNIBC9BF5E.R
import unnamed.ImagePickerHelper

class PhotoManagerAdapter(private val context: Context,private val onChangeRightState: (Boolean) -> Unit) :
    BaseRecyclerAdapter<PhotoManagerBean>() {

    /**
     * One picker serves every row. Its callbacks are replaced on each add tap, so a selection
     * always goes to the row tapped most recently.
     */
    private var imagePicker = ImagePickerHelper.with(context as Activity)
    /**
     * Set together with selectUri in the picker callback. While it is null, setPhotoPath does
     * nothing.
     */
    private var selectPosition: Int? = null
    private var selectUri: Uri? = null


    /**
     * Neither stored value is cleared after use, so a repeated call writes into the same row
     * again.
     */
    fun setPhotoPath(path:String){
        selectPosition?.let {
            if (it == 0) {
                onChangeRightState(true)
            }
            getItem(it).photoPath = path
            getItem(it).photoUri = selectUri
            notifyItemChanged(it)
        }

    }


    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_photo_manager
    }

    override fun onBindViewHolder(
        holder: CommonHolder,
        position: Int
    ) {
        val tvName = holder.getText(R.id.tx_name)
        val ivPhoto = holder.getImage(R.id.img)
        ivPhoto.setRadioCorner(
            ivPhoto.resources.getDimension(cn.garnotia.commonsize.R.dimen.normal_11dp)
        )
        val ivDel = holder.getImage(R.id.img_del)
        val ivAdd = holder.getImage(R.id.img_add)
        val item = getItem(position)
        tvName.text = item.name
        if (position == 0) {
            TextViewUtil.setTextViewFirstRed(tvName)
        }
        // Holders are recycled, so a click listener left from an earlier binding must be removed
        // before deciding whether this row can preview.
        ivPhoto.setOnClickListener(null)

        // The first usable source wins, in the order photoUri, photoLocalPath, photoPath, and an
        // empty string or the literal "null" is skipped. For example, with no uri, a local path of
        // "null" and a photoPath of "/a.jpg", the row loads "/a.jpg".
        val displayed = item.photoUri?.let {
            Log.e("Photo","photoUri"+it.path)
            Glide.with(ivPhoto.context).load(it).into(ivPhoto)
            ivPhoto.setOnGlobalSingleClickListener {
                previewImages(holder.bindingAdapterPosition)
            }
            true
        } ?: item.photoLocalPath?.takeIf { it.isNotEmpty() && it != "null" }?.let { path ->
            Log.e("Photo","photoLocalPath"+path)
            Glide.with(ivPhoto.context).load(path).into(ivPhoto)
            ivPhoto.setOnGlobalSingleClickListener {
                previewImages(holder.bindingAdapterPosition)
            }
            true
        } ?: item.photoPath?.takeIf { it.isNotEmpty() && it != "null" }?.let { path ->
            Log.e("Photo","photoPath"+path)
            Glide.with(ivPhoto.context).load(path).into(ivPhoto)
            ivPhoto.setOnGlobalSingleClickListener {
                previewImages(holder.bindingAdapterPosition)
            }
            true
        } ?: false

        if (!displayed) {
            // Clearing cancels any load still pending from this view's previous binding.
            Glide.with(ivPhoto.context).clear(ivPhoto)
            ivPhoto.setImageDrawable(null)
            ivAdd.visibility = View.VISIBLE
            ivDel.visibility = View.GONE
        }

        // 有图片路径时显示删除按钮，否则显示添加按钮
        if (item.photoPath.isNullOrEmpty() || item.photoPath.equals(null)) {
            // Only photoPath drives the buttons, so a row showing an image from photoUri or
            // photoLocalPath without a photoPath still shows the add button.
            ivDel.visibility = View.GONE
            ivAdd.visibility = View.VISIBLE
            ivAdd.setOnGlobalSingleClickListener {
                imagePicker.setOnImageSelected { uri ->
                    selectUri = uri
                    // The position is taken when the image is chosen, not when the add button was
                    // bound.
                    selectPosition = holder.adapterPosition
                    (context as PhotoManagerActivity).uploadUri(uri)
                }
                imagePicker.setOnError { error ->
                    ToastUtils.showLong(error)
                }
                imagePicker.openImagePicker()
            }
        } else {
            ivDel.visibility = View.VISIBLE
            ivDel.setOnGlobalSingleClickListener {
                if (position == 0) {
                    onChangeRightState(false)
                }
                // Clearing all three sources makes the rebind fall through to the empty-slot
                // branch.
                item.photoUri = null
                item.photoPath = null
                item.photoLocalPath = null
                ivPhoto.setImageResource(0)
                notifyItemChanged(position)
            }
            ivAdd.visibility = View.GONE
        }
    }

    /**
     * Only rows with a photoPath join the viewer list. For example, with paths [null, "a", "b"],
     * tapping row 2 gives the list [a, b] and opens it at index 1. A tapped row with no photoPath
     * yields -1, so nothing opens. If paths repeat, the first match is used.
     */
    private fun previewImages(adapterPosition: Int) {
        val photoPaths = data
            .filter { it.photoPath != null }
            .mapNotNull { it.photoPath }
        val currentPhotoPath = data[adapterPosition].photoPath
        val currentPosition = photoPaths.indexOf(currentPhotoPath)

        previewImage(currentPosition, photoPaths)
    }

    private fun previewImage(position: Int,imageUrls: List<String>) {
        if (position < 0 || position >= imageUrls.size) return

        val selectList = ArrayList<LocalMedia>()

        imageUrls.forEach { detail ->
            if(detail.startsWith("http")){
                val localMedia =
                    LocalMedia.generateHttpAsLocalMedia(detail)
                selectList.add(localMedia)
            }else{
                val localMedia =
                    LocalMedia.generateLocalMedia(
                        detail,
                        "image/jpeg"
                    )
                selectList.add(localMedia)
            }
        }
        PictureSelector.create(this.context)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(position, false, selectList)
    }


}
