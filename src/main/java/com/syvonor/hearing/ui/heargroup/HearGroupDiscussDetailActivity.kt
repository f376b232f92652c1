/*
 * Shows one discussion topic: it reads the id, topic and type extras, asks a presenter for the
 * topic's details, and fills the header with the title, visit count, discussion count and collect
 * state. Below the header, a pager holds two post-list fragments, with a custom tab strip above
 * it. Collect and cancel requests go through two more presenters, whose success callbacks flip the
 * shared misCollect flag that decides the next tap. The stored detail response and mDiscussNum
 * feed the share texts, and EventBus comment-count events adjust both the matching list row and
 * the header count. initView must read the extras before building the pager, because the fragments
 * are created with the id.
 */
package com.syvonor.hearing.ui.heargroup

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.base.FragmentStatePagerAdapter
import com.syvonor.hearing.event.UpdateDiscussNumEvent
import com.syvonor.hearing.presenter.AddPostCollectionPresenter
import com.syvonor.hearing.presenter.CancelPostCollectionPresenter
import com.syvonor.hearing.presenter.GetDisscussDetailPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.GetDiscussDetailResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.heargroup.hear_square.GETDISSCUSSHOTPOSTLIST
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareLastNewFragment
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareParentFragment
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquarePublishPostActivity
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquareRecommendFragment
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.ViewPagerHelper
import com.syvonor.hearing.util.getLogoBitmap
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.wechat.WeChatShareManager
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHearGroupDiscussDetailBinding
import uni.UNIBC9BF5E.databinding.DialogHearGroupBinding
import uni.UNIBC9BF5E.databinding.TabHearSquareBinding
import kotlin.math.abs

