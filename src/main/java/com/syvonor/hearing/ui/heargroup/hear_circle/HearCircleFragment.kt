/*
 * Shows a banner carousel with dot indicators above a two-tab pager: a hearing-care page and a Q&A
 * page. onViewCreated first requests banner data through BannerPresenter, then builds the pager
 * and tabs, then wires the recommend/new switch buttons. When the presenter reports success,
 * onBannerSuccess builds one dot per usable banner item, and currentSelect keeps the highlighted
 * dot in step with the carousel page. isRecommendMode is flipped only by the switch buttons and is
 * pushed into the Q&A fragment whenever that page is on screen.
 */
package com.syvonor.hearing.ui.heargroup.hear_circle

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.base.FragmentStatePagerAdapter
import com.syvonor.hearing.presenter.BannerPresenter
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.response.GetBannerRequest
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareLastNewFragment
import com.syvonor.hearing.ui.home.fragment.BannerDetailActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.MachineUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentHearCircleBinding
import uni.UNIBC9BF5E.databinding.ViewDotBinding

/**
 * Implements BannerPresenter.BannerCallback so the presenter bound in initData can deliver results
 * to onBannerSuccess.
 */
class HearCircleFragment : BaseFragment(), BannerPresenter.BannerCallback {

    private lateinit var binding: FragmentHearCircleBinding

    // 存储Fragment列表（0:听觉护理, 1:听友问答）
    private lateinit var fragmentList: List<Fragment>
    /**
     * Order must match fragmentList, because TabLayoutMediator looks up a title by page position.
     */
    private val tabTitles = listOf("听觉护理", "听友问答")
    private lateinit var innerViewPager: ViewPager2
    private var bannerPresenter: BannerPresenter? = null
    /**
     * Index of the highlighted child in binding.llcom. onPageSelected reads it to un-highlight the
     * previous dot, and addDotView resets it to 0.
     */
    private var currentSelect = 0

    // 推荐/最新切换状态
    private var isRecommendMode = true  // true: 推荐模式, false: 最新模式

    companion object {
        fun newInstance(type: Int? = null): HearCircleFragment {
            val fragment = HearCircleFragment()
            val args = bundleOf("type" to type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent. The binding is kept so
        // later callbacks can reach the views.
        binding = FragmentHearCircleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner request is sent before the pager exists, but onBannerSuccess only touches
        // banner views, which exist since onCreateView. setupSwitchButtons runs last, after the
        // pager and tabs are set up.
        initData()
        initViewPager()
        innerViewPager = binding.viewPage
        binding.smartScrollCon.setViewPager2(innerViewPager)

        // 设置切换按钮点击事件
        setupSwitchButtons()
    }

    private fun initData() {
        // The presenter is created and bound only once per fragment instance. The banner is still
        // requested again each time the view is created.
        if (bannerPresenter == null) {
            bannerPresenter = BannerPresenter()
            bannerPresenter?.bindView(this)
        }

        // 请求 Banner 数据
        val bannerRequest = GetBannerRequest(1, 8, 31)
        bannerPresenter?.getBanner(bannerRequest)
    }

    override fun onBannerSuccess(data: BannerResponse) {
        // Continues only on an OK status code with a non-empty list; otherwise the banner and dots
        // are left as they are.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() && data.page.list.isNotEmpty()) {
            // 过滤有图片的 Banner
            val bannerList = data.page.list.filter {
                // Items with no media are dropped, because onBindView reads media[0].
                it.media.isNotEmpty()
            }

            if (bannerList.isNotEmpty()) {
                // Dot count equals the filtered size, so carousel positions match dot indices. For
                // example, 5 items with 2 lacking media give 3 dots for positions 0 to 2.
                addDotView(bannerList.size)

                // 配置 Banner 轮播
                binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    // Clears the old dot before highlighting the new one, so only one dot is ever
                    // in the selected style. The cast works because each dot root is an ImageView
                    // (see addDotView).
                    override fun onPageSelected(position: Int) {
                        // 更新指示器状态
                        setDotByState(
                            binding.llcom.getChildAt(currentSelect) as ImageView,
                            false
                        )
                        currentSelect = position
                        setDotByState(
                            binding.llcom.getChildAt(currentSelect) as ImageView,
                            true
                        )
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })

                // 配置 Banner 轮播参数
                binding.banner.apply {
                    // Pages advance automatically every 3000 ms.
                    setLoopTime(3000)
                    setAdapter(
                        object : BannerImageAdapter<BannerResponse.PageBean.ListBean>(bannerList) {
                            override fun onBindView(
                                holder: BannerImageHolder,
                                data: BannerResponse.PageBean.ListBean,
                                position: Int,
                                size: Int
                            ) {
                                // 点击跳转 Banner 详情
                                val imageView = holder.imageView
                                // A tap opens BannerDetailActivity with the bound item under
                                // "ListBean" and the title "文章". bundleOf throws if the item type
                                // cannot be put into a Bundle.
                                imageView.setOnGlobalSingleClickListener {

                                    ActivityUtils.startActivity(
                                        bundleOf("ListBean" to data, "title" to "文章"),
                                        BannerDetailActivity::class.java
                                    )
                                }

                                // 使用 Glide 加载图片
                                Glide.with(holder.itemView)
                                    .load(data.media[0])
                                    .into(holder.imageView)

                            }
                        })

                }
            }
        }
    }

    /**
     * 添加底部小黄点
     */
    private fun addDotView(size: Int) {
        // Removes dots from any earlier response so they don't pile up. Resetting currentSelect to
        // 0 matches the first dot being drawn as selected below.
        binding.llcom.removeAllViews()
        currentSelect = 0
        for (i in 0 until size) {
            val dotBinding = ViewDotBinding.inflate(layoutInflater)
            binding.llcom.addView(dotBinding.root)
            // Only index 0 starts in the selected style.
            setDotByState(dotBinding.root, i == 0)
        }
    }

