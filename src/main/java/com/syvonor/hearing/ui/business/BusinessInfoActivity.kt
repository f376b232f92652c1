/*
 * Shows a business's details as two swipeable pages under a custom tab strip, with a title bar
 * whose right button saves the first page. onCreate pads the root for system bars, calls the cache
 * helper, sets the save label and then builds the tabs and the pager. One fragment list is shared
 * by the tab adapter, the pager adapter and the save handler, so it must be built before any of
 * them runs. The save button is shown only while the first page is selected.
 */
package com.syvonor.hearing.ui.business

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.FragmentStatePagerAdapter
import com.syvonor.hearing.ui.business.detailinfo.BusinessInfoEnterInfoFragment
import com.syvonor.hearing.ui.business.detailinfo.BusinessInfoManagerFragment
import com.syvonor.hearing.util.DataCacheUtils
import com.syvonor.hearing.util.ViewPagerHelper

import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityBusinessInfoBinding

class BusinessInfoActivity : AppCompatActivity() {
    lateinit var binding: ActivityBusinessInfoBinding

    /**
     * Tab labels indexed by page position; getTitleView reads index 0 to fragmentList.size - 1, so
     * this array needs at least as many entries as the fragment list.
     */
    private val tabTitles = arrayOf("信息管理", "入驻资料")

    /**
     * Assigned in initFragmentList at the start of initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentList: List<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityBusinessInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the view with id main by the system bar insets, which enableEdgeToEdge would
        // otherwise let content draw under, and returns the insets unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Runs before initView; the value returned by getApplyInfo is not kept here.
        initData()

        setRightString(getString(R.string.save))
        initView()
    }

    /**
     * Converts pixel width to dp by dividing by density, e.g. 1080 px at density 3.0 gives 360 dp.
     */
    fun getScreenWidthInDp(context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        val widthPx = displayMetrics.widthPixels
        val density = displayMetrics.density
        return widthPx / density
    }

    private fun setRightString(string: String) {
        binding.bar.rightView.text = string
    }

    private fun initView() {
        initFragmentList()
        val indicator = binding.indicator
        val navigator = CommonNavigator(this)
        // With adjustMode off, each tab keeps its wrapped width and the strip can scroll instead
        // of splitting its width evenly.
        navigator.adjustMode = false
        navigator.isEnablePivotScroll = true
        navigator.scrollPivotX = 0.8f
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Inflated with no parent; the title view receives it below through
                // setContentView.
                val view = LayoutInflater.from(context).inflate(R.layout.tab_business_info, null, false)
                val img = view.findViewById<ImageView>(R.id.img)
                val tx = view.findViewById<TextView>(R.id.tx)
                tx.text = tabTitles[index]
                (tx.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    marginStart = if (index == 0) 0 else navigator.resources.getDimensionPixelSize(
                        cn.garnotia.commonsize.R.dimen.normal_56dp)
                } ?: run {
                    tx.layoutParams = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginStart =
                            if (index == 0) 0 else navigator.resources.getDimensionPixelSize(
                                cn.garnotia.commonsize.R.dimen.normal_56dp)
                    }
                }
                val titleView = CommonPagerTitleView(context)
                titleView.setContentView(view)
                titleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Selected tab shows dark bold text and its image; onDeselected restores grey
                    // normal text and sets the image to GONE so it takes no space. onEnter and
                    // onLeave are empty, so the style switches at once rather than blending during
                    // a swipe.
                    override fun onSelected(index: Int, totalCount: Int) {
                        tx.setTextColor(getColor(R.color.color_383838))
                        tx.setTypeface(null, Typeface.BOLD)
                        img.visibility = View.VISIBLE

                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tx.setTextColor(getColor(R.color.color_808080))
                        tx.setTypeface(null, Typeface.NORMAL)
                        img.visibility = View.GONE
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {

                    }
                })
                // Jumps to the tapped page without smooth scrolling; the coroutine in
                // lifecycleScope runs on the main thread and is cancelled once the activity is
                // destroyed.
                titleView.setOnGlobalSingleClickListener {
                    lifecycleScope.launch {
                        binding.viewPage.setCurrentItem(index, false)
                    }
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                }
                // No indicator line is drawn under the tabs
                return null
            }
        }
        indicator.navigator = navigator
        val fragmentPagerAdapter = FragmentStatePagerAdapter(this, fragmentList)
        binding.viewPage.adapter = fragmentPagerAdapter
        binding.viewPage.isUserInputEnabled = true
        ViewPagerHelper.bind(binding.indicator, binding.viewPage)

        // The save button is visible only on position 0 and hidden on position 1, the entry-info
        // page.
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.bar.rightView.visibility = if (position == 0) View.VISIBLE else View.GONE
            }
        })
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onRightClick(titleBar: TitleBar) {
                //保存
                (fragmentList[0] as BusinessInfoManagerFragment).saveData()
            }

            override fun onLeftClick(titleBar: TitleBar?) {
                // The left button closes the activity.
                this@BusinessInfoActivity.finish()
            }

        })
    }

    private fun initData() {
        DataCacheUtils().getApplyInfo()

    }

    private fun initFragmentList() {
        // List order defines both the tab order and the page order, and onRightClick depends on
        // the first entry.
        fragmentList = listOf(
            BusinessInfoManagerFragment(),
            BusinessInfoEnterInfoFragment()
        )
    }

}
