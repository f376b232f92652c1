/*
 * Shows one feedback record, passed in the launching Intent under the "feedback_item" key, as a
 * read-only detail screen. onCreate inflates the binding and reads the item, then calls initViews,
 * setupTopBar and displayFeedbackDetails in that order. The image adapter must exist before
 * handleImageUrls gives it URLs. Missing text fields fall back to fixed strings, and the image
 * grid and update time are hidden when they have no data.
 */
package com.syvonor.hearing.ui.my.feedback

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.syvonor.hearing.adapter.FeedDetailImageAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.response.FeedbackItem
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityFeedbackDetailBinding

class FeedbackDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityFeedbackDetailBinding
    /**
     * Set only once the Intent extra is found non-null; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedbackItem: FeedbackItem
    private lateinit var imageAdapter: FeedDetailImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val feedbackItemFromIntent = intent.getParcelableExtra<FeedbackItem>("feedback_item")
        // Without the extra, the screen keeps the bare inflated layout with no adapter, no back
        // button and no field values.
        if (feedbackItemFromIntent == null) {
            return
        }
        feedbackItem = feedbackItemFromIntent

        initViews()
        setupTopBar()
        displayFeedbackDetails()
    }
    private fun initViews() {
        // Starts empty so the grid has an adapter before any data arrives; handleImageUrls later
        // replaces the list through updateData.
        imageAdapter = FeedDetailImageAdapter(this, emptyList(), 9) // 使用 List<String>
        binding.pictureRecyclerView.apply {
            // Three columns, so images wrap into rows of three.
            layoutManager = GridLayoutManager(this@FeedbackDetailActivity, 3)
            adapter = imageAdapter
        }
    }

    private fun setupTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener {
            finish()
        }
        binding.topbar.setTitle("反馈详情")
    }

    private fun displayFeedbackDetails() {
        binding.tvTitle.text = feedbackItem.title ?: "无标题"
        binding.tvPainPoints.text = feedbackItem.currentPainPoints ?: "未填写"
        binding.tvSuggestions.text = feedbackItem.improvementSuggestions ?: "未填写"
        // 使用 feedbackContentReply 字段，如果为空则显示默认信息
        binding.tvReply.text = feedbackItem.feedbackContentReply ?: "非常抱歉给您带来不好的体验，平台会尽快核实处理。"

        // 1. 创建一个 StringBuilder 来动态构建联系方式文本（构建后未显示）
        val contactTextBuilder = java.lang.StringBuilder()

        // 2. 只有当电话号码不为空时，才添加到文本中
        if (!feedbackItem.phone.isNullOrEmpty()) {
            contactTextBuilder.append("电话: ${feedbackItem.phone}")
        }

        // 3. 只有当微信号不为空时，才添加到文本中
        if (!feedbackItem.wechat.isNullOrEmpty()) {
            // 3.1 如果之前已经有电话号码了，就先换行
            if (contactTextBuilder.isNotEmpty()) {
                contactTextBuilder.append("\n")
            }
            // 3.2 添加微信号信息
            contactTextBuilder.append("微信: ${feedbackItem.wechat}")
        }

        handleImageUrls()

        // Only states 1 and 2 have labels; any other value, including 0, shows the fallback label.
        binding.tvStatus.text = when (feedbackItem.state) {
            1 -> "处理中"
            2 -> "处理已完成"
            else -> "未知状态"
        }
        binding.tvCreateTime.text = feedbackItem.createTime

        // 显示更新时间
        if (!feedbackItem.updateTime.isNullOrEmpty()) {
            binding.tvUpdateTime.text = feedbackItem.updateTime
            binding.tvUpdateTime.visibility = View.VISIBLE
        } else {
            binding.tvUpdateTime.visibility = View.GONE
        }
    }
    private fun handleImageUrls() {
        // adviceImg 字段为 null 或空字符串时，直接隐藏 RecyclerView
        if (feedbackItem.adviceImg.isNullOrEmpty()) {
            binding.pictureRecyclerView.visibility = View.GONE
            return
        }

        // 按逗号拆分图片地址，去掉首尾空白并丢弃空项
        val imageUrls = feedbackItem.adviceImg.toString()
            .split(",")
            .mapNotNull { it.trim().takeIf { url -> url.isNotEmpty() } }

        // A value of only commas and spaces passes the null-or-empty check above but yields an
        // empty list, so the grid is hidden here as well.
        if (imageUrls.isNotEmpty()) {
            binding.pictureRecyclerView.visibility = View.VISIBLE
            imageAdapter.updateData(imageUrls)
        } else {
            binding.pictureRecyclerView.visibility = View.GONE
        }
    }

}
