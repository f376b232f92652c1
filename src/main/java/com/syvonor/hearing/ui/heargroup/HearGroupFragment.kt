/*
 * Hosts three tab pages in a ViewPager2 driven by a MagicIndicator tab bar, plus a search bar and
 * a publish popup. onViewCreated sizes the status bar spacer and posts initViewPager onto the
 * indicator, so the pages, the tab adapter and the pager–indicator binding are built after the
 * indicator is laid out. It then wires clicks and asks GetDiscussListPresenter for a discussion
 * list, whose first title becomes the search text. A touch helper keeps per-gesture state in the
 * coordinate fields and flags, and uses it to decide whether a horizontal drag goes to page 0's
 * inner pager or to this pager.
 */
package com.syvonor.hearing.ui.heargroup

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewFragment
import com.syvonor.hearing.base.FragmentStatePagerAdapter
import com.syvonor.hearing.event.HearSquareBindViewPager2
import com.syvonor.hearing.presenter.GetDiscussListPresenter
import com.syvonor.hearing.response.GetDiscussListResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.heargroup.enjoy_circle.EnjoyCircleFragment
import com.syvonor.hearing.ui.heargroup.hear_circle.HearCircleFragment
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareFragment
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquarePublishPostActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.ViewPagerHelper
import kotlinx.coroutines.launch
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogHearGroupBinding
import uni.UNIBC9BF5E.databinding.FragmentHearGroupBinding
import uni.UNIBC9BF5E.databinding.TabHearGroupBinding

/**
 * Acts as the presenter's callback; the presenter is bound in onViewCreated and unbound in
 * onDestroyView, which limits it to the time a view exists.
 */
