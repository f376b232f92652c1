/*
 * Shows how many of seven badges a user holds. The uid given to start goes to the presenter in a
 * request, and the presenter's onDataSuccess callback sets both the count text and the alpha of
 * each badge image. onCreate inflates the binding before it binds the presenter and requests data,
 * because the callback and the lazy badgeViews list both read the binding. A badgeType of 1 counts
 * as every badge obtained. Otherwise the reported badge number, capped at seven, decides how many
 * of the leading images are fully opaque.
 */
package com.syvonor.hearing.ui.my.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.GetMyBadgePresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.ApiGetBadge
import com.syvonor.hearing.util.HttpStatus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityMyMedalBinding

class MyMedalActivity : BaseActivity(), GetMyBadgePresenter.Callback {
    
    companion object {
        private const val EXTRA_UID = "extra_uid"
        
        /**
         * Starts the screen with the uid stored under EXTRA_UID, and initData reads it back from
         * the same key.
         */
        fun start(activity: Activity, uid: String) {
            activity.apply {
                val intent = Intent(this, MyMedalActivity::class.java).apply {
                    putExtra(EXTRA_UID, uid)
                }
                startActivity(intent)
            }
        }
    }
    
    private lateinit var binding: ActivityMyMedalBinding
    /**
     * The badge total must equal the seven image views in badgeViews, because the count text, the
     * cap in calculateObtainedBadges and the alpha loop all use it.
     */
    private val totalBadges = 7
    
    // Badge image views, resolved lazily once the binding exists
    private val badgeViews by lazy {
        listOf(
            binding.img1, binding.img2, binding.img3, binding.img4,
            binding.img5, binding.img6, binding.img7
        )
    }
    
    private var presenter = GetMyBadgePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyMedalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Setup presenter
        presenter.bindView(this)
        
        initTopBar()
        initData()
    }
    
    private fun initData() {
        // Calling toString on a null extra gives the text "null", so a missing uid still builds a
        // request instead of throwing.
        val uid = intent.getStringExtra(EXTRA_UID).toString()
        // Get medal data
        presenter.getBadge(BaseRequest(uid))
    }
    
    
    private fun initTopBar() = with(binding.topbar) {
        addLeftImageButton(R.mipmap.iv_gold_back, R.id.bar_left)
            .setOnClickListener { finish() }
        setTitle("我的徽章")
    }
    
    // API callback implementation
    override fun onDataSuccess(data: ApiGetBadge) {
        // When the code is not OK or zj_data is null, nothing changes and the views keep their
        // current state.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() && data.zj_data != null) {
            val zjData = data.zj_data
            val obtainedBadges = calculateObtainedBadges(data)
            
            // Update badge count
            updateBadgeCount(obtainedBadges)
            
            // Update badge display
            updateBadgeViews(zjData.badgeType, zjData.badge)
        }
    }
    
    /**
     * For example, badgeType 1 gives 7 whatever badge holds; any other type with badge 9 gives 7,
     * and with badge 3 gives 3.
     */
    private fun calculateObtainedBadges(data: ApiGetBadge): Int = when (data.zj_data.badgeType) {
        1 -> totalBadges
        else -> minOf(data.zj_data.badge, totalBadges)
    }
    
    private fun updateBadgeCount(obtained: Int) {
        // The count view is looked up inside the top bar; if no view with that id is there, the
        // lookup returns null and no text is set.
        binding.topbar.findViewById<TextView>(R.id.tvBadgeCount)?.let { countView ->
            countView.text = createSpannableCount(obtained, totalBadges)
        }
    }
    
    /**
     * The spans use character indexes. For obtained 3 and total 7, index 0 up to 1 gets the large
     * size, the normal size runs from the slash to the end, and the colour covers the whole text.
     */
    private fun createSpannableCount(obtained: Int, total: Int): SpannableString {
        val text = "$obtained/$total 已获得徽章"
        return SpannableString(text).apply {
            // Set large number style
            setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.badge_count_large)),
                0,
                obtained.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // Set small text style
            setSpan(
                AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.badge_count_normal)),
                obtained.toString().length,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            
            // Set text color
            setSpan(
                ForegroundColorSpan(Color.parseColor("#fcdda9")),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    
    /**
     * Builds a count view with the bar_right id and 16dp of right padding, using the same
     * spannable text as updateBadgeCount.
     */
    private fun createBadgeCountView(initialCount: Int): TextView {
        return TextView(this).apply {
            id = R.id.bar_right
            text = createSpannableCount(initialCount, totalBadges)
            gravity = android.view.Gravity.CENTER_VERTICAL
            setPadding(0, 0, dpToPx(16), 0)
        }
    }
    
    /**
     * Follows the same rule as calculateObtainedBadges. With badgeType 2 and badge 4, images 0 to
     * 3 get alpha 1.0 and images 4 to 6 get 0.5.
     */
    private fun updateBadgeViews(badgeType: Int, badge: Int) = when (badgeType) {
        1 -> setAllBadgesAlpha(1.0f)
        else -> {
            val obtainedBadges = minOf(badge, totalBadges)
            badgeViews.forEachIndexed { index, view ->
                view.alpha = if (index < obtainedBadges) 1.0f else 0.5f
            }
        }
    }
    
    private fun setAllBadgesAlpha(alpha: Float) {
        badgeViews.forEach { it.alpha = alpha }
    }
    
    /**
     * The result is truncated toward zero, so 16dp at density 1.33 gives 21.28 and returns 21px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
    
    override fun onDestroy() {
        super.onDestroy()
        // Releases the view that was bound to the presenter in onCreate.
        presenter.unBindView()
    }
}
