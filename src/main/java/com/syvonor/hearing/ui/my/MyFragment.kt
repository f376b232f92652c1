/*
 * Shows the signed-in user's profile page. It has a collapsing header with avatar, level artwork,
 * counts and a real-name prompt, placed above a two-tab pager of the user's posts and reviews.
 * onViewCreated sets up the pager, tabs, animators, app-bar scroll listener and click handlers
 * once per view. onResume checks the login and asks the presenter for the profile; its callback
 * onUserInfoSuccess fills the header and stores the response in personInfo and userInfo. EventBus
 * events reload the avatar images or request the profile again, and onDestroyView unbinds the
 * presenter, cancels the animators and unregisters from EventBus.
 */
package com.syvonor.hearing.ui.my

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.TabPagerAdapter
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.bean.TabItem
import com.syvonor.hearing.bean.TabType
import com.syvonor.hearing.event.AvatarUpdateEvent
import com.syvonor.hearing.event.UpdateDelPostEvent
import com.syvonor.hearing.presenter.UserInfoPersonPresenter
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.login.LoginActivity
import com.syvonor.hearing.ui.my.collect.CollectActivity
import com.syvonor.hearing.ui.my.draft.DraftActivity
import com.syvonor.hearing.ui.my.feedback.FeedBackActivity
import com.syvonor.hearing.ui.my.friend.FollowActivity
import com.syvonor.hearing.ui.my.friend.MyErcodeActivity
import com.syvonor.hearing.ui.my.friend.SearchFriendActivity
import com.syvonor.hearing.ui.my.setting.MyMedalActivity
import com.syvonor.hearing.ui.my.setting.SettingActivity
import com.syvonor.hearing.ui.my.userinfo.PersonalInfoActivity
import com.syvonor.hearing.ui.my.verify.VerifyRealNameActivity
import com.syvonor.hearing.ui.store.ReviewProcessActivity
import com.syvonor.hearing.ui.store.Settled1Activity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DataCacheUtils
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.tencent.mm.opensdk.utils.Log

import me.jessyan.autosize.utils.LogUtils

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentMyBinding

/**
 * Implements the presenter's user-info callback, so after bindView in onViewCreated the presenter
 * hands profile responses to onUserInfoSuccess here.
 */
class MyFragment : BaseFragment(), UserInfoPersonPresenter.UserInfoCallback {

