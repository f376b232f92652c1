/*
 * Shows a screen with a horizontal strip of followed users' avatars above a two-page ViewPager2
 * with custom tab titles. onViewCreated builds the pager and its tab navigator, hands the pager to
 * smartScrollCon for nested scrolling, then sets up the avatar list. Whenever the fragment resumes
 * while visible, it asks MyFollowPresenter for the current user's follows, and onMyFollowSuccess
 * fills the avatar strip with at most 15 of them. canChildViewPagerScroll lets outside code ask
 * whether the inner pager still has a page in a given direction. EventBus registration and the
 * presenter binding are both released in onDestroy.
 */
package com.syvonor.hearing.ui.heargroup.hear_square

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MainActivity
import com.syvonor.hearing.adapter.HearSquareTopPictureAdapter
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.base.FragmentStatePagerAdapter
import com.syvonor.hearing.event.HearSquareBindViewPager2
import com.syvonor.hearing.itemdecoration.FirstRowLeftSpacingItemDecoration
import com.syvonor.hearing.presenter.MyFollowPresenter
import com.syvonor.hearing.request.MyFollowRequest
import com.syvonor.hearing.response.MyFollowResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.ViewPagerHelper
import com.tencent.mmkv.MMKV
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentHearSquareBinding
import uni.UNIBC9BF5E.databinding.TabHearSquareBinding

/**
 * 听圈广场
 */
class HearSquareFragment : BaseFragment(), MyFollowPresenter.Callback {

    /**
     * Created in initTopPictureRecyclerView; it is nullable, so a follow-list result that arrives
     * before then is dropped by the safe calls in onMyFollowSuccess.
     */
    private var mHearSquareTopPictureAdapter: HearSquareTopPictureAdapter? = null

    /**
     * Same ViewPager2 as binding.viewPage, assigned in onViewCreated before initViewPager uses it;
     * canChildViewPagerScroll checks isInitialized because outside code can call it before that.
     */
    private lateinit var innerViewPager: ViewPager2

    /**
     * Filled by initFragmentList; its size sets both the tab count and the pages given to the
     * adapter, so it must be filled before the navigator is used.
     */
    private lateinit var fragmentList: List<Fragment>

    /**
     * Set in onCreateView; getViewPager2 and every other binding read throw
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var binding: FragmentHearSquareBinding

    /**
     * Created lazily by the first initData and bound to this fragment as its callback; onDestroy
     * unbinds it.
     */
    private var mMyFollowPresenter: MyFollowPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHearSquareBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered guard prevents EventBus from throwing on a second register if
        // onViewCreated runs again for the same instance, since unregistering only happens in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        val viewPage = binding.viewPage


        // 监听子ViewPager的触摸，阻止父容器拦截
        viewPage.setOnTouchListener { v, event ->
            Log.d("HearSquareFragment", "子ViewPager2触摸: action=${event.action}")
            // The view's own touch handling runs inside the listener, and its result becomes the
            // listener's return value, so what the pager actually did decides consumption.
            val consumed = v.onTouchEvent(event)

            // 当子ViewPager消费了MOVE事件时，阻止父容器拦截
            if (event.action == MotionEvent.ACTION_MOVE && consumed) {
                // Once the pager has consumed a move, the parent is told not to intercept, so a
                // horizontal drag stays with this pager instead of going to an enclosing scrolling
                // container.
                viewPage.parent?.requestDisallowInterceptTouchEvent(true)
            }

            // 在UP或CANCEL时恢复
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // Hands interception back to the parent when the gesture ends or is cancelled.
                viewPage.parent?.requestDisallowInterceptTouchEvent(false)
            }