class HearGroupFragment : BaseNewFragment<FragmentHearGroupBinding>(),
    GetDiscussListPresenter.Callback {

    // 系统触摸斜率阈值
    private val touchSlop: Int by lazy {
        // Lazy because requireContext() throws before the fragment is attached; the only reads
        // happen inside touch handling, when a context exists.
        ViewConfiguration.get(requireContext()).scaledTouchSlop
    }

    /**
     * Per-gesture touch state: startX/startY hold the ACTION_DOWN point and lastX the previous
     * handled move's x. All are reset on DOWN, and the three flags are cleared again on UP or
     * CANCEL.
     */
    private var startX = 0f
    private var lastX = 0f
    private var startY = 0f
    private var isDragging = false
    private var isHorizontalScroll = false
    /**
     * Once set, it stays true until the gesture ends, so every later move returns true at once
     * without checking the direction again.
     */
    private var isChildHandling = false

    /**
     * Inflated on the first showPublisDialog and kept afterwards; dismissPublisDialog depends on
     * it being non-null.
     */
    private var dialogBinding: DialogHearGroupBinding? = null
    /**
     * Records whether the Lottie file is already loaded into the popup, so later shows only replay
     * it.
     */
    private var isLoad = false

    /**
     * Null until initViewPager runs; the tab adapter's getCount and the pager adapter both use it
     * with !!, so neither may run before initFragmentList.
     */
    private var fragmentList: List<Fragment>? = null

    /**
     * Held in a field that outlives the view, so a recreated view reuses the same presenter and
     * only binds it again.
     */
    private var mGetDiscussListPresenter: GetDiscussListPresenter? = null


    override fun getViewBinding(): FragmentHearGroupBinding {
        return FragmentHearGroupBinding.inflate(layoutInflater)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        Log.d("HearGroupFragment", "onViewCreated")

        val height = getStatusBarHeight(requireContext())
        Log.d(TAG, "onViewCreated: height=$height")
        // A non-positive height leaves the spacer at its inflated height. requestLayout is needed
        // because changing layoutParams.height alone does not trigger a new measure.
        if (height > 0) {

            binding.statusBarSpace.layoutParams.height = height
            binding.statusBarSpace.requestLayout()
        }

        // Posted so the pager and tabs are built after the indicator is attached and laid out;
        // until this runnable runs, fragmentList is still null.
        binding.indicator.post {
            initViewPager()
        }

        binding.viewPage.setUserInputEnabled(true)
        initClick()

        if (mGetDiscussListPresenter == null) {
            mGetDiscussListPresenter = GetDiscussListPresenter()
        }
        // bindView comes before getDiscussList so the callback target is set before the request
        // starts.
        mGetDiscussListPresenter!!.bindView(this)
        mGetDiscussListPresenter!!.getDiscussList()

    }


    /**
     * 处理父ViewPager的触摸事件
     */
    private fun handleParentViewPagerTouch(ev: MotionEvent): Boolean {
        // Returns true only once the gesture has been handed to page 0's inner pager; DOWN, UP,
        // CANCEL, vertical moves and moves left to this pager all return false.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                lastX = ev.x
                isDragging = false
                isHorizontalScroll = false
                isChildHandling = false
                Log.d("HearGroupFragment", "ACTION_DOWN: 重置滑动状态")
            }

            MotionEvent.ACTION_MOVE -> {
                // 如果子ViewPager2正在处理滑动，父ViewPager2不拦截
                if (isChildHandling) {
                    Log.d("HearGroupFragment", "子ViewPager2正在处理滑动，父View不拦截")
                    return true
                }

                Log.d(TAG, "handleParentViewPagerTouch: ACTION_MOVE isDragging:$isDragging")
                if (!isDragging) {
                    // 第一次移动，判断滑动方向
                    val dx = ev.x - startX
                    val dy = ev.y - startY

                    Log.d(TAG, "handleParentViewPagerTouch: dx:$dx dy:$dy touchSlop:$touchSlop")
                    // Direction is decided once per gesture, from the total displacement since
                    // DOWN, on the first move where either axis passes the slop. Example with
                    // touchSlop 16: dx 20 and dy 5 pass the check, and since 20 > 5 the drag is
                    // horizontal and rightward. With dx 10 and dy 12 it stays undecided, and the
                    // next move is measured from DOWN again.
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        isDragging = true
                        isHorizontalScroll = abs(dx) > abs(dy)
                        Log.d(TAG, "handleParentViewPagerTouch: isHorizontalScroll:$isHorizontalScroll")
                        if (isHorizontalScroll) {
                            Log.d("HearGroupFragment", "开始水平滑动: dx=$dx")

                            // 检查当前ViewPager2的滑动方向和子ViewPager是否到达边界
                            val currentItem = binding.viewPage.getCurrentItem()
                            val isSwipingRight = dx > 0  // 向右滑动
                            
                            // If the inner pager can still move this way, the rest of the gesture
                            // belongs to the child; otherwise the flag stays false and this pager
                            // keeps it.
                            if (shouldLetChildHandleScroll(currentItem, isSwipingRight)) {
                                // 子ViewPager可以继续滑动，让子ViewPager2处理
                                isChildHandling = true
                                Log.d("HearGroupFragment", "让子ViewPager2处理滑动")
                                return true // 拦截，不让父ViewPager2处理
                            } else {
                                // 子ViewPager已经到达边界，让父ViewPager2处理
                                Log.d("HearGroupFragment", "父ViewPager2处理滑动")
                                isChildHandling = false
                                // 保持原始事件，让父ViewPager2处理
                            }
                        } else {
                            Log.d("HearGroupFragment", "垂直滑动，不拦截")
                        }
                    }
                } else if (isDragging && isHorizontalScroll && !isChildHandling) {
                    // 在滑动过程中，如果检测到子ViewPager可以接管滑动，立即切换
                    val dx = ev.x - lastX
                    val currentItem = binding.viewPage.getCurrentItem()
                    val isSwipingRight = dx > 0
                    
                    // Unlike the first decision, dx here is the change since the previous move. A
                    // reversal mid-drag (lastX 300, x 295 gives dx -5, leftward) asks the inner
                    // pager again and can hand it the rest of the gesture.
                    if (shouldLetChildHandleScroll(currentItem, isSwipingRight)) {
                        isChildHandling = true
                        Log.d("HearGroupFragment", "滑动中切换到子ViewPager2处理")
                        return true // 拦截，不让父ViewPager2处理
                    }
                }
                // Reached only when the move stayed with the parent, so lastX always holds the
                // previous move the parent handled.
                lastX = ev.x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Log.d("HearGroupFragment", "滑动结束，重置状态")
                isDragging = false
                isHorizontalScroll = false
                isChildHandling = false
            }
        }
        return false // 让父ViewPager2处理滚动
    }

    /**
     * 判断是否应该让子Fragment处理滑动
     */
    private fun shouldLetChildHandleScroll(currentItem: Int, isSwipingRight: Boolean): Boolean {
        // Page indices follow the order in initFragmentList. Only page 0 can defer to a child, and
        // only when its fragment is found and is a HearSquareFragment; page 1 and every other
        // index return false.
        return when (currentItem) {
            0 -> {
                // HearSquareFragment - 检查子ViewPager的滑动状态
                val currentFragment = getCurrentChildFragment(currentItem)
                if (currentFragment is HearSquareFragment) {
                    currentFragment.canChildViewPagerScroll(isSwipingRight)
                } else {
                    false
                }
            }
            1 -> {
                // HearCircleFragment - 由父ViewPager2处理滑动
                val currentFragment = getCurrentChildFragment(currentItem)
                currentFragment is HearCircleFragment
                false
            }
            else -> false
        }
    }

    /**
     * 按ViewPager2的"f"+位置标签获取对应的子Fragment
     */
    private fun getCurrentChildFragment(currentItem: Int): Fragment? {
        // Looks the page up by "f" plus the position, so page 0 is "f0". This finds the page only
        // if the adapter tags fragments by position and the page has already been added; otherwise
        // it returns null.
        val tag = "f" + currentItem
        return childFragmentManager.findFragmentByTag(tag)
    }

    private fun initClick() {

        binding?.imgAdd?.setOnGlobalSingleClickListener {
            showPublisDialog()
        }

        binding?.txSearch?.setOnGlobalSingleClickListener {
            HearGroupSearchActivity.startHearGroupSearchActivity()
        }

        binding.txSearch.backgroundTintList =
            ColorStateList.valueOf(requireContext().getColor(R.color.color_fff5f5f5))
    }

    /**
     * 显示发布弹窗
     */
    private fun showPublisDialog() {
        // 懒加载创建Dialog布局，避免重复创建
        if (dialogBinding == null) {
            // Listeners are attached only here, once, so repeated shows do not add duplicates.
            dialogBinding = DialogHearGroupBinding.inflate(layoutInflater)
            dialogBinding!!.apply {
                // 关闭按钮点击事件
                imgClose.setOnGlobalSingleClickListener {
                    dismissPublisDialog()
                }

                // 问答入口按钮点击事件
                conQuestionAnswer.setOnGlobalSingleClickListener {
                    dismissPublisDialog()
                    // Both entries open the same publish screen and differ only by the argument: 1
                    // for the question-and-answer entry, 2 for the hear-circle entry.
                    HearSquarePublishPostActivity.startHearSquarePublishPostActivity(1)
                }

                // 听圈入口按钮点击事件
                conHearSquare.setOnGlobalSingleClickListener {
                    dismissPublisDialog()
                    HearSquarePublishPostActivity.startHearSquarePublishPostActivity(2)
                }
            }
        }

        // 显示弹窗
        DecorViewDialogHelper.showCustomDialog(requireActivity(), dialogBinding!!.root)

        // On the first show the animation is loaded from the asset path; later shows call
        // playAnimation on the view that already holds it.
        if (!isLoad) {
            LottieAnimationViewUtil.loadAnimationFromRaw(
                dialogBinding!!.lottieAnimationView1,
                "lottile_animals/publis_share.json"

            )
            isLoad = true
        } else {
            dialogBinding!!.lottieAnimationView1.playAnimation()

        }

    }

    /**
     * 隐藏发布弹窗
     */
    private fun dismissPublisDialog() {
        // Removes the popup root from the activity and stops the animation. The !! holds because
        // this is called only from listeners created together with dialogBinding.
        DecorViewDialogHelper.removeDialog(requireActivity(), dialogBinding!!.root)

        // 停止动画
        LottieAnimationViewUtil.stopLottieAnimation(dialogBinding!!.lottieAnimationView1)


    }

    /**
     * Exposes the outer pager; it reads binding, so it is valid only while the view exists.
     */
    fun getViewPager2(): ViewPager2 {
        return binding.viewPage

    }

    private fun initFragmentList() {
        // Each page is created with its own index. The tab icon switches and
        // shouldLetChildHandleScroll both depend on this order.
        fragmentList = listOf(
            HearSquareFragment.newInstance(0),
            HearCircleFragment.newInstance(1),
            EnjoyCircleFragment.newInstance(2)
        )
    }

    //初始化下方的viewPage2
    private fun initViewPager() {

        initFragmentList()

        // MagicIndicator
        val magicIndicator = binding.indicator

        // 创建CommonNavigator
        val commonNavigator = CommonNavigator(requireContext())
        // With adjust mode on, the tabs split the navigator's width.
        commonNavigator.isAdjustMode = true

        // 设置CommonNavigator的参数
        commonNavigator.apply {
            // 设置是否居中
            isEnablePivotScroll = true
            scrollPivotX = 0.8f
        }

        // 设置指示器和标题的自定义样式
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each tab gets its own binding, which its listener captures, so onSelected and
                // onDeselected swap only that tab's icon. Indices outside 0..2 fall back to the
                // first page's icons.
                val tabHearGroupBinding: TabHearGroupBinding =
                    TabHearGroupBinding.inflate(layoutInflater)
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(tabHearGroupBinding.root)
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {

                        }

                        override fun onSelected(index: Int, totalCount: Int) {

                            when (index) {
                                0 -> {
                                    tabHearGroupBinding.img.setImageResource(R.drawable.tx_hear_square_select)
                                }

                                1 -> {
                                    tabHearGroupBinding.img.setImageResource(R.drawable.tx_hear_circle_select)
                                }

                                2 -> {

                                    tabHearGroupBinding.img.setImageResource(R.drawable.tx_enjoy_circle_select)
                                }

                                else -> {
                                    tabHearGroupBinding.img.setImageResource(R.drawable.tx_hear_square_select)
                                }
                            }

                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            when (index) {
                                0 -> {
                                    tabHearGroupBinding.img.setImageResource(R.drawable.tx_hear_square_unselect)
                                }

                                1 -> {
                                    tabHearGroupBinding.img.setImageResource(R.drawable.tx_hear_circle_unselect)
                                }

                                2 -> {

                                    tabHearGroupBinding.img.setImageResource(R.drawable.tx_enjoy_circle_unselect)
                                }

                                else -> {
                                    tabHearGroupBinding.img.setImageResource(R.drawable.tx_hear_square_unselect)
                                }
                            }
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                // Tapping a tab jumps straight to its page without the swipe animation.
                commonPagerTitleView.setOnGlobalSingleClickListener {
                    lifecycleScope.launch {
                        binding.viewPage.setCurrentItem(index, false)
                    }

                }
                return commonPagerTitleView
            }

            // Returning null means no indicator shape is drawn; selection shows only through the
            // icon swap.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getCount(): Int {
                return fragmentList!!.size
            }


        }
        magicIndicator.navigator = commonNavigator


        // 创建ViewPager适配器
        val adapter = FragmentStatePagerAdapter(this, fragmentList!!)
        binding.viewPage.adapter = adapter
        binding.viewPage.setUserInputEnabled(true)
// 绑定MagicIndicator与ViewPager
        ViewPagerHelper.bind(binding.indicator, binding.viewPage)

        // Posted after the adapter and the indicator binding are set, so subscribers get the event
        // once the outer pager has its pages.
        EventBus.getDefault().post(HearSquareBindViewPager2(true))

    }


    override fun onDestroyView() {
        // Unbinds before the view is destroyed; the presenter object stays for the next view.
        mGetDiscussListPresenter?.unBindView()

        Log.d("HearGroupFragment", "onDestroyView")
        super.onDestroyView()
    }

    override fun onGetDiscussListSuccess(data: BaseResultResponse<List<GetDiscussListResponse>>) {
        // Either of two success codes counts as success. The first item's title then becomes the
        // search bar text, and an empty list leaves it unchanged. Any other code shows the server
        // message as a short toast.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.result.firstOrNull()?.let { binding.txSearch.setText(it.title) }


        } else {
            ToastUtils.showShort(data.msg)

        }
    }
}
