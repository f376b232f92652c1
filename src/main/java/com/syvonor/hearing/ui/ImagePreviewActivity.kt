/*
 * Shows a full-screen, swipeable preview of a list of image URLs with a dot indicator, and lets
 * the user save the shown image to the device gallery. start() checks and clamps its input and
 * launches the activity with a copied list. onCreate then reads the extras, builds the indicator
 * and the pager, and wires the listeners in that order. Page changes write currentPosition, which
 * both the indicator and the save path read. A long press opens a bottom popup whose save button
 * loads the bitmap with Glide and writes it as a JPEG through MediaStore.
 */
package com.syvonor.hearing.ui

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2

import com.azhon.appupdate.util.DensityUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityImagePreviewBinding
import uni.UNIBC9BF5E.databinding.ItemImagePreviewBinding
import uni.UNIBC9BF5E.databinding.LayoutImageSavePopupBinding

class ImagePreviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImagePreviewBinding
    /**
     * Stays empty until initData replaces it with the intent extra; the pager adapter is built
     * from this list.
     */
    private var imageList: List<String> = mutableListOf()
    /**
     * Index of the page on screen, shared by the indicator dots and saveImageToGallery.
     */
    private var currentPosition: Int = 0
    private var isIndicatorVisible = true
    /**
     * True for zero or one image; it hides the indicator, disables swiping and makes
     * showIndicator/hideIndicator do nothing.
     */
    private var isSingleImage = false
    /**
     * Kept so the popup's buttons and onDestroy can dismiss it; each long press replaces it with a
     * new popup.
     */
    private var popupWindow: PopupWindow? = null

    companion object {
        private const val KEY_IMAGE_LIST = "image_list"
        private const val KEY_CURRENT_POSITION = "current_position"

        /**
         * An empty list only shows a toast and opens nothing. The position is clamped into range:
         * with 3 images, 5 becomes 2 and -1 becomes 0.
         */
        fun start(imageList: List<String>, position: Int = 0) {
            if (imageList.isEmpty()) {
                ToastUtils.showShort("暂无图片可预览")
                return
            }
            // The list is copied into an ArrayList; initData reads it back with
            // getStringArrayListExtra.
            val safeList = ArrayList(imageList)
            val safePosition = when {
                position < 0 -> 0
                position >= safeList.size -> safeList.size - 1
                else -> position
            }
            ActivityUtils.startActivity(
                bundleOf(
                    KEY_IMAGE_LIST to safeList,
                    KEY_CURRENT_POSITION to safePosition
                ),
                ImagePreviewActivity::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first, because setupIndicator and setupViewPager both read imageList
        // and isSingleImage.
        initData()
        initView()
        setupViewPager()
        setupClickListeners()
    }

    private fun initData() {
        // A missing extra gives an empty list, so isSingleImage becomes true and the pager has no
        // pages.
        imageList = intent.getStringArrayListExtra(KEY_IMAGE_LIST) ?: mutableListOf()
        // Not clamped again here; callers going through start() already pass an in-range index.
        currentPosition = intent.getIntExtra(KEY_CURRENT_POSITION, 0)
        isSingleImage = imageList.size <= 1
    }

    private fun initView() {
        QMUIStatusBarHelper.translucent(this)
        setupIndicator()
        updateIndicator()
    }

    private fun setupIndicator() {
        // Clearing first means calling this again rebuilds the dots instead of adding more.
        binding.indicator.removeAllViews()
        if (isSingleImage) {
            binding.bottomIndicator.visibility = View.GONE
            return
        }
        binding.bottomIndicator.visibility = View.VISIBLE

        // One dot per image, added in page order, so child i stands for page i; updateIndicator
        // relies on this.
        for (i in imageList.indices) {
            val dot = View(this)
            // At a density of 3, this gives 24px square dots with 12px margins on each side.
            val dotSize = DensityUtil.dip2px(this, 8f) // 圆点宽8dp
            val dotMargin = DensityUtil.dip2px(this, 4f) // 间距4dp
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                width = dotSize.toInt()
                height = width
                setMargins(dotMargin.toInt(), 0, dotMargin.toInt(), 0)
            }

            dot.layoutParams = layoutParams

            dot.setBackgroundResource(
                if (i == currentPosition) R.drawable.indicator_dot_selected else R.drawable.indicator_dot_normal
            )
            binding.indicator.addView(dot)
        }
    }

    private fun updateIndicator() {
        if (isSingleImage) return

        // Loops over the dots actually added, not over imageList, so it only touches views that
        // exist.
        val count = binding.indicator.childCount
        for (i in 0 until count) {
            val dot = binding.indicator.getChildAt(i)
            dot.setBackgroundResource(
                if (i == currentPosition) R.drawable.indicator_dot_selected else R.drawable.indicator_dot_normal
            )
        }
    }

    private fun setupViewPager() {
        val imagePagerAdapter = ImagePagerAdapter(imageList)
        imagePagerAdapter.onImageClickListener = {
            finish() // 单击图片关闭预览
        }
        binding.viewPager.adapter = imagePagerAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // false jumps straight to the requested page without a scroll animation when the preview
        // opens.
        binding.viewPager.setCurrentItem(currentPosition, false)
        binding.viewPager.isUserInputEnabled = !isSingleImage

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Must be set before updateIndicator, which reads it to choose the selected dot.
                currentPosition = position
                updateIndicator()
                // Swiping to a new page slides the indicator back in if it had been hidden.
                if (!isIndicatorVisible) {
                    showIndicator()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    private fun setupClickListeners() {
        // 根布局点击关闭预览
        binding.root.setOnClickListener {
            finish()
        }

        // 图片长按弹出保存
        binding.viewPager.getChildAt(0)?.let { recyclerViewObj ->
            (recyclerViewObj as? androidx.recyclerview.widget.RecyclerView)?.let { recyclerView ->
                recyclerView.setOnLongClickListener {
                    showSavePopup()
                    true
                }
            }
        }

        // 多图时由ViewPager2自身消费触摸事件
        binding.viewPager.setOnTouchListener { _, _ ->
            !isSingleImage
        }
    }

    /**
     * Flips the indicator between shown and hidden, using isIndicatorVisible as the current state.
     */
    private fun toggleIndicator() {
        if (isIndicatorVisible) {
            hideIndicator()
        } else {
            showIndicator()
        }
    }

    private fun showIndicator() {
        if (isSingleImage) return
        // Slides the indicator back to its resting position over 300ms.
        binding.bottomIndicator.animate()
            .translationY(0f)
            .setDuration(300)
            .start()
        isIndicatorVisible = true
    }

    private fun hideIndicator() {
        if (isSingleImage) return
        // Moves it down by its own height. If this runs before layout, the height is 0 and nothing
        // moves.
        binding.bottomIndicator.animate()
            .translationY(binding.bottomIndicator.height.toFloat())
            .setDuration(300)
            .start()
        isIndicatorVisible = false
    }

    private fun showSavePopup() {
        // A new popup is inflated on every long press.
        val popupBinding = LayoutImageSavePopupBinding.inflate(
            LayoutInflater.from(this)
        )
        // The true argument makes the popup focusable, so a touch outside or back can dismiss it.
        popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            animationStyle = R.style.PopupAnimation
            setBackgroundDrawable(ContextCompat.getDrawable(this@ImagePreviewActivity, R.color.white))
            isOutsideTouchable = true
            isFocusable = true
        }

        popupBinding.btnSave.setOnClickListener {
            // This only starts an asynchronous load, so the popup closes before the save finishes.
            saveImageToGallery()
            popupWindow?.dismiss()
        }
        popupBinding.btnCancel.setOnClickListener {
            popupWindow?.dismiss()
        }

        // The popup is anchored to the bottom edge of the root layout.
        popupWindow?.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    private fun saveImageToGallery() {
        // Returns early on an out-of-range index, for example when the list is empty.
        if (currentPosition >= imageList.size) return
        val imageUrl = imageList[currentPosition]

        // with(this) ties the load to this activity's lifecycle. The callbacks below report
        // success or failure.
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmapToGallery(resource)
                }

                // Nothing to release, since the bitmap is used only inside onResourceReady.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    showToast("图片保存失败，请检查网络连接")
                }
            })
    }

    /**
     * Inserts a gallery entry named hearing_<millis>.jpg, then writes the bitmap into it as a JPEG
     * at quality 100. If writing fails, the entry is removed and the outer catch shows the error
     * message.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap) {
        try {
            val contentValues = ContentValues().apply {
                put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "hearing_${System.currentTimeMillis()}.jpg")
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // RELATIVE_PATH exists only from Android 10 (Q); older versions store the image in
                // the collection's default location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, "Pictures/HearingApp")
                }
            }

            // A null result means no entry was created, and the run branch below reports it.
            val imageUri = contentResolver.insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            imageUri?.let { uri ->
                try {
                    val outputStream = contentResolver.openOutputStream(uri)
                        ?: throw java.io.IOException("无法打开输出流")
                    // use closes the stream even if compress throws.
                    outputStream.use {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    }
                    showToast("图片已保存到相册")
                } catch (e: Exception) {
                    // Deletes the inserted entry so an empty image doesn't stay in the gallery,
                    // then rethrows so the outer catch reports it.
                    contentResolver.delete(uri, null, null)
                    throw e
                }
            } ?: run {
                showToast("保存失败，请检查存储权限")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("保存失败：${e.message}")
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // 图片ViewPager适配器（兼容单/多图）
    inner class ImagePagerAdapter(private val imageList: List<String>) :
        androidx.recyclerview.widget.RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

        /**
         * setupViewPager sets this to finish(), so a tap on an image closes the preview.
         */
        var onImageClickListener: (() -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding = ItemImagePreviewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // Listeners are set again on each bind, because recycled holders are reused for other
            // positions.
            holder.bind(imageList[position])
        }

        override fun getItemCount(): Int = imageList.size

        inner class ImageViewHolder(private val binding: ItemImagePreviewBinding) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

            fun bind(imageUrl: String) {
                // 使用Glide加载图片，添加渐变动画
                Glide.with(binding.ivImage.context)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivImage)

                // 单击图片关闭
                binding.ivImage.setOnClickListener {
                    onImageClickListener?.invoke()
                }

                // 长按图片弹出保存
                binding.ivImage.setOnLongClickListener {
                    // Calls the activity's showSavePopup through the inner-class reference;
                    // returning true consumes the long press.
                    showSavePopup()
                    true
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any popup that is still open, so its window doesn't outlive the activity.
        popupWindow?.dismiss()
    }
}