    /**
     * 设置指示点选中样式
     */
    private fun setDotByState(v: ImageView, state: Boolean = false) {
        // Selected dot: an 11×5 dp shape tinted orange. Unselected: a 5×5 dp gray circle. Both
        // keep a 3 dp end margin so spacing stays even. The cast requires llcom to lay out its
        // children with LinearLayoutCompat params.
        if (state) {
            val layoutParams = v.layoutParams as LinearLayoutCompat.LayoutParams
            layoutParams.width = MachineUtils.dpToPx(11)
            layoutParams.height = MachineUtils.dpToPx(5)
            layoutParams.marginEnd = MachineUtils.dpToPx(3)
            // Reassigning layoutParams is what makes the new size take effect.
            v.layoutParams = layoutParams
            v.setImageResource(R.drawable.ico_shape_63)
            v.imageTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.color_ffff9840))
        } else {
            val layoutParams = v.layoutParams as LinearLayoutCompat.LayoutParams
            layoutParams.width = MachineUtils.dpToPx(5)
            layoutParams.height = MachineUtils.dpToPx(5)
            layoutParams.marginEnd = MachineUtils.dpToPx(3)
            v.layoutParams = layoutParams
            v.setImageResource(R.drawable.bg_circle_gray)
            v.imageTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.color_5E383838))
        }
    }

    /**
     * Index 0 is the care page and index 1 the Q&A page. updateHearSquareFragmentMode and the tab
     * listener depend on this order.
     */
    private fun initFragmentList() {
        // 初始化Fragment列表
        fragmentList = listOf(
            HearCareFragment.newInstance(),  // 听觉护理页
            HearSquareLastNewFragment.newInstance(2)  // 听友问答页（1）
        )
    }

    /**
     * 初始化ViewPager2和TabLayout
     */
    private fun initViewPager() {
        initFragmentList()

        // 适配器设置
        val adapter = FragmentStatePagerAdapter(this, fragmentList)
        // User swiping is left on, so a swipe changes the tab as well.
        binding.viewPage.apply {
            this.adapter = adapter
            isUserInputEnabled = true  // 允许左右滑动
        }

        // TabLayout与ViewPager2关联
        TabLayoutMediator(binding.tabLayout, binding.viewPage) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Tab切换监听，控制按钮组的显隐
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = tab.position
                    // 听友问答（position==1）显示按钮组，听觉护理（position==0）隐藏按钮组
                    binding.switchContainer.visibility = if (position == 1) View.VISIBLE else View.GONE

                    // 当切换到听友问答时，更新Fragment的显示模式
                    if (position == 1) {
                        // Relies on viewPage.currentItem already being 1 here; otherwise
                        // updateHearSquareFragmentMode skips the update.
                        updateHearSquareFragmentMode()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 设置切换按钮点击事件
     */
    private fun setupSwitchButtons() {
        binding.btnRecommond.setOnGlobalSingleClickListener {
            // Tapping the mode that is already active does nothing, so images and fragment
            // refreshes are not repeated.
            if (!isRecommendMode) {
                switchToRecommendMode()
            }
        }

        binding.btnNew.setOnGlobalSingleClickListener {
            if (isRecommendMode) {
                switchToNewMode()
            }
        }
    }

    /**
     * 切换到推荐模式
     */
    private fun switchToRecommendMode() {
        isRecommendMode = true
        // Button images are updated before the fragment is told the new mode; both read
        // isRecommendMode, which is set first.
        updateSwitchButtonState()
        updateHearSquareFragmentMode()
    }

    /**
     * 切换到最新模式
     */
    private fun switchToNewMode() {
        isRecommendMode = false
        updateSwitchButtonState()
        updateHearSquareFragmentMode()
    }

    /**
     * 更新切换按钮状态
     */
    private fun updateSwitchButtonState() {
        if (isRecommendMode) {
            // 推荐模式时：显示最新按钮的背景，显示推荐按钮（无背景）
            binding.buttonBg.setImageResource(R.mipmap.iv_new_bg)
            // A transparent color resource is set as the image so this button shows nothing over
            // buttonBg.
            binding.btnNew.setImageResource(com.qmuiteam.qmui.R.color.qmui_s_transparent)
            binding.btnRecommond.setImageResource(R.mipmap.iv_recommend)
        } else {
            // 最新模式时：显示推荐按钮的背景，显示最新按钮（无背景）
            binding.buttonBg.setImageResource(R.mipmap.iv_recommend_bg)
            binding.btnNew.setImageResource(R.mipmap.iv_new)
            binding.btnRecommond.setImageResource(com.qmuiteam.qmui.R.color.qmui_s_transparent)
        }
    }

    /**
     * 更新HearSquareFragment的显示模式
     */
    private fun updateHearSquareFragmentMode() {
        // 获取听友问答Fragment并更新其显示模式
        val currentItem = binding.viewPage.currentItem
        // getOrNull returns null if currentItem is out of range. The type check then also skips
        // the care page, so only the Q&A fragment receives updateDisplayMode.
        val fragment = fragmentList.getOrNull(currentItem)

        if (fragment is HearSquareLastNewFragment) {
            fragment.updateDisplayMode(isRecommendMode)
        }
    }

    /**
     * 获取ViewPager2
     */
    fun getViewPager2(): ViewPager2 {
        // Returns the same pager that was handed to smartScrollCon in onViewCreated.
        return binding.viewPage
    }
}