            consumed
        }

        // 初始化成员变量
        innerViewPager = viewPage
        // Must come after innerViewPager is assigned, because initViewPager sets the adapter on it
        // and the tab click handlers call setCurrentItem on it.
        initViewPager()

        // Runs after initViewPager, so its adapter check logs the adapter that was just set.
        addViewPager2Debug()

        //关联嵌套滑动处理
        binding.smartScrollCon.setViewPager2(innerViewPager)

        initTopPictureRecyclerView()

        // Opens the follow-user post screen with no uid or username, unlike the avatar click,
        // which passes both.
        binding.txAll.setOnGlobalSingleClickListener {
            HearSquareFollowUserPostActivity.startHearSquareFollowUserPostActivity()
        }

    }

    /**
     * Attaches logging only: the page-change callback logs selections, scroll state and offsets,
     * and the touch listener logs down, move and up actions.
     */
    private fun addViewPager2Debug(){
        // 使用回调监听器监控子ViewPager2状态
        innerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.d("HearSquareFragment", "✅ 子ViewPager2页面切换: $position")
            }
            override fun onPageScrollStateChanged(state: Int) {
                val stateStr = when(state) {
                    ViewPager2.SCROLL_STATE_IDLE -> "🟢 静止"
                    ViewPager2.SCROLL_STATE_DRAGGING -> "🔴 拖动中"
                    ViewPager2.SCROLL_STATE_SETTLING -> "🟡 自动滚动"
                    else -> "⚫ 未知"
                }
                Log.d("HearSquareFragment", "子ViewPager2状态: $stateStr")
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Log.d("HearSquareFragment", "子ViewPager2滚动中: position=$position, offset=$positionOffset, pixels=$positionOffsetPixels")
            }
        })

        // 检查isUserInputEnabled和adapter
        Log.d("HearSquareFragment", "子ViewPager2属性: isUserInputEnabled=${innerViewPager.isUserInputEnabled}, adapter=${innerViewPager.adapter != null}")

        // 监听ViewPager2的触摸事件
        innerViewPager.setOnTouchListener { v, event ->
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Log.d("HearSquareFragment", "子ViewPager2收到: ACTION_DOWN")
                }
                MotionEvent.ACTION_MOVE -> {
                    Log.d("HearSquareFragment", "子ViewPager2收到: ACTION_MOVE")
                }
                MotionEvent.ACTION_UP -> {
                    Log.d("HearSquareFragment", "子ViewPager2收到: ACTION_UP")
                }
            }
            // Returning false leaves each event unconsumed, so logging never changes touch
            // behaviour.
            false
        }
    }

    /**
     * 检查子ViewPager2是否可以继续滑动
     */
    fun canChildViewPagerScroll(toRight: Boolean): Boolean {
        // 安全检查：确保innerViewPager已初始化
        if (!::innerViewPager.isInitialized) {
            Log.d("HearSquareFragment", "innerViewPager未初始化")
            return false  // 如果ViewPager未初始化，不联动父ViewPager
        }

        // With no adapter there are no pages, so, as in the uninitialized case, it reports false.
        val adapter = innerViewPager.adapter
        if (adapter == null) {
            Log.d("HearSquareFragment", "adapter为空")
            return false
        }

        val currentItem = innerViewPager.currentItem

        // toRight true asks about moving back a page, possible when not on page 0; toRight false
        // asks about moving forward, possible when not on the last page. With 2 pages at page 0,
        // toRight=false gives 0 < 1, so true, and toRight=true gives false; at page 1 the answers
        // swap.
        val canScroll = if (toRight) {
            // 向右滑动时，检查是否在第一页
            currentItem > 0
        } else {
            // 向左滑动时，检查是否在最后一页
            currentItem < adapter.itemCount - 1
        }

        Log.d("HearSquareFragment", "canChildViewPagerScroll: toRight=$toRight, currentItem=$currentItem, itemCount=${adapter.itemCount}, canScroll=$canScroll")
        return canScroll
    }

    override fun onResume() {
        super.onResume()
        Log.d(getTAG(), "onResume")
        // Loads only when the fragment is shown; every such resume requests the follow list again,
        // so the avatar strip refreshes on each return to this screen.
        if (isVisible) {
            initData()
        }
    }

    private fun initTopPictureRecyclerView() {

        val recyclerView = binding.recyclerView

        // The cast requires the layout to give this RecyclerView a LinearLayoutManager; any other
        // manager, or none, throws here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // 11dp spacing for the avatars, converted to pixels before being passed on.
        RecyclerViewUtil.addSpace(recyclerView, layoutManager, MachineUtils.dpToPx(11))

        // Clicking an avatar opens the follow-user post screen for that entry's uid and username.
        mHearSquareTopPictureAdapter =
            HearSquareTopPictureAdapter(requireContext()) { responseBean -> //头像点击事件
                HearSquareFollowUserPostActivity.startHearSquareFollowUserPostActivity(
                    responseBean.uid,
                    responseBean.username
                )
            }

        // Adds an 18dp start inset for the first row, on top of the 11dp spacing above.
        recyclerView.addItemDecoration(
            FirstRowLeftSpacingItemDecoration(
                MachineUtils.dpToPx(
                    18
                )
            )
        )

        recyclerView.adapter = mHearSquareTopPictureAdapter

    }

    private fun initData() {


        // The presenter is created and bound once per fragment instance, so later resumes reuse
        // it.
        if (mMyFollowPresenter == null) {
            mMyFollowPresenter = MyFollowPresenter()
            mMyFollowPresenter?.bindView(this)
        }
        // With no stored "UID" string, no request is sent and the avatar strip keeps whatever it
        // last showed.
        val uid = MMKV.defaultMMKV().getString("UID", null)
        uid?.let {
            mMyFollowPresenter?.myFollow(MyFollowRequest(it))
        }

    }

    private fun initFragmentList() {
        // List order sets the page index: HearSquareRecommendFragment is page 0 and
        // HearSquareLastNewFragment is page 1, matching the titles getTitleView assigns by index.
        fragmentList = listOf(
            HearSquareRecommendFragment.newInstance(),
            HearSquareLastNewFragment.newInstance()
        )
    }

    private fun initViewPager() {

        // Must run first, because getCount and the adapter both read fragmentList.
        initFragmentList()

        val indicator = binding.indicator

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {

                // A fresh tab layout is inflated for each title view, and the listener below
                // captures that binding, so each tab updates only its own text and line.
                val bindingItem = TabHearSquareBinding.inflate(layoutInflater)

                val commonPagerTitleView = CommonPagerTitleView(context)

                // load custom layout
                commonPagerTitleView.setContentView(bindingItem.root)

                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        val tx = bindingItem.tx
                        val line = bindingItem.line
                        // Titles come from the index, not from fragmentList: index 1 shows 最新, and
                        // 0 or any other index shows 推荐.
                        val title = when (index) {
                            0 -> {
                                "推荐"
                            }

                            1 -> {
                                "最新"
                            }

                            else -> {
                                "推荐"
                            }
                        }
                        // Only the second tab gets a 34dp start margin; the cast requires tx to
                        // sit in a ConstraintLayout.
                        if (index == 1) {
                            val layoutParams = tx.layoutParams
                            val constraintLayoutParams =
                                layoutParams as ConstraintLayout.LayoutParams
                            constraintLayoutParams.marginStart =
                                MachineUtils.dpToPx(
                                    34
                                )
                            tx.layoutParams = constraintLayoutParams
                        }
                        // Selected tab: highlight colour, and its line is shown.
                        tx.setTextColor(requireContext().getColor(R.color.color_ff476bad))
                        tx.text = title
                        line.visibility = View.VISIBLE
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        val tx = bindingItem.tx
                        val line = bindingItem.line
                        val title = when (index) {
                            0 -> {
                                "推荐"
                            }

                            1 -> {
                                "最新"
                            }

                            else -> {
                                "推荐"
                            }
                        }
                        // The same margin is set on deselection, so the second tab keeps its
                        // offset whichever callback runs first.
                        if (index == 1) {
                            val layoutParams = tx.layoutParams
                            val constraintLayoutParams =
                                layoutParams as ConstraintLayout.LayoutParams
                            constraintLayoutParams.marginStart =
                                MachineUtils.dpToPx(
                                    34
                                )
                            tx.layoutParams = constraintLayoutParams
                        }
                        // Deselected tab: black text, and the line is removed from layout with
                        // GONE.
                        tx.setTextColor(requireContext().getColor(R.color.black))
                        tx.text = title
                        line.visibility = View.GONE
                    }

                    // Swipe progress is ignored; tabs change look only through onSelected and
                    // onDeselected.
                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }
                })

                commonPagerTitleView.setOnClickListener {
                    // Passing false jumps straight to the page with no smooth-scroll animation.
                    innerViewPager.setCurrentItem(index, false)
                }

                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is drawn; each tab's own line view marks the selection.
                return null
            }
        }
        indicator.navigator = commonNavigator
        Log.d(getTAG(), "SmartScrollContainer: fragmentList:${fragmentList.size}")
        // The adapter gets this fragment as host and the same list whose size the navigator
        // reports.
        val adapter = FragmentStatePagerAdapter(this, fragmentList)
        innerViewPager.adapter = adapter
        innerViewPager.isUserInputEnabled = true
        ViewPagerHelper.bind(indicator, innerViewPager)
        Log.d(getTAG(), "initViewPager: adapter:${innerViewPager.adapter != null}")
    }

    override fun onDestroy() {
        // Paired with bindView in initData and with the EventBus register in onViewCreated.
        mMyFollowPresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread whichever thread posts the event; it only records in
     * parentViewPager2Ok that the event arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindingParentViewPager2(event: HearSquareBindViewPager2) {
        parentViewPager2Ok = true
    }

    /**
     * Returns the same pager as innerViewPager; valid only after onCreateView.
     */
    fun getViewPager2(): ViewPager2 {
        return binding.viewPage
    }

    private var parentViewPager2Ok: Boolean = false
    private var currentViewPager2Ok: Boolean = false
    private fun bindingParentViewPager2() {
        if (parentViewPager2Ok && currentViewPager2Ok) {
            val hostActivity = activity
            if (hostActivity is MainActivity) {
            }
        }
    }

    override fun onMyFollowSuccess(data: BaseResultResponse<List<MyFollowResponse>>) {
        // Either of the two HttpStatus codes counts as success; any other code shows the response
        // msg as a short toast.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val followList = data.result
            followList?.let {
                // Caps the avatar strip at 15. A result of 6 entries is shown in full, and one of
                // 20 shows only the first 15. A null result leaves the strip unchanged.
                if (it.size < 15) {
                    val fromJson: List<MyFollowResponse> = Gson().fromJson(
                        debugData,
                        object : TypeToken<List<MyFollowResponse?>?>() {}.type
                    )
                    mHearSquareTopPictureAdapter?.setNewData(followList)
                } else {
                    mHearSquareTopPictureAdapter?.setNewData(it.take(15))
                }
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private val debugData =
        "[{\"uid\":294,\"avatar\":\"https://images.example/20250815/7983a6eb9da74e7886fe804186b23cbf.jpg\",\"hasNotReadNewPost\":false,\"bothFollow\":true}," +
                "{\"uid\":67,\"avatar\":\"https://images.example/20250116/9466b938e3984fbe942fbf738340ebcd.jpg\",\"hasNotReadNewPost\":false,\"bothFollow\":false}," +
                "{\"uid\":373,\"avatar\":\"https://images.example/20241115/87a9570ac0fc4c048c9947b75935b92e.png\",\"hasNotReadNewPost\":false,\"bothFollow\":true}," +
                "{\"uid\":126,\"avatar\":\"https://images.example/20241115/87a9570ac0fc4c048c9947b75935b92e.png\",\"hasNotReadNewPost\":false,\"bothFollow\":false}," +
                "{\"uid\":212,\"avatar\":\"https://images.example/20250308/c191e00e4ec34291b4697c133d4c41a7.jpeg\",\"hasNotReadNewPost\":false,\"bothFollow\":false}," +
                "{\"uid\":68,\"avatar\":\"https://images.example/20241016/0e2d7dbec3ea4b4f9091a96a4f35b060.jpg\",\"hasNotReadNewPost\":false,\"bothFollow\":false}]\n"

    companion object {
        /**
         * Stores type under the "type" argument key; with the default, the stored value is null.
         */
        fun newInstance(type: Int? = null) =
            HearSquareFragment().apply {
                arguments = bundleOf(
                    "type" to type
                )
            }
    }

}