    /**
     * Assigned again on every onCreateView, because a fragment's view can be destroyed and
     * recreated while the fragment instance lives on.
     */
    private lateinit var binding: FragmentMyBinding
    /**
     * Nickname in the collapsed toolbar starts fully transparent, so it stays hidden while the
     * header is expanded.
     */
    private var toolbarNicknameStartColor: Int = Color.TRANSPARENT
    private val toolbarNicknameEndColor = Color.BLACK
    /**
     * Created with the fragment, so one presenter instance outlives view recreation; it is bound
     * in onViewCreated and unbound in onDestroyView.
     */
    private var userInfoPersonPresenter: UserInfoPersonPresenter = UserInfoPersonPresenter()
    /**
     * Built in initAnimators against the current binding's views and cancelled in onDestroyView,
     * so they belong to one view lifetime.
     */
    private lateinit var avatarScaleAnimator: ObjectAnimator
    private lateinit var avatarTranslationAnimator: ObjectAnimator
    private lateinit var smallAvatarAlphaAnimator: ObjectAnimator
    private lateinit var nicknameColorAnimator: ObjectAnimator
    private lateinit var bgParallaxAnimator: ObjectAnimator
    /**
     * Holds the last response whose code matched the OK status. Because it is lateinit, any reader
     * must check isInitialized first, as showLikesAndCollectDialog does.
     */
    private lateinit var personInfo: UserInfoResponse
    /**
     * Set from the cached login info in onResume, then replaced by the full profile response after
     * a successful fetch; it is the extra passed to the personal-info and QR code screens.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * Created on first use, which is the store-entry click handler.
     */
    private val mDataCacheUtils: DataCacheUtils by lazy {
        DataCacheUtils()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusBarHeight = getStatusBarHeight(requireContext())
        Log.d(TAG, "onViewCreated: height=$statusBarHeight")
        // Posted so the top bar's layoutParams are read after it is attached. Height becomes 56dp
        // plus the status-bar height, and that same height becomes top padding so content sits
        // below the status bar; at density 3.0 with a 72 px status bar the bar is 168 + 72 = 240
        // px.
        binding.mTopBarNew.post {
            val params = binding.mTopBarNew.layoutParams
            params.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56f,
                resources.displayMetrics
            ).toInt() + statusBarHeight
            binding.mTopBarNew.layoutParams = params
            binding.mTopBarNew.setPadding(0, statusBarHeight, 0, 0)
        }
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws when an already-registered subscriber registers again, hence the
            // guard; onDestroyView unregisters, so each new view registers once.
            EventBus.getDefault().register(this)
        }
        // Binding happens here, before onResume calls initData, so the presenter has a callback
        // target when the first response arrives.
        userInfoPersonPresenter.bindView(this)
        // 1. 设置ViewPager2
        setupViewPager(
            listOf(
                TabItem("发布", TabType.PUBLISH),
                TabItem("评价", TabType.COMMENT)
            )
        )
        // 2. 设置TabLayout
        setupTabLayout()
        // 3. 设置视图初始状态
        setupViews()
        // 4. 初始化动画
        initAnimators()
        // 5. 设置AppBarLayout监听
        setupAppBarListener()
        // 6. 设置点击监听
        setupClickListeners()
        // 初始化CollapsingToolbar高度
        setupCollapsingToolbarHeight()
    }

    private fun setupViewPager(tabs: List<TabItem>) {
        val viewPager = binding.viewPager2
        // The adapter gets the uid as a string; with no cached user, toString on the null value
        // yields the text "null".
        viewPager.adapter = TabPagerAdapter(
            requireActivity(),
            tabs,
            UserInfoManager.getUserInfo()?.result?.uid.toString()
        )
        // Keeps every tab page alive (two here) so switching tabs does not recreate their
        // fragments.
        viewPager.offscreenPageLimit = tabs.size

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

            }
        })
    }

    private fun setupTabLayout() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager2

        // Titles come from position alone: 0 is the publish tab and any other position the review
        // tab, which only matches the list given to setupViewPager while its order stays the same.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = if (position == 0) "发布" else "评价"
        }.attach()

        // 选中的Tab略微放大，取消选中时还原
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selection scales the tab view to 1.05 over 150 ms and unselection scales it back to
            // 1.0, so the new tab grows while the old one shrinks.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 选中状态动画
                tab.view.animate().scaleX(1.05f).scaleY(1.05f).setDuration(150).start()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150).start()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupViews() {
        // 设置视图初始状态
        binding.smallAvatar.visibility = View.VISIBLE
        // Starting transparent matches what the scroll listener sets while collapse progress is
        // below 0.7.
        binding.toolbarNickname.setTextColor(toolbarNicknameStartColor)
    }


    /**
     * Measures the header at its laid-out width with unbounded height, then adds 33dp if the
     * real-name prompt is visible and the status-bar height. Example at density 3.0: measured 600
     * px, prompt visible adds 99 px, status bar 72 px, giving 771 px.
     */
    private fun setupCollapsingToolbarHeight() {
        // 测量头部区域高度
        binding.relative.post {
            try {

                // EXACTLY width with UNSPECIFIED height asks the view for its natural content
                // height; posting first means width is taken after layout rather than as 0.
                binding.relative.measure(
                    View.MeasureSpec.makeMeasureSpec(binding.relative.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                var totalHeight = binding.relative.measuredHeight

                // 检查实名认证提示的可见性
                val isRealNamePromptVisible = binding.tvRealNamePrompt.visibility == View.VISIBLE

                // 如果可见，添加它的高度
                if (isRealNamePromptVisible) {

                    totalHeight += dpToPx(33)
                }

                // 加上状态栏高度
                totalHeight += getStatusBarHeight(requireContext())

            } catch (e: Exception) {
                // Any exception during measurement is caught and logged, so a layout problem does
                // not crash the page.
                Log.e("MyFragment", "设置高度失败 $e")
            }
        }
    }

    /**
     * Called after profile data changes the header's text and prompt visibility. It measures the
     * header again and, when visible, the prompt itself, and logs both. Then
     * beginDelayedTransition animates the app bar's next layout change; on exception it falls back
     * to setDefaultCollapsingToolbarHeight.
     */
    private fun updateCollapsingToolbarHeight() {
        binding.relative.post {
            try {
                // 1. 重新测量布局高度
                binding.relative.measure(
                    View.MeasureSpec.makeMeasureSpec(binding.relative.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                val newHeight = binding.relative.measuredHeight

                // 2. 检查实名提示可见性
                var promptHeight = 0
                if (binding.tvRealNamePrompt.visibility == View.VISIBLE) {
                    // 获取实际测量高度
                    binding.tvRealNamePrompt.measure(
                        View.MeasureSpec.makeMeasureSpec(binding.tvRealNamePrompt.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // Here the prompt's own measured height is used, whereas the other height
                    // methods add a fixed 33dp.
                    promptHeight = binding.tvRealNamePrompt.measuredHeight
                }

                Log.d(
                    "MyFragment", "更新高度: relative=$newHeight, " +
                            "prompt=$promptHeight, total=${newHeight + promptHeight}"
                )

                // 3. 添加动画过渡
                TransitionManager.beginDelayedTransition(binding.appBarLayout)

            } catch (e: Exception) {
                Log.e("MyFragment", "更新CollapsingToolbar高度失败")
                // 降级处理
                setDefaultCollapsingToolbarHeight()
            }
        }
    }

    /**
     * Fallback estimate: screen width in pixels as base plus 33dp when the prompt is visible, for
     * example 1080 + 99 = 1179 px at density 3.0. Failures are only logged.
     */
    private fun setDefaultCollapsingToolbarHeight() {
        try {
            val baseHeight = Resources.getSystem().displayMetrics.widthPixels

            // 检查实名提示可见性
            val hasRealNamePrompt = binding.tvRealNamePrompt.visibility == View.VISIBLE
            val promptHeight = if (hasRealNamePrompt) dpToPx(33) else 0

            val totalHeight = baseHeight + promptHeight

            Log.d("MyFragment", "设置默认高度: $totalHeight")

        } catch (e: Exception) {
            Log.e("MyFragment", "设置默认高度失败")
        }
    }


    // 辅助方法：dp转px
    private fun dpToPx(dp: Int): Int {
        // Uses system display metrics rather than the fragment's resources, so the result follows
        // the device density even if the app's resources report another. toInt truncates: 33dp at
        // density 2.75 is 90.75, giving 90.
        val metrics = Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            metrics
        ).toInt()
    }

    /**
     * Creates five animators for the collapse effect: big-avatar scale to half size, big-avatar
     * slide toward the small avatar, small-avatar fade-in, nickname color change and background
     * parallax.
     */
    private fun initAnimators() {
        // 大头像缩小动画
        avatarScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.imgAvatar,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.5f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.5f)
        ).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        // The end offset is read from the views' positions at the moment this runs and stays fixed
        // in the animator afterwards.
        val endX = calculateAvatarEndPosition()
        avatarTranslationAnimator = ObjectAnimator.ofFloat(
            binding.imgAvatar,
            View.TRANSLATION_X,
            0f, endX // 从0移动到计算出的位置
        ).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }

        // 小头像显示动画
        smallAvatarAlphaAnimator = ObjectAnimator.ofFloat(
            binding.smallAvatar,
            View.ALPHA,
            0f, 1f
        ).apply {
            duration = 200
            // After a run that leaves alpha at 0, for example when played in reverse, the small
            // avatar is made INVISIBLE; at the start it is always made VISIBLE so the fade can be
            // seen.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // 确保在动画开始前可见
                    binding.smallAvatar.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束后根据透明度调整可见性
                    if (binding.smallAvatar.alpha == 0f) {
                        binding.smallAvatar.visibility = View.INVISIBLE
                    }
                }
            })
        }

        // 导航栏昵称颜色渐变动画
        nicknameColorAnimator = ObjectAnimator.ofInt(
            binding.toolbarNickname,
            "textColor",
            Color.TRANSPARENT, Color.BLACK
        ).apply {
            setEvaluator(ArgbEvaluator())
            duration = 300
        }

        // 背景图片视差动画
        bgParallaxAnimator = ObjectAnimator.ofFloat(
            binding.imgBg,
            View.TRANSLATION_Y,
            0f, -100f // 向上移动100px
        ).apply {
            duration = 300
        }
    }

    /**
     * verticalOffset is 0 when expanded and minus totalScrollRange when fully collapsed, so
     * negating and dividing gives collapse progress from 0 to 1.
     */
    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 计算滚动进度 0-1
            val totalScrollRange = appBarLayout.totalScrollRange.toFloat()
            // A range of 0 means the header cannot collapse; returning early avoids dividing by
            // zero.
            if (totalScrollRange == 0f) return@OnOffsetChangedListener

            val scrollProgress = -verticalOffset / totalScrollRange

            // 搜索框和二维码图标颜色渐变
            val colorIcon = ArgbEvaluator().evaluate(
                scrollProgress,
                Color.WHITE,  // 白色
                Color.BLACK  // 黑色
            ) as Int

            // Search and QR icons are tinted from white when expanded to black when collapsed, so
            // they stay visible on both the image and the toolbar.
            binding.ivSearch.setColorFilter(colorIcon)
            binding.ivErcode.setColorFilter(colorIcon)

            // Below 70% collapse the small avatar and toolbar nickname are hidden; above it they
            // fade in linearly. Example: progress 0.85 gives (0.85 - 0.7) / 0.3 = 0.5, so alpha is
            // 0.5.
            if (scrollProgress >= 0.7f) {
                // 滚动超过70%后开始显示小头像
                val fadeProgress = (scrollProgress - 0.7f) / (1f - 0.7f) // 从0.7映射到1.0

                // 设置透明度
                binding.smallAvatar.visibility = View.VISIBLE
                binding.smallAvatar.alpha = fadeProgress

                // 昵称颜色渐变
                val textColor = ArgbEvaluator().evaluate(
                    fadeProgress,
                    Color.TRANSPARENT,
                    Color.BLACK
                ) as Int
                // The nickname's alpha channel follows fadeProgress, going from transparent to
                // black as the last 30% of the collapse completes.
                binding.toolbarNickname.setTextColor(textColor)
            } else {
                binding.smallAvatar.visibility = View.INVISIBLE
                binding.smallAvatar.alpha = 0f
                binding.toolbarNickname.setTextColor(Color.TRANSPARENT)
            }


        })
    }


    // 颜色混合方法
    private fun blendColors(color1: Int, color2: Int, fraction: Float): Int {
        val inverseFraction = 1f - fraction
        return Color.argb(
            (Color.alpha(color1) * inverseFraction + Color.alpha(color2) * fraction).toInt(),
            (Color.red(color1) * inverseFraction + Color.red(color2) * fraction).toInt(),
            (Color.green(color1) * inverseFraction + Color.green(color2) * fraction).toInt(),
            (Color.blue(color1) * inverseFraction + Color.blue(color2) * fraction).toInt()
        )
    }

    /**
     * Returns the horizontal distance between the two avatars' centers. Example: small center 100
     * and big center 540 give -440, moving the big avatar left.
     */
    private fun calculateAvatarEndPosition(): Float {
        return try {
            // 方法1：基于View位置计算
            val smallAvatarCenterX = binding.smallAvatar.left + binding.smallAvatar.width / 2f
            val bigAvatarCenterX = binding.imgAvatar.left + binding.imgAvatar.width / 2f
            // Both left values are relative to each view's own parent, so the difference is a true
            // offset only when the two views share a coordinate frame.
            smallAvatarCenterX - bigAvatarCenterX
        } catch (e: Exception) {
            // 方法2：按固定尺寸估算

            // 小头像中心X = 16dp + 23dp/2
            val smallAvatarCenterX = dpToPx(16) + dpToPx(23) / 2
            // 大头像中心X = 0（初始位置）
            val bigAvatarCenterX = 0
            // 移动距离
            smallAvatarCenterX.toFloat() - bigAvatarCenterX.toFloat() - Resources.getSystem().displayMetrics.widthPixels / 2f
        }
    }


    private fun setupClickListeners() {
        binding.btnStoreEnter.setOnGlobalSingleClickListener {
            // When LogUtils does not report debug mode, a cached user with realNameVerified 0 gets
            // a toast and no navigation. In debug mode, or with no cached user, the check is
            // skipped.
            if (!LogUtils.isDebug()) {
                UserInfoManager.getUserInfo()?.let { info ->
                    if (info.result.realNameVerified == 0) {
                        ToastUtils.showLong(getString(R.string.go_real_name_confirm))
                        return@setOnGlobalSingleClickListener
                    }
                }
            }
            // Without cached application info the first settlement step opens with the store id as
            // a string or null; otherwise the review progress screen opens with empty extras.
            if (mDataCacheUtils.getApplyInfo() == null) {
                ActivityUtils.startActivity(
                    bundleOf(
                        "storeId" to UserInfoManager.getStoreId()?.toString()
                    ), Settled1Activity::class.java
                )
            } else {
                ActivityUtils.startActivity(
                    bundleOf(
                    ), ReviewProcessActivity::class.java
                )
            }

        }
        binding.linearInfo.setOnGlobalSingleClickListener {
            // Opens only when userInfo is set, which onResume does from the cached login before
            // any profile response.
            userInfo?.let {
                startActivity(
                    Intent(
                        requireContext(),
                        PersonalInfoActivity::class.java
                    ).putExtra("userinfo", userInfo)
                )
            }
        }
        binding.btnMyDraft.setOnGlobalSingleClickListener {
            startActivity(Intent(requireContext(), DraftActivity::class.java))
        }

        binding.btnMyCollection.setOnGlobalSingleClickListener {
            startActivity(Intent(requireContext(), CollectActivity::class.java))
        }
        binding.tvFans.setOnGlobalSingleClickListener {
            // The fans entry passes index 2 and the follow entry below passes index 1, so both
            // open the same screen with a different index extra.
            startActivity(Intent(requireContext(), FollowActivity::class.java).putExtra("index", 2))
        }
        binding.tvFollow.setOnGlobalSingleClickListener {
            startActivity(Intent(requireContext(), FollowActivity::class.java).putExtra("index", 1))
        }
        binding.ivSearch.setOnGlobalSingleClickListener {
            startActivity(Intent(requireContext(), SearchFriendActivity::class.java))
        }
        binding.ivErcode.setOnGlobalSingleClickListener {
            // Unlike the personal-info entry, this opens even when userInfo is null, in which case
            // the extra is null.
            ActivityUtils.startActivity(
                Intent(
                    requireContext(),
                    MyErcodeActivity::class.java
                ).putExtra("userinfo", userInfo)
            )
        }
        binding.btnFeedback.setOnGlobalSingleClickListener {
            startActivity(Intent(requireContext(), FeedBackActivity::class.java))
        }
        binding.tvRealNamePrompt.setOnGlobalSingleClickListener {
            startActivity(Intent(requireContext(), VerifyRealNameActivity::class.java))
        }
        binding.btnSetting.setOnGlobalSingleClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        binding.btnCopy.setOnGlobalSingleClickListener {
            // The code copied comes from the latest userInfo, which after a successful fetch is
            // the full profile response.
            ClipboardUtil.setClipboard(requireActivity(), userInfo?.result?.identifyCode!!)
            ToastUtils.showShort("已复制到剪切板")
        }
        binding.linearBadge.setOnGlobalSingleClickListener {
            // uid.toString yields "null" when userInfo or its uid is missing.
            MyMedalActivity.start(requireActivity(), userInfo?.result?.uid.toString())
        }
        binding.tvLikes.setOnGlobalSingleClickListener {
            showLikesAndCollectDialog()
        }
    }

    /**
     * Builds a dialog at 80% of screen width, for example 864 px on a 1080 px screen, centered and
     * closable by touching outside. The window background is transparent so the layout's own
     * background shape shows.
     */
    private fun showLikesAndCollectDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_personal_count)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(true)
        // personInfo is lateinit and is set only by a response with code 0. Before such a
        // response the dialog is not shown.
        if (!::personInfo.isInitialized) return
        val postScanCount = personInfo.result.postScanCount  // 浏览数
        val postThumbCount = personInfo.result.postThumbCount  // 点赞数
        val posts = personInfo.result.postNum  // 帖子数

        // Each count goes through getCountString, so values of 10000 and above show in units of
        // ten thousand.
        dialog.findViewById<TextView>(R.id.tv_post_count).text = getCountString(posts)
        // The collect-count field shows the post thumb count.
        dialog.findViewById<TextView>(R.id.tv_collect_count).text = getCountString(postThumbCount)
        dialog.findViewById<TextView>(R.id.tv_view_count).text = getCountString(postScanCount)

        dialog.findViewById<View>(R.id.btn_know).setOnGlobalSingleClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Sends a JSON body holding the cached uid; the reply comes back through the presenter to
     * onUserInfoSuccess, which fills the header.
     */
    private fun initData() {
        val json: String = JsonUtils.toJson(
            "uid",
            UserInfoManager.getUserInfo()?.result?.uid
        )
        val body: RequestBody = JsonUtils.generateJsonContentTypeRequestBody(json)
        userInfoPersonPresenter.getUserInfo(body)
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so Glide and view calls here are allowed; an
     * empty URL leaves both avatars unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyn(event: AvatarUpdateEvent) {
        if (event.avatarUrl.isNotEmpty()) {
            Glide.with(requireContext()).load(event.avatarUrl).into(binding.imgAvatar)
            Glide.with(requireContext()).load(event.avatarUrl).into(binding.smallAvatar)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun delPost(event: UpdateDelPostEvent) {
        // Requests the profile again so counts such as the post number change after a deletion.
        initData()
    }

    /**
     * Runs every time the page returns to the foreground. Without a login it opens the login
     * screen, finishes the host activity and returns before reading userInfo; otherwise it reloads
     * userInfo from the cache and requests the profile.
     */
    override fun onResume() {
        super.onResume()
        if (!UserInfoManager.isLoggedIn()) {
            ActivityUtils.startActivity(
                Intent(
                    requireContext(),
                    LoginActivity::class.java
                )
            )
            requireActivity().finish()
            return
        }
        userInfo = UserInfoManager.getUserInfo()
        initData()
    }

    /**
     * Responses whose code is not the OK status, or whose result is null, change nothing.
     * personInfo is set before the null-result check, so it can hold an OK response with no
     * result.
     */
    override fun onUserInfoSuccess(data: UserInfoResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            personInfo = data
            data.result?.let {
                // Levels 1 to 7 pick the matching background and logo; any other level, including
                // 0 or negative, falls back to level 1's artwork. Each branch takes the logo
                // view's current layoutParams and assigns them back below.
                val (backgroundRes, logoRes, layoutParams) = when (it.level) {
                    1 -> Triple(
                        R.drawable.gradle_bg1,
                        R.mipmap.gradle_logo_1,
                        binding.gradleImg.layoutParams
                    )

                    2 -> Triple(
                        R.drawable.gradle_bg2,
                        R.mipmap.gradle_logo_2,
                        binding.gradleImg.layoutParams
                    )

                    3 -> Triple(
                        R.drawable.gradle_bg3,
                        R.mipmap.gradle_logo_3,
                        binding.gradleImg.layoutParams
                    )

                    4 -> Triple(
                        R.drawable.gradle_bg4,
                        R.mipmap.gradle_logo_4,
                        binding.gradleImg.layoutParams
                    )
                    5 -> Triple(
                        R.drawable.gradle_bg5,
                        R.mipmap.gradle_logo_5,
                        binding.gradleImg.layoutParams
                    )

                    6 -> Triple(
                        R.drawable.gradle_bg6,
                        R.mipmap.gradle_logo_6,
                        binding.gradleImg.layoutParams
                    )
                    7 -> Triple(
                        R.drawable.gradle_bg7,
                        R.mipmap.gradle_logo_7,
                        binding.gradleImg.layoutParams
                    )

                    else -> Triple(
                        R.drawable.gradle_bg1, R.mipmap.gradle_logo_1,
                        binding.gradleImg.layoutParams
                    )
                }


                binding.imgBg.setImageResource(backgroundRes)
                binding.gradleImg.apply {
                    this.layoutParams = layoutParams
                    setImageResource(logoRes)
                }

                it.avatar?.let { avatar ->
                    Glide.with(requireContext()).load(avatar).into(binding.imgAvatar)
                    Glide.with(requireContext()).load(avatar).into(binding.smallAvatar)
                }
                binding.tvNickname.text = it.username
                binding.toolbarNickname.text = it.username
                val sexResId = when (it.gender) {
                    1 -> R.mipmap.iv_mine_men
                    2 -> R.mipmap.iv_mine_women
                    else -> null
                }
                // Resource id 0 clears the image for an unknown gender, and the view is also set
                // to GONE.
                binding.imgSex.setImageResource(sexResId ?: 0)
                binding.imgSex.visibility = if (sexResId != null) View.VISIBLE else View.GONE
                binding.linearID.findViewById<TextView>(R.id.tv_id).text =
                    "ID：" + it.identifyCode
                val gradleResId = when (it.level) {
                    1 -> R.mipmap.icon_grade1
                    2 -> R.mipmap.icon_grade2
                    3 -> R.mipmap.icon_grade3
                    4 -> R.mipmap.icon_grade4
                    5 -> R.mipmap.icon_grade5
                    6 -> R.mipmap.icon_grade6
                    7 -> R.mipmap.icon_grade7
                    else -> R.mipmap.icon_grade1
                }
                binding.linearNickname.findViewById<ImageView>(R.id.iv_level)
                    .setImageResource(gradleResId)
                binding.tvIntro.text = it.intro
                binding.linearIP.findViewById<TextView>(R.id.tv_ip).text =
                    "IP:" + it.ipArea
                // age is a string; a null or empty value hides the age view instead of showing an
                // empty suffix.
                if (!it.age.isNullOrEmpty()) {
                    binding.linearIP.findViewById<TextView>(R.id.tv_age).visibility = View.VISIBLE
                    binding.linearIP.findViewById<TextView>(R.id.tv_age).text = it.age + "岁"
                } else {
                    binding.linearIP.findViewById<TextView>(R.id.tv_age).visibility = View.GONE
                }
                // The province is preferred. When it is empty the city is used; a missing city
                // shows as empty.
                if (UserInfoManager.getProvince().isNullOrEmpty()) {
                    // City names also go through simplifyProvinceName, so a trailing city suffix
                    // is stripped the same way.
                    binding.linearIP.findViewById<TextView>(R.id.tv_location).text =
                        simplifyProvinceName(UserInfoManager.getCity() ?: "")
                } else {
                    binding.linearIP.findViewById<TextView>(R.id.tv_location).text =
                        simplifyProvinceName(UserInfoManager.getProvince()!!)
                }
                binding.linearData.findViewById<TextView>(R.id.tv_follow).text =
                    "关注 | ${getCountString(it.follow)}"
                binding.linearData.findViewById<TextView>(R.id.tv_fans).text =
                    "粉丝 | ${getCountString(it.fans)}"
                // Thumb and scan counts are summed before formatting, for example 8000 + 5000 =
                // 13000 shows as "1w".
                val likesAndViews = it.postThumbCount + it.postScanCount
                binding.linearData.findViewById<TextView>(R.id.tv_likes).text =
                    "获赞与浏览量 | ${getCountString(likesAndViews)}"
                binding.linearBadge.findViewById<TextView>(R.id.tv_badge_count).text =
                    "·共${it.badgeCount}枚"
                // Badge counts 1 to 7 pick a medal image; any other count, including 0, uses a
                // transparent color resource so no medal is drawn.
                binding.linearBadge.findViewById<ImageView>(R.id.img_badge).setImageResource(
                    when (it.badgeCount) {
                        1 -> {
                            R.mipmap.iv_medal_grade1
                        }

                        2 -> {
                            R.mipmap.iv_medal_grade2
                        }

                        3 -> {
                            R.mipmap.iv_medal_grade3
                        }

                        4 -> {
                            R.mipmap.iv_medal_grade4
                        }
                        5 -> {
                            R.mipmap.iv_medal_grade5
                        }

                        6 -> {
                            R.mipmap.iv_medal_grade6
                        }
                        7 -> {
                            R.mipmap.iv_medal_grade7
                        }

                        else -> {
                            cn.ralvefen.commonlibrary.R.color.transparent
                        }
                    }
                )
                // Decided from userInfo as it stood before this response, because userInfo is
                // replaced by data only at the end of this block.
                val shouldShowRealNamePrompt =
                    userInfo?.result?.realNameVerified == 0
                binding.tvRealNamePrompt.visibility =
                    if (shouldShowRealNamePrompt) View.VISIBLE else View.GONE
                if (shouldShowRealNamePrompt) {
                    binding.tvRealNamePrompt.text = "立刻去实名，获得100音符"
                }

                // Called after all text and the prompt's visibility are set, so the measurement
                // sees the new content.
                updateCollapsingToolbarHeight()
                userInfo = data
            }
        }
    }

    /**
     * Counts of 10000 and above are shown in ten-thousands with "w", truncated by integer
     * division: 12999 gives "1w" and 25000 gives "2w". Smaller values, including negatives, print
     * unchanged.
     */
    fun getCountString(count: Int): String {
        return if (count >= 10000) {
            "${count / 10000}w"
        } else {
            count.toString()
        }
    }

    /**
     * Full names in the map return their short forms. For any other name, every "省" and "市" is
     * removed wherever it appears, not only at the end, and an empty input returns empty.
     */
    fun simplifyProvinceName(province: String): String {
        val nameMap = mapOf(
            "北京市" to "北京",
            "天津市" to "天津",
            "上海市" to "上海",
            "重庆市" to "重庆",
            "内蒙古自治区" to "内蒙古",
            "广西壮族自治区" to "广西",
            "西藏自治区" to "西藏",
            "宁夏回族自治区" to "宁夏",
            "新疆维吾尔自治区" to "新疆",
            "香港特别行政区" to "香港",
            "澳门特别行政区" to "澳门"
        )
        return nameMap[province] ?: province.replace("省", "").replace("市", "")
    }


    /**
     * Releases what belongs to this view: the presenter binding, the five animators and the
     * EventBus registration, which onViewCreated sets up again for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 释放资源
        userInfoPersonPresenter.unBindView()
        avatarScaleAnimator.cancel()
        avatarTranslationAnimator.cancel()
        smallAvatarAlphaAnimator.cancel()
        nicknameColorAnimator.cancel()
        bgParallaxAnimator.cancel()
        EventBus.getDefault().unregister(this)
    }


}