class HearGroupDiscussDetailActivity :
    BaseNewActivity<ActivityHearGroupDiscussDetailBinding>(),
    GetDisscussDetailPresenter.Callback,
    AddPostCollectionPresenter.Callback, CancelPostCollectionPresenter.Callback {

    private var mGetDisscussDetailPresenter: GetDisscussDetailPresenter? = null

    private var misCollect = false
    private var type = 0
    private var userId: String? = null
    private var mAddPostCollectionPresenter: AddPostCollectionPresenter? = null
    private var mCancelPostCollectionPresenter: CancelPostCollectionPresenter? = null
    private var topic: String? = null
    private var id: String? = null
    private var mMoreDialog: DialogShare? = null
    private var isLoad = false

    private var dialogBinding: DialogHearGroupBinding? = null

    override fun getViewBinding(): ActivityHearGroupDiscussDetailBinding =
        ActivityHearGroupDiscussDetailBinding.inflate(layoutInflater)

    /**
     * Called once to set up the screen; it registers for EventBus, which onDestroy undoes.
     * initData runs before initViewPager because initFragmentList passes the id read from the
     * extras to both fragments.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        EventBus.getDefault().register(this)
        initData()
        initViewPager()
        initClick()
        // 添加滚动监听器
        if (type != 1) {
            addScrollChange()
        }
    }

    /**
     * Collapses the header into the title bar: once the app bar has scrolled at least the topic
     * title's height, the bar shows "#topic"; otherwise the bar title is cleared.
     */
    private fun addScrollChange() {
        // The height is only known after layout. The listener removes itself, so it records the
        // height once, on the first layout pass.
        binding.txTopicTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                conTopHeight = binding.txTopicTitle.height
                binding.txTopicTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (conTopHeight == 0) return@OnOffsetChangedListener
            // The offset is negative while scrolling up, so abs is used. For example, with
            // conTopHeight 120, an offset of -130 gives 130 >= 120 and shows "#topic", while -50
            // clears the title.
            if (abs(verticalOffset) >= conTopHeight) {
                Log.d("ConTopState", "con_top已完全隐藏")
                binding.bar.setTitle("#${topic}")
            } else {
                binding.bar.setTitle("")
            }
        })
    }

    /**
     * Height in pixels of the topic title view, written by the layout listener and read by the
     * offset listener; 0 means not measured yet.
     */
    private var conTopHeight = 0

    private fun initClick() {
        // The star button's action depends on misCollect, which changes only when an add or cancel
        // call succeeds. Each presenter is created and bound on first use and then reused.
        binding.lottieAnimationView.setOnGlobalSingleClickListener {
            // The request carries the cached user id and the topic id parsed as an Int, so the id
            // extra must be numeric for this tap to work.
            val request = AddCollectionRequest(loadUserId(), id!!.toInt(), 4, 33)
            if (misCollect) {
                if (null == mCancelPostCollectionPresenter) {
                    mCancelPostCollectionPresenter = CancelPostCollectionPresenter()
                    mCancelPostCollectionPresenter!!.bindView(this)
                }
                mCancelPostCollectionPresenter!!.cancelPostCollection(request)
            } else {
                if (null == mAddPostCollectionPresenter) {
                    mAddPostCollectionPresenter = AddPostCollectionPresenter()
                    mAddPostCollectionPresenter!!.bindView(this)
                }
                mAddPostCollectionPresenter!!.addPostCollection(request)
            }
        }

        binding.mbtn.setOnGlobalSingleClickListener {
            // Type 1 (creative inspiration) goes straight to the publish screen with mode 2. Other
            // types open the two-choice publish dialog instead.
            if (type == 1) {
                HearSquarePublishPostActivity.startHearSquarePublishPostActivity(
                    2,
                    id,
                    topic
                )
            } else {
                showPublisDialog()
            }
        }

        // The left title-bar action closes the screen; the right one opens the share dialog.
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                showMoreDialog()
            }
        })
    }

    /**
     * The share dialog is built once and kept in mMoreDialog, then attached to the decor view each
     * time it is shown. Every handler that acts removes it through dismissDialogShare.
     */
    private fun showMoreDialog() {
        if (mMoreDialog == null) {
            mMoreDialog = DialogShare(
                this,
                2,
                object : DialogShareInterface {
                    override fun informer() {
                        dismissDialogShare()
                    }

                    override fun copyLink() {
                        dismissDialogShare()
                        // The copied link is built from the route and the id extra, not from the
                        // loaded response, so it works before the details arrive.
                        val link = AppRoutes.DISCUSS_DETAIL.withId(id!!)
                        ClipboardUtil.setClipboard(this@HearGroupDiscussDetailActivity, link)
                        ToastUtils.showShort("已复制到剪切板")
                    }

                    override fun sendFriend() {
                        dismissDialogShare()
                        // Sharing to a friend needs the loaded detail response; until
                        // onGetDisscussDetailSuccess stores it, this tap only closes the dialog.
                        response?.let {
                            HearGroupFriendActivity.startHearGroupFriendActivity(
                                ShareRequest(
                                    title = "#${it.title}",
                                    dsc = """听友说话题 | ${mDiscussNum}人在讨论，一起看看吧。""",
                                    linktype = AppRoutes.DISCUSS_DETAIL.linkType,
                                    url = AppRoutes.DISCUSS_DETAIL.withId(it.id.toString()),
                                    null,
                                    null,
                                    false,
                                    false,
                                    null,
                                    it.id.toString(),
                                    ""
                                ),
                                1
                            )
                        }
                    }

                    override fun wxFriend() {
                        shareWx(true)
                        dismissDialogShare()
                    }

                    override fun wxGroup() {
                        shareWx(false)
                        dismissDialogShare()
                    }

                    override fun pullBack() {

                    }

                })
        }
        DecorViewDialogHelper.showCustomDialog(this, mMoreDialog!!)
    }

    /**
     * scene is passed straight to the share manager; true comes from the friend action and false
     * from the group action. Without a loaded response, only a toast is shown.
     */
    private fun shareWx(scene: Boolean) {
        response?.let { response ->
            val url = AppRoutes.DISCUSS_DETAIL.withId(response!!.id.toString())
            WeChatShareManager.shareWebPage(
                url,
                response.title.orEmpty(),
                """听友说话题 | ${mDiscussNum}人在讨论，一起看看吧。""",
                getLogoBitmap(this),
                scene
            )
        } ?: ToastUtils.showShort("话题是空的")
    }

    private fun dismissDialogShare() {
        // Assumes showMoreDialog has already created mMoreDialog; the share callbacks only exist
        // on that dialog, so this holds.
        DecorViewDialogHelper.removeDialog(this, mMoreDialog!!)
    }

    /**
     * Reads the user id from MMKV under "UID" once and caches it in userId. A missing entry yields
     * the default empty string, which is then cached as well.
     */
    private fun loadUserId(): String {
        if (userId == null)
            userId = MMKV.defaultMMKV().getString("UID", "")
        return userId!!
    }

    /**
     * The dialog view is inflated and wired only on first use; later calls reuse the same binding.
     * Both options open the publish screen, with mode 1 for question-and-answer and mode 2 for the
     * square post.
     */
    private fun showPublisDialog() {
        if (dialogBinding == null) {
            dialogBinding = DialogHearGroupBinding.inflate(layoutInflater)

            dialogBinding!!.imgClose.setOnGlobalSingleClickListener {
                dismissPublisDialog()
            }

            dialogBinding!!.conQuestionAnswer.setOnGlobalSingleClickListener {
                HearSquarePublishPostActivity.startHearSquarePublishPostActivity(
                    1,
                    id,
                    topic
                )
            }

            dialogBinding!!.conHearSquare.setOnGlobalSingleClickListener {
                HearSquarePublishPostActivity.startHearSquarePublishPostActivity(
                    2,
                    id,
                    topic
                )
            }
        }

        DecorViewDialogHelper.showCustomDialog(this, dialogBinding!!.root)

        // isLoad records whether the Lottie file has been loaded. The first show loads it from
        // assets, and later shows only replay it, since dismissPublisDialog stops it.
        if (!isLoad) {
            LottieAnimationViewUtil.loadAnimationFromRaw(
                dialogBinding!!.lottieAnimationView1,
                "lottile_animals/publis_share.json"
            )
            isLoad = !isLoad
        } else {
            dialogBinding!!.lottieAnimationView1.playAnimation()
        }
    }

    private fun dismissPublisDialog() {
        // Removes the dialog from the decor view and stops the animation so it does not keep
        // running while hidden. It needs dialogBinding, which only exists after showPublisDialog.
        DecorViewDialogHelper.removeDialog(this, dialogBinding!!.root)
        LottieAnimationViewUtil.stopLottieAnimation(dialogBinding!!.lottieAnimationView1)
    }

    private fun initData() {
        // The extras must be present; getInt returns 0 when "type" is missing, so that case
        // behaves as a plain topic.
        val extras = intent.extras!!
        id = extras.getString("id")
        topic = extras.getString("topic")
        type = extras.getInt("type")
        if (null == mGetDisscussDetailPresenter) {
            mGetDisscussDetailPresenter = GetDisscussDetailPresenter()
            mGetDisscussDetailPresenter!!.bindView(this)
        }
        // The detail request is sent only when an id was passed. Without one, the header keeps its
        // layout defaults and response stays null.
        id?.let { mGetDisscussDetailPresenter!!.getDisscussDetail(BaseRequest(it)) }
        // Type 0 hides the publish button, and type 1 renames the bar and shows it. Any other
        // value leaves the button's visibility as set in the layout.
        when (type) {
            0 -> binding.mbtn.visibility = View.GONE
            1 -> {
                binding.bar.setTitle("创作灵感")
                binding.mbtn.visibility = View.VISIBLE
                binding.mbtn.setOnGlobalSingleClickListener {
                    HearSquarePublishPostActivity.startHearSquarePublishPostActivity(
                        2,
                        id,
                        topic
                    )
                }
            }
        }
    }


    private lateinit var fragmentList: List<Fragment>
    /**
     * List order sets tab order: index 0 is the hot list and index 1 the latest list. The tab
     * titles in initIndicator are picked by index, so reordering here needs a matching change
     * there.
     */
    private fun initFragmentList() {
        fragmentList = listOf(
            HearSquareRecommendFragment.newInstance(GETDISSCUSSHOTPOSTLIST, id),
            HearSquareLastNewFragment.newInstance(
                1,
                id
            )
        )
    }

    private fun initViewPager() {
        initFragmentList()
        // The navigator adapter's getCount reads the lateinit fragmentList, so initFragmentList
        // must run before this.
        initIndicator()

        // 1. 创建适配器
        val adapter = FragmentStatePagerAdapter(this, fragmentList)

        // 2. 设置适配器
        binding.viewPage.adapter = adapter
        binding.viewPage.isUserInputEnabled = true
        // Links the tab strip to the pager so that swiping moves the selected tab.
        ViewPagerHelper.bind(binding.indicator, binding.viewPage)
    }

    private fun initIndicator() {
        val indicator: MagicIndicator = binding.indicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each tab inflates its own binding. The selection callbacks capture that binding,
                // so each tab only restyles its own views.
                val bindings = TabHearSquareBinding.inflate(layoutInflater)
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(bindings.root)

                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // Index 1 is labelled "最新" and every other index "最热". Selected tabs use
                        // the orange colour, and deselected tabs use black.
                        val tabTitle = if (index == 1) "最新" else "最热"
                        bindings.tx.apply {
                            // Only the second tab gets a 34 dp start margin. It is applied in both
                            // states, so the spacing stays the same whichever tab is selected.
                            if (index == 1) {
                                (bindings.tx.layoutParams as ConstraintLayout.LayoutParams).also {
                                    it.marginStart = MachineUtils.dpToPx(34)
                                    bindings.tx.layoutParams = it
                                }
                            }
                            setTextColor(getColor(R.color.color_ffff9840))
                            text = tabTitle
                        }
                        bindings.line.visibility = View.GONE
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        val tabTitle = if (index == 1) "最新" else "最热"
                        bindings.tx.apply {
                            if (index == 1) {
                                (bindings.tx.layoutParams as ConstraintLayout.LayoutParams).also {
                                    it.marginStart = MachineUtils.dpToPx(34)
                                    bindings.tx.layoutParams = it
                                }
                            }
                            setTextColor(getColor(R.color.black))
                            text = tabTitle
                        }
                        bindings.line.visibility = View.GONE
                    }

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

                // A tap jumps straight to the tab's page without a smooth scroll.
                commonPagerTitleView.setOnGlobalSingleClickListener {
                    lifecycleScope.launch {
                        binding.viewPage.setCurrentItem(index, false)
                    }
                }
                return commonPagerTitleView
            }

            // Returning null means no sliding indicator is drawn under the tabs; the text colour
            // alone marks the selected tab.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }
        indicator.navigator = commonNavigator
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDiscussNumEvent(event: UpdateDiscussNumEvent) {
        // The walk over the adapters runs on the main thread, where their lists are used. It
        // stops at the first post whose id matches, so a post listed in both tabs
        // is changed only in the first fragment that holds it.
        launch(Dispatchers.Main) {
            fragmentList.forEach { it ->
                (it as HearSquareParentFragment).getAdapter()?.let {
                    for (i in 0 until it.data.size) {
                        val postId = it.data[i].id
                        if (postId != null && postId == event.postid) {
                            // For example, with isAdd false, a row with commentCount 5 becomes 4,
                            // and the header count goes from 12 to 11, shown as "11讨论". A null
                            // commentCount counts as 0.
                            val operate = if (event.isAdd) 1 else -1
                            it.data[i].commentCount = (it.data[i].commentCount ?: 0) + operate
                            withContext(Dispatchers.Main) {
                                mDiscussNum = mDiscussNum.plus(operate)
                                binding.txDiscussNum.text = "$mDiscussNum"+"讨论"
                                it.notifyItemChanged(i)
                            }
                            // Leaves the whole coroutine, so the header count changes at most once
                            // per event. If no row matches, neither the rows nor mDiscussNum
                            // change.
                            return@launch
                        }
                    }
                }
            }
        }
    }

    /**
     * Header discussion count. It is first set from discussCount in paraseDataToTop, changed by
     * the event handler and updateDiscussNum, and placed in the share descriptions.
     */
    var mDiscussNum = 0
    /**
     * Adds operate, which may be negative, to the count and redraws the label in the same "N讨论"
     * format as the other writers.
     */
    fun updateDiscussNum(operate:Int) {
        mDiscussNum = mDiscussNum.plus(operate)
        binding.txDiscussNum.text = "$mDiscussNum"+"讨论"
    }

    override fun onGetDisscussDetailSuccess(data: BaseResultResponse<GetDiscussDetailResponse>) {
        // Either of the two HTTP status codes counts as success. Any other code shows the server
        // message and leaves the header unchanged.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            paraseDataToTop(data!!.result!!)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Stores the result in response, which the share actions read. Missing counts are shown as 0,
     * and a missing isCollect counts as not collected, which picks the grey background and empty
     * star.
     */
    private fun paraseDataToTop(result: GetDiscussDetailResponse) {
        response = result
        result.title?.let { binding.txTopicTitle.text = "#$it" }
        binding.txVisitNum.text = "${result.readCount ?: 0}"+"浏览"
        mDiscussNum = result.discussCount ?: 0
        binding.txDiscussNum.text = "$mDiscussNum"+"讨论"
        misCollect = result.isCollect ?: false
        val (bgResId, iconResId) = if (misCollect) {
            Pair(R.drawable.bg_circle_yellow, R.drawable.ico_star)
        } else {
            Pair(R.drawable.bg_circle_gray, R.drawable.ico_star_no)
        }

        with(binding.lottieAnimationView) {
            setBackgroundResource(bgResId)
            setImageResource(iconResId)
        }
    }

    private var response: GetDiscussDetailResponse? = null

    /**
     * Unbinds only the presenters that were created and ends the EventBus registration made in
     * initView before the activity is destroyed.
     */
    override fun onDestroy() {
        mGetDisscussDetailPresenter?.unBindView()
        mAddPostCollectionPresenter?.unBindView()
        mCancelPostCollectionPresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onAddPostCollectionSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("收藏成功")
            // Setting misCollect makes the next tap send a cancel request. The yellow background
            // and filled star match what paraseDataToTop picks for a collected topic.
            misCollect = true
            binding.lottieAnimationView.apply {
                setBackgroundResource(R.drawable.bg_circle_yellow)
                setImageResource(R.drawable.ico_star)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onCancelPostCollectionSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort("取消收藏")
            // Clearing misCollect makes the next tap send an add request, and the view returns to
            // the grey, uncollected look.
            misCollect = false
            binding.lottieAnimationView.apply {
                setBackgroundResource(R.drawable.bg_circle_gray)
                setImageResource(R.drawable.ico_star_no)
            }
        } else ToastUtils.showShort(data.msg)
    }

    companion object {
        /**
         * The bundle keys must match the ones initData reads. A null id opens the screen without
         * requesting details, and a null id also breaks the collect tap and copying the link.
         */
        fun startHearGroupDiscussDetailActivity(
            id: String? = null,
            topic: String? = null,
            type: Int = 0//0普通话题1创作灵感
        ) {
            ActivityUtils.startActivity(
                bundleOf(
                    "id" to id,
                    "topic" to topic,
                    "type" to type
                ), HearGroupDiscussDetailActivity::class.java
            )
        }
    }

}
