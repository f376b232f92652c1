/*
 * Runs the first-launch guide as five swipeable pages in a ViewPager2, with a tab strip of dot
 * images above them. initView stores the first-open flag and then builds the pager.
 * initFragmentList fills the shared fragment list, which both the navigator adapter and the pager
 * adapter read, so tabs and pages stay one-to-one. Tapping a tab jumps the pager, and selection
 * changes recolor the dots.
 */
package com.syvonor.hearing.ui.guide

import android.content.Context
import android.content.res.ColorStateList

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.base.FragmentStatePagerAdapter
import com.syvonor.hearing.util.ViewPagerHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityGuideBinding
import uni.UNIBC9BF5E.databinding.TabHearGroupBinding

class GuideActivity : BaseNewActivity<ActivityGuideBinding>() {

    /**
     * Set only by initFragmentList. Reading it before that call throws, so the list must be built
     * before either adapter asks for its count.
     */
    private lateinit var fragmentList: List<Fragment>

    override fun getViewBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    /**
     * The flag is written as soon as the guide opens, no matter how far the user pages through it.
     */
    override fun initView() {
        //设置打开过
        MMKV.defaultMMKV().putBoolean("is_first_open", false)
        initViewPager()
    }

    /**
     * The order matters: the list first, then the indicator and pager adapters that read it, then
     * the binding that links the two views.
     */
    private fun initViewPager() {
        initFragmentList()
        binding.indicator.apply {
            navigator = CommonNavigator(this@GuideActivity).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = fragmentList.size
                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        // Each tab inflates its own binding, and the listeners capture it, so each
                        // dot tints only its own image. This local name hides the activity's
                        // binding, which is why the click handler below qualifies it.
                        val binding = TabHearGroupBinding.inflate(layoutInflater)
                        // The drawable stays fixed; only its tint changes with selection.
                        binding.img.setImageResource(R.drawable.guide_tab_unselect_bg)
                        return CommonPagerTitleView(context).apply {
                            setContentView(binding.root)
                            onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                                override fun onSelected(index: Int, totalCount: Int) {
                                    binding.img.imageTintList = ColorStateList.valueOf(getColor(R.color.color_ffff9840))
                                }

                                override fun onDeselected(index: Int, totalCount: Int) {
                                    binding.img.imageTintList =
                                        ColorStateList.valueOf(getColor(R.color.color_FFFAEAD4))
                                }

                                // Left empty, so dots do not animate during a drag; color changes
                                // only on select and deselect.
                                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                                }

                                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                                }
                            }
                            // Jumps straight to the tapped page without a smooth scroll. The index
                            // is the one this title view was created for.
                            setOnGlobalSingleClickListener {
                                lifecycleScope.launch {
                                    this@GuideActivity.binding.viewPager2.setCurrentItem(index, false)
                                }
                            }
                            // A right padding of 3dp spaces the dots apart.
                            setPadding(0, 0, QMUIDisplayHelper.dp2px(context, 3), 0)
                        }
                    }

                    // No underline indicator is drawn; the selected state is shown only by the dot
                    // tint.
                    override fun getIndicator(context: Context?): IPagerIndicator? {
                        return null
                    }


                }
            }
        }
        binding.viewPager2.apply {
            adapter = FragmentStatePagerAdapter(this@GuideActivity, fragmentList)
            // Swiping stays enabled, so pages can change by swipe as well as by tab tap.
            isUserInputEnabled = true
        }
        ViewPagerHelper.bind(binding.indicator, binding.viewPager2)
    }

    private fun initFragmentList() {
        // List order sets both the page order and the tab order, which places the countdown page
        // last.
        fragmentList = listOf(
            Guide1Fragment.newInstance(),
            Guide2Fragment.newInstance(),
            Guide3Fragment.newInstance(),
            Guide4Fragment.newInstance(),
            Guide5Fragment.newInstance()
        )
    }


}
