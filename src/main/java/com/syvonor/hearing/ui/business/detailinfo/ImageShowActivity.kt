/*
 * Full-screen image viewer that pages through one or more image paths with swipe and pinch-zoom.
 * Callers start it through the companion functions, which put the paths and a start index into a
 * bundle. initData reads that bundle back, or falls back to a single "imgPath" extra. The adapter
 * loads each path into a PhotoView with Glide, and tapping a photo closes the screen. The title
 * bar shows the position such as "2 / 5" only when there is more than one image.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.base.BaseActivity

import uni.UNIBC9BF5E.databinding.ActivityImageShowBinding

class ImageShowActivity : BaseActivity() {

    private lateinit var binding: ActivityImageShowBinding
    private var mCurrentIndex = 0
    private val mDataList = mutableListOf<String>()

    companion object {

        fun startImageShowActivity(imgPath: String) {
            // A single path is wrapped in a one-element list, so every start goes through the
            // "imgList" key.
            startImageShowActivity(listOf(imgPath))
        }

        fun startImageShowActivity(imgList: List<String>, index: Int = 0) {
            val bundle = Bundle().apply {
                // Bundle only stores string lists as ArrayList, hence the copy.
                putStringArrayList("imgList", ArrayList(imgList))
                putInt("index", index)
            }
            ActivityUtils.startActivity(bundle, ImageShowActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initClick()
    }

    private fun initData() {
        val list = intent.getStringArrayListExtra("imgList")
        if (list != null) {
            mDataList.addAll(list)
            // The index is read only together with a list; the single-path fallback always starts
            // at 0.
            mCurrentIndex = intent.getIntExtra("index", 0)
        } else {
            // Covers callers that put an "imgPath" extra directly instead of using the companion
            // functions.
            val singlePath = intent.getStringExtra("imgPath")
            if (singlePath != null) {
                mDataList.add(singlePath)
                mCurrentIndex = 0
            }
        }
    }

    private fun initView() {
        val adapter = ImageAdapter(mDataList) {
            finish()
        }
        binding.viewPager.adapter = adapter
        
        // An out-of-range index, for example 5 with 3 images, leaves the pager on its first page;
        // false jumps without a scroll animation.
        if (mCurrentIndex in mDataList.indices) {
            binding.viewPager.setCurrentItem(mCurrentIndex, false)
        }
        
        updateTitle(mCurrentIndex)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTitle(position)
            }
        })
    }

    private fun updateTitle(position: Int) {
        if (mDataList.size > 1) {
            // Position 0 of 3 images shows "1 / 3".
            binding.bar.title = "${position + 1} / ${mDataList.size}"
        } else {
            binding.bar.title = ""
        }
    }

    private fun initClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    /**
     * Inner class so it can be built with the activity's finish as the tap action.
     */
    inner class ImageAdapter(private val list: List<String>, private val onPhotoClick: () -> Unit) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

        inner class ViewHolder(val photoView: PhotoView) : RecyclerView.ViewHolder(photoView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val photoView = PhotoView(parent.context).apply {
                // ViewPager2 requires every page to fill the pager, so each PhotoView uses
                // MATCH_PARENT in both directions.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            return ViewHolder(photoView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val imgPath = list[position]
            Glide.with(holder.photoView.context).load(imgPath).into(holder.photoView)
            // Set on every bind, replacing the listener left from the holder's previous position.
            holder.photoView.setOnViewTapListener { _, _, _ ->
                onPhotoClick()
            }
        }

        override fun getItemCount(): Int = list.size
    }
}
