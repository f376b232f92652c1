/*
 * Runs the hearing practice screen: a vertical list of parts grouped into stages, a side drawer,
 * and a header with energy, crystals, coins and a streak. Each resume asks the view models for the
 * current stage, energy and coin data, and the observers in addObserves redraw from the answers.
 * The adapter list is always prevStageParts followed by currStageParts. Pull-to-refresh prepends
 * the stage before the oldest one loaded, tracked in currStageId. Tapping a cell opens one of
 * three popups anchored to it, and a shared activity event sets isShowPop so the next
 * current-stage load scrolls to the first open part and opens its start popup.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.MainActivity
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.adapter.HearPracticeTierAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.response.Part
import com.syvonor.hearing.ui.hearhelper.HearRecordActivity
import com.syvonor.hearing.ui.hearhelper.heart.HeartActivity
import com.syvonor.hearing.ui.my.friend.ScanActivity
import com.syvonor.hearing.ui.my.friend.SearchFriendActivity
import com.syvonor.hearing.ui.my.setting.SettingActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.ad.OnRewardAdListener
import com.syvonor.hearing.util.ad.RewardAdHelper
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.text.withSize
import com.syvonor.hearing.util.time.CurrentTimeUtil
import com.syvonor.hearing.util.record_voice.AudioUtil
import com.syvonor.hearing.util.xunfei_speech.ContextAwareTranscriptionManager
import com.syvonor.hearing.util.xunfei_speech.MSCRealTimeTranscription
import com.syvonor.hearing.view.dialog.DialogHearPracticeReview
import com.syvonor.hearing.view.dialog.DialogHearPracticeStart
import com.syvonor.hearing.view.dialog.DialogHearPracticeStartInterface
import com.syvonor.hearing.view.dialog.DialogHearPracticeWhite
import com.syvonor.hearing.view.dialog.DialogVoiceToText
import com.syvonor.hearing.view.dialog.DialogVoiceToTextInterface
import com.syvonor.hearing.viewmodel.MessageViewModel
import com.syvonor.hearing.viewmodel.SharedTaskViewModel
import com.syvonor.hearing.viewmodel.BooleanData
import com.syvonor.hearing.viewmodel.VoiceToTextViewModel
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeTaskViewModel
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeTierViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHearPracticeBinding
import uni.UNIBC9BF5E.databinding.ItemHearPracticeTierBottomBinding
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The host activity must be MainActivity: the drawer callbacks and the avatar and name taps cast
 * requireActivity() to it.
 */
class HearPracticeFragment : BaseFragment() {
    companion object {

        /**
         * PREFS_NAME and KEY_LAST_UPDATE are used only when the latest quote is saved.
         * KEY_FIRST_ITEM is the key for the fragment argument, the prefs entry and the
         * HeartActivity intent extra, so all three places share one name.
         */
        private const val PREFS_NAME = "HeartActivityPrefs"
        private const val KEY_FIRST_ITEM = "first_soul_entity"
        private const val KEY_LAST_UPDATE = "last_update_time"
        /**
         * Puts the optional entity into the bundle as JSON under KEY_FIRST_ITEM. With null the
         * bundle stays empty, and firstSoulEntity stays null until the curation list observer sets
         * it.
         */
        fun newInstance(firstItem: SoulEntity? = null): HearPracticeFragment {
            val fragment = HearPracticeFragment()
            val args = Bundle()
            firstItem?.let {
                args.putString(KEY_FIRST_ITEM, Gson().toJson(it))
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * _binding is set in onCreateView and cleared in onDestroyView. binding throws outside that
     * window, so any delayed post or callback that touches views must run while the view exists.
     */
    private var _binding: ActivityHearPracticeBinding? = null
    /**
     * Scoped to the fragment. It is public because the listener and collector helpers reach it
     * through the fragment parameter they receive.
     */
    val mHearPracticeTierModel: HearPracticeTierViewModel by viewModels()
    private val taskViewModel: HearPracticeTaskViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()
    /**
     * Scoped to the activity, so other screens in the same activity can emit showPopupEvent and
     * this fragment collects it.
     */
    private val sharedViewModel: SharedTaskViewModel by activityViewModels()
    /**
     * Grows at the front: each earlier stage that loads is inserted at index 0, so the oldest
     * stage comes first.
     */
    private val prevStageParts = mutableListOf<Part>() // 前一阶段
    /**
     * Replaced as a whole on every current-stage response, so repeated reloads never duplicate
     * rows.
     */
    private val currStageParts = mutableListOf<Part>() // 当前阶段
    private val binding get() = _binding!!
    private var firstSoulEntity: SoulEntity? = null
    private var mDialogHearPracticeStart: DialogHearPracticeStart? = null
    private var mDialogHearPracticeReview: DialogHearPracticeReview? = null
    private var mDialogHearPracticeWhite: DialogHearPracticeWhite? = null

    /**
     * Read from UserInfoManager once, on first use, and kept for the life of this fragment
     * instance.
     */
    private val userId by lazy { UserInfoManager.getUserId() }
    /**
     * Id of the earliest stage whose parts are loaded. It is null until the first current-stage
     * response, and it is what getPrevData asks the stage before of.
     */
    private var currStageId: String? = null

    //当前电量
    private var currentElectric = 0

    // 控制弹窗显示的标志
    var isShowPop: Boolean = false

    //语音上传相关变量
    internal val model: VoiceToTextViewModel by viewModels()
    /**
     * Recording length written into the hearing record. uploadVoiceData sets it from the merge
     * result or from countTime, and the upload observer reads it afterwards.
     */
    internal var duration = "00:00"
    /**
     * URL of the uploaded audio, taken from the upload response's msg.
     */
    internal var url: String? = null
    //语音上传相关变量结束
    //语音识别相关变量
    internal var mDialogVoiceToText: DialogVoiceToText? = null
    //语音识别相关变量结束

    val mHearPracticeTierAdapter: HearPracticeTierAdapter by lazy {
        // Each part's cell has a row of slots identified by bottomIds. The slot at item.position
        // is the treasure box, and every other slot maps to an entry of item.plates.
        HearPracticeTierAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                val tierAdapter = adapter as HearPracticeTierAdapter
                // getGroupIndex turns the tapped child view id into its slot index within the row.
                val groupIndex = tierAdapter.getGroupIndex(view.id)
                val item = tierAdapter.getItem(position)
                // 点击的是宝箱位置
                if (groupIndex == item.position) {
                    val targetView = adapter.getViewByPosition(position, tierAdapter.bottomIds[groupIndex])
                    if (!item.isOpen) {
                        // While the current plate has not passed the box and the part is not in
                        // state 2, the box shows the grey waiting popup. Otherwise an unopened box
                        // goes to the open-crystal-box screen with its crystal count and part id.
                        if (item.currPlate <= item.position && item.state != 2) {
                            targetView?.let {
                                showDialogHearPracticeWhite(item, it, isBox = true)
                            }
                        } else {
                            HearPracticeOpenCrystalBoxActivity.startHearPracticeOpenCrystalBoxActivity(
                                item.crystalNum,
                                item.id
                            )
                        }
                    }
                    return@setOnItemChildClickListener
                }
                // 宝箱之后的位置需要减去宝箱占用的一格
                val dataIndex = if (groupIndex < item.position) groupIndex else groupIndex - 1
                // Plate state 0 opens the grey popup, 1 the start popup and 2 the review popup. A
                // missing plate or any other state does nothing.
                when (item.plates?.get(dataIndex)?.state) {
                    0 -> {
                        adapter.getViewByPosition(position, tierAdapter.bottomIds[groupIndex])?.let {
                            showDialogHearPracticeWhite(item, it, dataIndex)
                        }
                    }

                    1 -> {
                        adapter.getViewByPosition(position, tierAdapter.bottomIds[groupIndex])?.let {
                            showDialogHearPracticeStart(item, it)
                        }
                    }

                    2 -> {
                        adapter.getViewByPosition(position, tierAdapter.bottomIds[groupIndex])?.let {
                            showDialogHearPracticeReview(item, it, dataIndex)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the framework adds the returned root to the container.
        _binding = ActivityHearPracticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are parsed before the click listeners exist, so a quote passed in is ready
        // before the card can be tapped. The observers use viewLifecycleOwner, which only exists
        // after onCreateView.
        parseArguments()
        initDrawerLayout()
        initUI()
        addObserves()
        handleBackPress()
        // The spacer keeps its layout height unless the reported status bar height is positive.
        val height = getStatusBarHeight(requireContext())
        Log.d(TAG, "onViewCreated: height=$height")
        if (height > 0) {
            binding.statusBarSpace.layoutParams.height = height
            binding.statusBarSpace.requestLayout()
        }
        // Collection runs only while the view is at least started, and it stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sharedViewModel.showPopupEvent.collect(popupEventCollector(this@HearPracticeFragment))
        }
    }

    /**
     * Does nothing while currStageId is null. The answer arrives in the getPrevUnitDataData
     * observer, which moves currStageId one stage back.
     */
    private fun getPrevData() {
        currStageId?.let { currentId ->
            mHearPracticeTierModel.getPrevUnitData(currentId)
        }
    }

    // 处理物理返回按钮
    private fun handleBackPress() {
        // While the drawer is open, back closes it. Otherwise the callback disables itself and
        // calls the activity's back handling so the default behaviour runs. This code does not
        // enable it again for the current view.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    // 如果抽屉打开，关闭抽屉
                    closeDrawer()
                } else {
                    // 否则执行默认的返回操作
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, callback
        )
    }

    /**
     * Refetches energy, coins and the current stage each time the fragment resumes, for example
     * after returning from a practice or ad screen, so the observers redraw with fresh values.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: 启动结束")
        getUserInfoData()
        initData()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Restores the quote entity passed through newInstance. With no arguments or no key,
     * firstSoulEntity keeps its current value.
     */
    private fun parseArguments() {
        arguments?.let { bundle ->
            bundle.getString(KEY_FIRST_ITEM)?.let { json ->
                firstSoulEntity = Gson().fromJson(json, SoulEntity::class.java)
            }
        }
    }

    /*
    获取用户信息
     */
    private fun getUserInfoData() {
        // Without a stored user id nothing is requested. getEnergyInfo feeds the energy, crystal
        // and streak observer, and getTaskUserInfo feeds the coin balance.
        userId?.let {
            mHearPracticeTierModel.getEnergyInfo(it)
            taskViewModel.getTaskUserInfo(it.toInt())
        }
    }

    private fun addObserves() {
        //音频上传成功数据
        model.uploadAudioData.observe(viewLifecycleOwner) {
            if (!it.msg.isNullOrEmpty()) {
                url = it.msg
                val recordId = CurrentTimeUtil.currentDateAndTimestampString()
                val content = Gson().toJson(mDialogVoiceToText!!.datas)
                val savetime = CurrentTimeUtil.currentDate()
                model.addHearingRecord(recordId, content, savetime, url!!, duration)
            } else {
                showBottomToastShort("音频文件提交成功，没有返回地址")
                dismissLoadingDialog()
            }
        }
        //添加听力记录
        model.addHearingRecordData.observe(viewLifecycleOwner) {
            // Values 1 and 2 are reset to 0 with postValue. That reset runs this observer again
            // with 0, which matches neither case and only dismisses the loading dialog once more.
            when (it) {
                1 -> {
                    model.addHearingRecordData.postValue(0)
                }
                2 -> {
                    model.addHearingRecordData.postValue(0)
                }
            }
            dismissLoadingDialog()
        }

        // Stops the pull-to-refresh spinner when the view model signals it, for example when a
        // stage request ends without data.
        mHearPracticeTierModel.closeRefreshData.observe(viewLifecycleOwner) {
            if (it.state) {
                binding.smartRefreshLayout.finishRefresh()
            }
        }

        // Tags each earlier part with its stage weight so the header shows the right stage while
        // scrolling. Moving currStageId to this stage makes the next pull-down go one stage
        // further back. addedCount lets refreshAdapterData keep the visible rows still.
        mHearPracticeTierModel.getPrevUnitDataData.observe(viewLifecycleOwner) {
            // When parts is null the observer returns before finishRefresh, so the spinner is left
            // to closeRefreshData.
            val parts = it.parts ?: return@observe
            Log.d(TAG, "addObserves: " + it.weight)
            currStageId = it.id.toString()
            parts.forEach { part ->
                part.parentWeight = it.weight
            }
            val addedCount = parts.size
            prevStageParts.addAll(0, parts)
            refreshAdapterData(addedCount)
            if (it.weight == 1) {
                // 已是第一阶段，关闭下拉刷新
                binding.smartRefreshLayout.setEnableRefresh(false)
            }
            binding.smartRefreshLayout.finishRefresh()
        }

        // 订阅当前阶段数据
        mHearPracticeTierModel.getCurrentTierData.observe(viewLifecycleOwner) { currentEntity ->
            val parts = currentEntity.parts ?: return@observe
            // True only while no stage has been recorded yet. Later reloads, from onResume or
            // popup events, leave the header where scrolling put it.
            val isFirstLoad = currStageId == null
            // Once earlier stages have been prepended, currStageId points at the oldest of them
            // and must not be reset. A reset would make the next pull-down fetch a stage that is
            // already shown.
            if (prevStageParts.isEmpty()) currStageId = currentEntity.id.toString() // 现在 id 是 currStageId
            if (currentEntity.weight == 1) {
                // 已是第一阶段，关闭下拉刷新
                binding.smartRefreshLayout.setEnableRefresh(false)
            }
            // Only the current stage is replaced; prevStageParts is left as it is.
            currStageParts.clear()
            parts.forEach { part ->
                part.parentWeight = currentEntity.weight
            }
            currStageParts.addAll(parts)
            refreshAdapterData(0)
            // indexOfFirst gives -1 when no part has state 1, and coerceAtLeast turns that into 0,
            // the first part. pos is the adapter index after the earlier stages: with 5 earlier
            // parts and the first open part at 2, pos is 7.
            var firstUnStartedIndex = parts.indexOfFirst { it.state == 1 }

            firstUnStartedIndex = firstUnStartedIndex.coerceAtLeast(0)
            val pos = firstUnStartedIndex + prevStageParts.size

            // The header is set from the open part only on the first load; afterwards the scroll
            // listener keeps it current.
            if (isFirstLoad && firstUnStartedIndex in parts.indices) {
                refreshTop(parts[firstUnStartedIndex], currentEntity.weight)
            }
            // The footer is rebuilt for the current stage's weight on every response.
            updateFooterLogic(currentEntity.weight)
            //执行滑动操作
            val isFirst = mHearPracticeTierAdapter.data.size <= parts.size
            if (isShowPop || isFirst) {
                // Posted so the scroll and the popup run after setList has been laid out.
                binding.recyclerView.post {
                    val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.scrollToPositionWithOffset(pos, 0)

                    if (isShowPop) {
                        handlePopDialogLogic(pos)
                        isShowPop = false // 执行完逻辑重置标志
                    }
                }
            }
        }

        // 订阅能量数据
        mHearPracticeTierModel.getEnergyInfoData.observe(viewLifecycleOwner) {
            // A null energy falls back to 25 for the header battery icon and count. initEnergyView
            // reads the raw value and skips its energy section when it is null.
            binding.tvDiamondNum.text = "x${it.crystalBalance}"

            currentElectric = it.energy ?: 25
            showCurrentElectric()
            initEnergyView()

            binding.tvFireCount.text = "${it.longestStreak}"
            changeFireState(it.checkInToday)
        }
        // Receives the server's answer to recoverAd, which is called after a rewarded ad.
        mHearPracticeTierModel.recoverAdData.observe(viewLifecycleOwner) {
            recoverAdObserver(it)
        }
        // A null response or a null balance shows "0".
        taskViewModel.getGetTaskUserInfoData().observe(viewLifecycleOwner) {
            binding.txGoldValue.text = it?.listeningCoinBalance?.toString() ?: "0"

        }
        // Takes the first entry of the list, shows it on the quote card, stores it in prefs and
        // keeps it for the next tap on the card.
        mHearPracticeTierModel.getCurationListData.observe(viewLifecycleOwner) { response ->
            val entity = response[0]
            saveFirstItemToPrefs(entity)
            binding.txTip1.text = entity.content
            binding.txTip2.text = "-" + entity.author + "-"
            firstSoulEntity = entity

        }
    }

    // 处理弹窗逻辑的公共方法
    private fun handlePopDialogLogic(absoluteIndex: Int) {
        // Both header panels are hidden so they do not cover the popup that follows.
        binding.conEnergy.visibility = View.GONE
        binding.conDiamond.visibility = View.GONE

        binding.recyclerView.post {
            val partData = mHearPracticeTierAdapter.getItemOrNull(absoluteIndex) ?: return@post
            // currPlate - 1 is used as the plate index and then shifted past the box slot. With
            // the box at position 2, currPlate 2 gives slot 1 and currPlate 3 gives slot 3. The
            // result is clamped to the range of bottomIds.
            val diffIndex = partData.currPlate - 1
            val childIndex = if (diffIndex < partData.position) {
                partData.currPlate - 1
            } else {
                partData.currPlate
            }.coerceAtLeast(0).coerceAtMost(mHearPracticeTierAdapter.bottomIds.size - 1)

            val viewId = mHearPracticeTierAdapter.bottomIds[childIndex]
            val targetView = mHearPracticeTierAdapter.getViewByPosition(absoluteIndex, viewId)

            if (targetView != null) {
                showDialogHearPracticeStart(partData, targetView)
            } else {
                // 如果第一次没找到（可能是正在加载），延迟重试一次
                binding.recyclerView.postDelayed({
                    mHearPracticeTierAdapter.getViewByPosition(absoluteIndex, viewId)?.let {
                        showDialogHearPracticeStart(partData, it)
                    }
                }, 100)
            }
        }
    }

    /**
     * Any previous footer is removed first, so only one "next stage" footer exists. Its label uses
     * weight + 1: weight 3 shows 第四阶段.
     */
    private fun updateFooterLogic(weight: Int) {
        val bDiding =
            ItemHearPracticeTierBottomBinding.inflate(layoutInflater)
        bDiding.txNext.text = "第${intToChinese(weight + 1)}阶段"
        mHearPracticeTierAdapter.removeAllFooterView()
        mHearPracticeTierAdapter.addFooterView(bDiding.root)
    }

    private var savedScrollPosition: Int = RecyclerView.NO_POSITION
    private var savedScrollOffset: Int = 0

    // 记录第一个可见项的位置和偏移
    private fun beforeRefresh() {
        // Stores the first visible row and its top offset in savedScrollPosition and
        // savedScrollOffset.
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.let {
            // 获取第一个可见的item位置
            savedScrollPosition = it.findFirstVisibleItemPosition()

            // 获取该Item在屏幕中的偏移量（用于精确恢复）
            val firstVisibleView = it.findViewByPosition(savedScrollPosition)
            firstVisibleView?.let { view ->
                savedScrollOffset = view.top
            }
        }
    }

    /*
    进行数据刷新
     */
    private fun refreshAdapterData(prependCount: Int = 0) {
        // Always rebuilds the full list as earlier stages followed by the current stage. Returns
        // early if the layout manager is not the LinearLayoutManager set in initUI.
        val layoutManager =
            binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val combinedList = mutableListOf<Part>()
        combinedList.addAll(prevStageParts)
        combinedList.addAll(currStageParts)
        // Prepending pushes every visible row down by prependCount positions, so the list is
        // scrolled to the same row at its new index. Example: row 0 at top -40 with 6 new rows
        // becomes row 6 at -40, and the screen does not move.
        if (prependCount > 0) {
            // 1. 记录当前具体的偏移量
            val oldFirstPos = layoutManager.findFirstVisibleItemPosition()
            val oldFirstView = layoutManager.findViewByPosition(oldFirstPos)
            val oldTop = oldFirstView?.top ?: 0

            // 2. 立即停止 RecyclerView 当前可能正在进行的滚动
            binding.recyclerView.stopScroll()

            // 3. 设置数据
            mHearPracticeTierAdapter.setList(combinedList)

            // 4. 滚动到“旧的第一项索引 + 新增加的数量”，保持原有内容位置不变
            layoutManager.scrollToPositionWithOffset(oldFirstPos + prependCount, oldTop)
        } else {
            if (binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                mHearPracticeTierAdapter.setList(combinedList)
            } else {
                mHearPracticeTierAdapter.setList(combinedList)
            }
        }
    }

    // 保存第一条数据到SharedPreferences
    private fun saveFirstItemToPrefs(firstItem: SoulEntity) {
        // Any exception, such as the fragment having no activity when requireActivity runs, is
        // logged and ignored. apply writes the prefs in the background.
        try {
            val sharedPrefs = requireActivity().getSharedPreferences(
                PREFS_NAME,
                Context.MODE_PRIVATE
            )
            val editor = sharedPrefs.edit()
            val json = Gson().toJson(firstItem)

            editor.putString(KEY_FIRST_ITEM, json)
            // 记录更新时间
            editor.putLong(KEY_LAST_UPDATE, System.currentTimeMillis())
            editor.apply()

            Log.d("HearHelperFragment", "成功保存第一条数据到SharedPreferences")
        } catch (e: Exception) {
            Log.e("HearHelperFragment", "保存数据失败: ${e.message}")
        }
    }

    private fun initData() {
        // The response arrives in the getCurrentTierData observer.
        mHearPracticeTierModel.getCurrentTier()
    }

    private fun initDrawerLayout() {
        // 设置打开/关闭抽屉的按钮点击事件
        binding.btnSlide.setOnClickListener {
            toggleDrawer()
        }
        // A tap on the main content closes the open drawer.
        binding.root.findViewById<View>(R.id.main_content_container)?.setOnGlobalSingleClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
        // The avatar and user name are read from cached user info once for each view creation.
        UserInfoManager.getAvatar()?.apply {
            Glide.with(this@HearPracticeFragment).load(this).into(binding.imgAvatar)
        }
        UserInfoManager.getUserInfo()?.let {
            it.result?.username?.let {
                binding.tvName.text = it.toString()
            }
        }

        // 添加抽屉状态监听
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // 抽屉滑动时的回调
            }

            // The host's bottom bar is hidden while the drawer is fully open and shown again when
            // it fully closes.
            override fun onDrawerOpened(drawerView: View) {
                // 抽屉完全打开时的回调
                (requireActivity() as MainActivity).changeBottomViewState(false)

            }

            override fun onDrawerClosed(drawerView: View) {
                // 抽屉完全关闭时的回调
                (requireActivity() as MainActivity).changeBottomViewState(true)
            }

            override fun onDrawerStateChanged(newState: Int) {
                // 抽屉状态改变时的回调
            }
        })
        initDrawClick()

    }

    private fun initDrawClick() {
        binding.startView.setOnGlobalSingleClickListener {
            onStartViewClick(it)
        }
        binding.btnAddFriend.setOnGlobalSingleClickListener {
            startActivity(Intent(requireContext(), SearchFriendActivity::class.java))
        }
        // Switches the host to its "my" tab and shows the bottom bar right away. onDrawerClosed
        // shows it again when the close animation ends.
        binding.imgAvatar.setOnGlobalSingleClickListener {
            (requireActivity() as MainActivity).run {
                gotoMyFragment()
                changeBottomViewState(true)
            }

            closeDrawer()
        }
        binding.tvName.setOnGlobalSingleClickListener { (requireActivity() as MainActivity).gotoMyFragment() }
        binding.txGoldValue.setOnGlobalSingleClickListener {
            onTxGoldClick(it)
        }
        binding.linearSoul.setOnGlobalSingleClickListener {
            // Requires firstSoulEntity to be set, either from the arguments or from the curation
            // list. Otherwise nothing is opened. The list is requested again afterwards using the
            // viewed ids so the card can show another entry.
            firstSoulEntity?.let { startHeartActivityWithFirstItem(it) }
            mHearPracticeTierModel.getCurationList(UserInfoManager.getViewedIds())
        }
        binding.btnScan.setOnGlobalSingleClickListener {
            val intent = Intent(requireActivity(), ScanActivity::class.java)
            startActivityForResult(intent, 10000)
        }
        binding.btnCustomer.setOnGlobalSingleClickListener {
            messageViewModel.sendMessage("1", type = 0)
        }
        binding.btnSetting.setOnGlobalSingleClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        binding.txVoiceChangeText.setOnGlobalSingleClickListener {
            //显示语音转写
            showDialogVoiceToText()
        }
        binding.btnTime.setOnGlobalSingleClickListener {
            onBtnTimeClick(it)
        }

    }

    /**
     * New speech and context managers are placed on the application object each time, replacing
     * any earlier ones. The dialog is then shown on the activity's decor view. On close it is
     * removed, and the upload is skipped when no transcript lines were captured.
     */
    private fun showDialogVoiceToText() {
        // 1. 初始化语音识别管理器
        MyApplication.instance.speechManager = MSCRealTimeTranscription(requireActivity())

        // 获取两个Manager的引用
        val speechManager = MyApplication.instance.speechManager
        MyApplication.instance.contextManager = ContextAwareTranscriptionManager(speechManager)
        mDialogVoiceToText = DialogVoiceToText(
            requireActivity() as BaseActivity,
            model,
            object : DialogVoiceToTextInterface {
                override fun closeDialog() {
                    if (mDialogVoiceToText == null) {
                        return
                    }
                    /*
                    处理数据保存，并上传
                     */
                    mDialogVoiceToText?.apply {
                        // The paths are copied into a new list and the time read before the dialog
                        // is removed, so the upload works from a fixed snapshot.
                        var filePathList = ArrayList(filePaths)
                        var time = countTime
                        DecorViewDialogHelper.removeDialog(
                            requireActivity(),
                            mDialogVoiceToText!!
                        )
                        if (mDialogVoiceToText!!.datas.size == 0) {
                            return
                        }
                        // Dismissed by the upload or record observers once the server answers.
                        showLoadingDialog("数据上传中...")
                        // Merging and uploading run on Dispatchers.IO so file work stays off the
                        // main thread.
                        launch(Dispatchers.IO) {
                            uploadVoiceData(filePathList, time)
                        }
                    }

                }

            })

        DecorViewDialogHelper.showCustomDialog(requireActivity(), mDialogVoiceToText!!)
    }

    /**
     * Passes the entity as JSON under KEY_FIRST_ITEM. If building or starting that intent throws,
     * HeartActivity is opened without the extra.
     */
    private fun startHeartActivityWithFirstItem(firstItem: SoulEntity
    ) {
        try {
            val intent =
                Intent(requireActivity(), HeartActivity::class.java)
            intent.putExtra(KEY_FIRST_ITEM, Gson().toJson(firstItem))
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("HearHelperFragment", "启动Activity失败: ${e.message}")
            // 只有在完全失败时才使用普通启动
            ActivityUtils.startActivity(requireActivity(), HeartActivity::class.java)
        }
    }

    private fun initUI() {
        // Requests the curation list so the quote card fills in on first display.
        mHearPracticeTierModel.getCurationList(UserInfoManager.getViewedIds())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mHearPracticeTierAdapter
        // 滑动监听
        binding.recyclerView.addOnScrollListener(
            recyclerScrollListener(
                binding.recyclerView,
                this
            )
        )
        // The streak button is hidden outside debug builds, but its click handler is still
        // attached.
        if (!isDebug(requireContext())) {
            binding.iconFireContainer.visibility = View.INVISIBLE
        }
        binding.iconFireContainer.setOnGlobalSingleClickListener {
            onIconFireClick(it)
        }
        // The diamond and battery buttons each toggle their own panel and hide the other, so these
        // buttons never leave both open. emptyView and emptyView1 close the panels when tapped.
        binding.iconDiamondContainer.setOnGlobalSingleClickListener {
            binding.conEnergy.visibility = View.GONE

            binding.conDiamond.visibility =
                if (binding.conDiamond.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.iconBatteryContainer.setOnGlobalSingleClickListener {
            binding.conDiamond.visibility = View.GONE
            binding.conEnergy.visibility =
                if (binding.conEnergy.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.emptyView.setOnGlobalSingleClickListener { binding.conEnergy.visibility = View.GONE }
        binding.emptyView1.setOnGlobalSingleClickListener { binding.conDiamond.visibility = View.GONE }
        binding.conEnergy.setOnGlobalSingleClickListener { onConEnergyClick(it) }
        // Pull-down loads the previous stage; the stage observers or closeRefreshData end the
        // spinner.
        binding.smartRefreshLayout.let { refreshLayout ->


            // 1. 设置头部的文字
            binding.myHeaderView.REFRESH_HEADER_DOWN_TO_TRFRESH = "下拉获取前一阶段的数据"
            binding.myHeaderView.REFRESH_HEADER_RELEASE = "释放立即获取"

            // 2. 功能开关
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(false) // 只使用下拉刷新，关闭上拉加载
            // 3. 监听
            refreshLayout.setOnRefreshListener {
                getPrevData()
            }
        }
    }

    private fun changeFireState(checkInToday: Boolean) {
        // 今天签到了，显示火焰
        if (checkInToday) {
            // 1. 设置图标
            binding.imgFire.setImageResource(R.drawable.icon_fire)
            // 2. 设置字体颜色
            binding.tvFireCount.setTextColor(requireContext().getColor(R.color.color_ffff9840))
        } else {
            // 还没有签到， 显示死火
            // 1. 设置图标
            binding.imgFire.setImageResource(R.drawable.icon_fire_no)
            // 2. 设置字体颜色
            binding.tvFireCount.setTextColor(requireContext().getColor(R.color.color_FFCCCCCC))
        }
    }

    private fun initEnergyView() {
        // Reads the latest value straight from the LiveData, so it does nothing before the first
        // energy response.
        val info = mHearPracticeTierModel.getEnergyInfoData.value ?: return
        info.millisToFull?.let {
            // A non-zero value shows the countdown: 5,400,000 ms reads 1小时30分钟后回满. A null
            // millisToFull leaves the label as it was.
            val millicseconds = it.toInt()
            if (millicseconds != 0) {
                binding.txEnergyTime.visibility = View.VISIBLE
                binding.txEnergyTime.text = "${formatMillis(millicseconds.toLong())}后回满"
            } else {
                binding.txEnergyTime.visibility = View.GONE
            }
        }
        // 设置电池电量
        info.energy?.let {
            binding.linearProgress.setProgress(it)
            // The count is shown as current/max, for example "12/25" when maxEnergy is 25.
            binding.tvProgress.text = "$it/${info.maxEnergy}"
            // 1. 根据电量设置电池图标
            showElectricDetail(binding.imgEnergyState)

            // 判断电池电量是否已经满了
            if (it == info.maxEnergy) {
                // 设置对应的图片
                binding.imgBatteryAdState.setImageResource(R.drawable.ic_electric_quantity_25_gray)
                // 设置文字颜色为灰色
                binding.txWatchAd.setTextColor(requireContext().getColor(R.color.color_FFD1C7C7))
                // The watch-ad listener is replaced on every call, so the button always matches
                // the latest energy value.
                binding.txWatchAd.setOnGlobalSingleClickListener {
                    onWatchAdDisabledClick(it)
                }
            } else {
                // 能量不满，点击弹出激励广告，奖励能量 25
                binding.imgBatteryAdState.setImageResource(R.drawable.ic_electric_quantity_25)
                binding.txWatchAd.setTextColor(requireContext().getColor(R.color.color_FFFC1ED0))

                binding.txWatchAd.setOnGlobalSingleClickListener {
                    // The loading dialog is closed by rewardAdListener once the ad shows or fails.
                    showLoadingDialog("广告加载中...")
                    RewardAdHelper.show(
                        act = requireActivity(),
                        rewardName = "能量",
                        rewardAmount = 25,
                        listener = rewardAdListener(this@HearPracticeFragment)
                    )
                }
            }
        }
    }

    // 辅助函数：毫秒转 x小时x分钟
    private fun formatMillis(ms: Long): String {
        // Seconds are dropped and hours do not wrap at 24: 90,061,000 ms gives 25小时1分钟.
        val hours = TimeUnit.MILLISECONDS.toHours(ms)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(ms) % 60
        return String.format("%d小时%d分钟", hours, minutes)
    }

    // --- 显示练习开始按钮的弹窗 ---
    private fun showDialogHearPracticeStart(part: Part, targetView: View) {
        // goToPractice opens the loading screen in practice mode for the nextUnitId of the part's
        // first plate in state 1. With no such plate, or a null id, it only shows a toast and the
        // popup stays open.
        mDialogHearPracticeStart = DialogHearPracticeStart(
            requireActivity(), part, targetView,
            object : DialogHearPracticeStartInterface {
                override fun closeDialog() {
                    DecorViewDialogHelper.removeDialog(
                        requireActivity(),
                        mDialogHearPracticeStart!!
                    )
                }

                override fun goToPractice() {
                    // 1. 获取第一个 state 为 1 的 Plate
                    val firstPlate = part.plates?.firstOrNull { it.state == 1 }
                    // 2. 获取其 nextUnitId (如果不存在则为 null)
                    val nextUnitId = firstPlate?.nextUnitId
                    nextUnitId?.let {
                        // isReview is set on the loading activity's class before each launch,
                        // replacing the mode left by the previous launch.
                        HearPracticeLoadingActivity.isReview = false
                        // 3. 启动页面
                        HearPracticeLoadingActivity.startHearPracticeLoadingActivity(it.toString())
                        // 4. 关闭弹窗
                        closeDialog()
                    } ?: run {
                        // 5. 处理没有可练习题目的情况
                        Toaster.show("暂无题目，请等待更新")
                    }
                }
            }
        )

        DecorViewDialogHelper.showCustomDialog(requireActivity(), mDialogHearPracticeStart!!)
    }

    // --- 显示开始复习的弹窗 ---
    private fun showDialogHearPracticeReview(part: Part, targetView: View, dataIndex: Int) {
        mDialogHearPracticeReview = DialogHearPracticeReview(
            requireActivity(), dataIndex, part, targetView,
            object : DialogHearPracticeStartInterface {
                override fun closeDialog() {
                    DecorViewDialogHelper.removeDialog(
                        requireActivity(),
                        mDialogHearPracticeReview!!
                    )
                }

                override fun goToPractice() {
                    // Uses the tapped plate's own id, not a next-unit id, and starts the loading
                    // screen in review mode.
                    val firstPlateId = part.plates!![dataIndex].id
                    HearPracticeLoadingActivity.isReview = true
                    HearPracticeLoadingActivity.startHearPracticeLoadingActivity(firstPlateId.toString())
                    closeDialog()
                }
            }
        )

        DecorViewDialogHelper.showCustomDialog(requireActivity(), mDialogHearPracticeReview!!)
    }

    // --- 显示灰色的等待弹窗 ---
    private fun showDialogHearPracticeWhite(
        part: Part,
        targetView: View,
        dataIndex: Int = 0,
        isBox: Boolean = false
    ) {
        // Only informs the user: goToPractice does nothing, and the popup is closed through
        // closeDialog.
        mDialogHearPracticeWhite = DialogHearPracticeWhite(
            requireActivity(),
            part, isBox, dataIndex, targetView,
            object : DialogHearPracticeStartInterface {
                override fun closeDialog() {
                    DecorViewDialogHelper.removeDialog(
                        requireActivity(),
                        mDialogHearPracticeWhite!!
                    )
                }

                override fun goToPractice() {

                }
            }
        )

        DecorViewDialogHelper.showCustomDialog(requireActivity(), mDialogHearPracticeWhite!!)
    }

    private fun loadRewardAd() {
        TTAdSdk.getAdManager().createAdNative(requireActivity())
            .loadRewardVideoAd(
                AdSlot.Builder()
                    .setCodeId(Constant.MEDIATION_REWARD_CODE_ID)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setUserID(UserInfoManager.getUserId()) // 用户id,必传参数
                    .setMediationAdSlot(
                        MediationAdSlot.Builder()
                            .setMuted(true) // 设置广告是否静音 ， 默认有声音
                            .setExtraObject("rewardAmount", "25")
                            .setExtraObject("rewardName", "能量")
                            .build()
                    )
                    .build(),
                object : TTAdNative.RewardVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    }

                    override fun onRewardVideoCached() {

                    }

                    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                        ad?.showRewardVideoAd(requireActivity())
                    }
                })
    }

    private fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else {
            openDrawer()
        }
    }

    private fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun showCurrentElectric() {
        // The header battery icon and count both come from currentElectric, which the energy
        // observer sets.
        binding.imgBattery.let { showElectricDetail(it) }
        binding.tvBatteryCount.text = currentElectric.toString()

    }

    private fun showElectricDetail(imgBattery: ImageView) {

        // Thresholds: 25 or more shows the full icon, 6 to 24 the middle one, 1 to 5 the low one,
        // and 0 or below the empty one. For example, 10 picks the 5_25 icon.
        imgBattery.setImageResource(
            when {
                currentElectric >= 25 -> R.drawable.ico_electric_quantity_25
                currentElectric in 6..24 -> R.drawable.ico_electric_quantity_5_25
                currentElectric in 1..5 -> R.drawable.ico_electric_quantity_0_5
                else -> R.drawable.ico_electric_quantity_0
            }
        )
    }

    /**
     * Builds a two-line header. The first line has the stage and part numbers in Chinese numerals,
     * with the part number in 14dp. The second line has the part name in 20dp. It is called on the
     * first load and from the scroll listener with each part's parentWeight.
     */
    internal fun refreshTop(
        part: Part,
        parentWeight: Int
    ) {
        binding.txPartName.text =
            SpannableStringBuilder().apply {
                append(SpannableString("第${intToChinese(parentWeight)}阶段  "))
                append(
                    SpannableString("第${intToChinese(part.weight)}部分").withSize(
                        MachineUtils.dpToPx(
                            14
                        ), true
                    )
                )
                append("\n")
                append(SpannableString(part.name).withSize(MachineUtils.dpToPx(20), true))
            }
        changeTopColors(part.themeColor)
    }

    /**
     * Matches the theme string exactly and is case-sensitive. Any other value gets the same
     * colours as the green entry. The first colour tints view1, the second tints view2, and the
     * third fills viewLine.
     */
    private fun changeTopColors(themeColor: String) {
        val triple = when (themeColor) {
            "#FFC559" -> {
                Triple(
                    R.color.color_FFFFC559,
                    R.color.color_FFE09636,
                    R.color.color_FFE09636
                )
            }

            "#FF73B4" -> {
                Triple(
                    R.color.color_FFFF73B4,
                    R.color.color_FFC72E75,
                    R.color.color_FFC72E75
                )
            }

            "#AF8CFF" -> {
                Triple(
                    R.color.color_FFAF8CFF,
                    R.color.color_FF6C39E3,
                    R.color.color_FF6C39E3
                )
            }

            "#93D9BC" -> {
                Triple(
                    R.color.color_FF93D9BC,
                    R.color.color_FF5E8575,
                    R.color.color_FF5E8575
                )
            }

            "#74F2A5" -> {  // 绿色
                Triple(
                    R.color.color_FF74F2A5,
                    R.color.color_FF3EC974,
                    R.color.color_FF3EC974
                )
            }

            "#59E0F7" -> {  // 蓝色
                Triple(
                    R.color.color_FF59E0F7,
                    R.color.color_FF0093AD,
                    R.color.color_FF02A5C2
                )
            }

            "#FF9840" -> {  // 橙色
                Triple(
                    R.color.color_FFFF9840,
                    R.color.color_FFB05200,
                    R.color.color_FFB05200
                )
            }

            else -> {
                Triple(
                    R.color.color_FF74F2A5,
                    R.color.color_FF3EC974,
                    R.color.color_FF3EC974
                )
            }
        }
        binding.apply {
            view1.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(triple.first))
            view2.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(triple.second))
            viewLine.setBackgroundColor(requireContext().getColor(triple.third))
        }
    }

    /**
     * Examples: 7 gives 七, 15 gives 十五, 40 gives 四十, 42 gives 四十二, and 120 gives "120". Below 10,
     * num is used as an array index, so it must not be negative.
     */
    private fun intToChinese(num: Int): String {
        val chineseNumbers = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        return when {
            // 0-9
            num < 10 -> chineseNumbers[num]
            // 10-19
            num < 20 -> if (num == 10) "十" else "十" + chineseNumbers[num % 10]
            // 20-99
            num < 100 -> {
                val tens = num / 10
                val ones = num % 10
                if (ones == 0) chineseNumbers[tens] + "十"
                else chineseNumbers[tens] + "十" + chineseNumbers[ones]
            }
            // 超过99直接返回数字
            else -> num.toString()
        }
    }

    // 抽屉里的签到入口
    private fun onStartViewClick(view: View) {
        HearPracticeCheckInActivity.startHearPracticeCheckInActivity()
    }

    // 听币 → 任务中心
    private fun onTxGoldClick(view: View) {
        HearPracticeTaskCenterActivity.startHearPracticeTaskCenter()
    }

    // 轻听记录
    private fun onBtnTimeClick(view: View) {
        HearRecordActivity.startHearRecordActivity()
    }

    // 火焰 → 签到
    private fun onIconFireClick(view: View) {
        HearPracticeCheckInActivity.startHearPracticeCheckInActivity()
    }

    // Taps on the energy panel itself are swallowed so they do not close it.
    private fun onConEnergyClick(view: View) = ChangeBtnStateViewAction(view)

    // Energy is full: the watch-ad button does nothing.
    private fun onWatchAdDisabledClick(view: View) = ChangeBtnStateViewAction(view)

    // 看完广告后：刷新能量并提示已回满
    private fun recoverAdObserver(data: BooleanData) {
        // Always closes the loading dialog. Only on success does it refetch energy, which redraws
        // the battery, and open the energy-full screen.
        dismissLoadingDialog()
        if (data.state) {
            getUserInfoData()
            HearPracticeEnergyFullActivity.startHearPracticeEnergyFullActivity()
        }
    }

    /**
     * The loading dialog from the ad tap closes once the ad shows or fails. A valid reward then
     * asks the view model to recover energy, and the answer comes through recoverAdData. An
     * invalid reward only shows a toast.
     */
    private fun rewardAdListener(fragment: HearPracticeFragment) = object : OnRewardAdListener {
        override fun onRewardVerify(isRewardValid: Boolean) {
            if (isRewardValid) {
                fragment.userId?.let { fragment.mHearPracticeTierModel.recoverAd(it.toInt()) }
            } else {
                Toaster.show("奖励获取失败")
                fragment.dismissLoadingDialog()
            }
        }

        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            fragment.dismissLoadingDialog()
        }

        override fun onAdShow() {
            fragment.dismissLoadingDialog()
        }
    }

    // 弹窗事件：下次刷新当前阶段时滚动并弹出开始框
    private fun popupEventCollector(fragment: HearPracticeFragment) = FlowCollector<Int> {
        fragment.isShowPop = true
        fragment.mHearPracticeTierModel.getCurrentTier()
    }

    // 滑动时标题显示第一个可见部分
    private fun recyclerScrollListener(recyclerView: RecyclerView, fragment: HearPracticeFragment) =
        object : RecyclerView.OnScrollListener() {
            // Reads the part at the first visible position and shows its stage and name in the
            // header. When no part is at that position, the header stays unchanged.
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val part = fragment.mHearPracticeTierAdapter
                    .getItemOrNull(layoutManager.findFirstVisibleItemPosition()) ?: return
                fragment.refreshTop(part, part.parentWeight)
            }
        }

    // 合并录音片段后上传，没有音频时直接添加轻听记录
    private fun uploadVoiceData(filePaths: List<String>, countTime: Int) {
        // Several segments are merged into one timestamp-named m4a, and the duration comes from
        // the merge. A single segment is used as it is, with the duration from countTime. With no
        // file, the record is added directly with an empty URL and duration "0". Otherwise the
        // upload observer adds the record after the upload.
        var filePath: String? = null
        if (filePaths.size > 1) {
            val mergeResult = AudioUtil().mergeAllSegments(
                filePaths,
                "${CurrentTimeUtil.currentDateAndTimestampString()}.m4a"
            )
            filePath = mergeResult?.filePath
            mergeResult?.let { duration = it.allTime }
        } else if (filePaths.size == 1) {
            filePath = filePaths[0]
            duration = CurrentTimeUtil.secondsToTimeString(countTime)
        }
        if (filePath.isNullOrEmpty()) {
            model.addHearingRecord(
                CurrentTimeUtil.currentDateAndTimestampString(),
                Gson().toJson(mDialogVoiceToText!!.datas),
                CurrentTimeUtil.currentDate(),
                "",
                "0"
            )
        } else {
            model.uploadAudio(File(filePath))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers and the popup collector are tied to viewLifecycleOwner, so they stop
        // before binding is cleared here.
        _binding = null
    }
}
