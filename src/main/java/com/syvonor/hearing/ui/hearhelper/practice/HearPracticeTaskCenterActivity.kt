/*
 * Shows a task centre where the user completes listed tasks and claims coin rewards, alongside a
 * horizontal strip of threshold rewards and balance totals. Each click handler either sends the
 * user elsewhere or asks HearPracticeTaskViewModel to claim a reward. The observers in addObserves
 * then redraw the lists and chain follow-up refreshes. currentRewardCoin is shared between the two
 * sides: it is set just before a claim request and read when that request's LiveData fires, so it
 * must be set first. Data is reloaded on every onResume, so returning from another screen
 * refreshes both lists and balances.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.graphics.Bitmap
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.toast.Toaster
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.HearPracticeTaskAdapter
import com.syvonor.hearing.adapter.HearPracticeTaskRedPackAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.GoToDoPartEvent
import com.syvonor.hearing.event.GoToHearCircleEvent
import com.syvonor.hearing.itemdecoration.FirstAndLastSpacingItemDecoration
import com.syvonor.hearing.response.TodayTaskList
import com.syvonor.hearing.ui.heargroup.hear_square.HearSquarePublishPostActivity
import com.syvonor.hearing.ui.hearhelper.practice.revenue.RevenueCenterActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.ad.OnRewardAdListener
import com.syvonor.hearing.util.ad.RewardAdHelper
import com.syvonor.hearing.view.dialog.DialogHearPracticeGetGold
import com.syvonor.hearing.view.dialog.DialogHearPracticeGetGoldInterface
import com.syvonor.hearing.view.dialog.DialogShareApp
import com.syvonor.hearing.view.dialog.DialogShareAppInterface
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeTaskViewModel
import com.syvonor.hearing.wechat.WeChatShareManager
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityTaskCenterBinding

class HearPracticeTaskCenterActivity : BaseNewActivity<ActivityTaskCenterBinding>() {

    private val model: HearPracticeTaskViewModel by viewModels()
    private lateinit var taskAdapter: HearPracticeTaskAdapter
    private lateinit var redPackAdapter: HearPracticeTaskRedPackAdapter
    /**
     * Read once per activity instance and converted with toInt() at each use; when it is null,
     * every model request in this class is silently skipped.
     */
    private val userId: String? by lazy { UserInfoManager.getUserId() }

    companion object {

        /**
         * Launches the screen with an empty bundle, so the activity needs no extras.
         */
        fun startHearPracticeTaskCenter() {
            ActivityUtils.startActivity(bundleOf(), HearPracticeTaskCenterActivity::class.java)
        }
    }

    override fun getViewBinding(): ActivityTaskCenterBinding {
        return ActivityTaskCenterBinding.inflate(layoutInflater)
    }

    /**
     * Adapters must exist before addObserves registers observers that call setNewInstance on them,
     * so the init order here matters.
     */
    override fun initView() {
        initTopBar()
        initRedPackRecyclerView()
        initTaskRecyclerView()
        addObserves()

        initClick()
    }

    /**
     * Loading from onResume rather than initView means the lists and balances are refetched every
     * time the user returns here, for example after sharing or publishing a post.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initClick() {
        binding.btnCash.setOnGlobalSingleClickListener {
            RevenueCenterActivity.startRevenueCenter()
        }
        binding.btnCoin.setOnGlobalSingleClickListener {
            RevenueCenterActivity.startRevenueCenter()
        }
    }

    private fun initTaskRecyclerView() {
        binding.rvTaskList.apply {
            taskAdapter = HearPracticeTaskAdapter().apply {
                // Only clicks on item_button are handled; the clicked TodayTaskList is read from
                // the view's txTag1 tag, which the adapter is expected to set. rewardStatus 3 does
                // nothing; for most tasks 2 claims the coins and 1 sends the user to perform the
                // task.
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.item_button) {
                        val task = view.getTag(R.id.txTag1) as TodayTaskList
                        if (task.rewardStatus == 3) {
                            return@setOnItemChildClickListener
                        }
                        when (task.taskId) {
                            2 -> {
                                // 答题得金币
                                if (task.rewardStatus == 2) {
                                    // The amount is stored before the request so the
                                    // collectionCoins observer can show it in the success dialog;
                                    // a null rewardCoin shows 0.
                                    currentRewardCoin = task.rewardCoin ?: 0
                                    collectionCoins(2)
                                } else if (task.rewardStatus == 1) {
                                    gotoDoPart()
                                }
                            }

                            3 -> {
                                // 每日可看视频领取金币
                                val childTaksItem =
                                    task.watchVideosTaskList?.firstOrNull { it.rewardStatus == 1 }
                                val rewardCoin = childTaksItem?.rewardCoin
                                if (childTaksItem == null || rewardCoin == null) {
                                    Toaster.show("今日奖励已领取完毕")
                                    return@setOnItemChildClickListener
                                }
                                // The ad reward shown includes the bonus, e.g. rewardCoin 50 plus
                                // extraReward 20 plays the ad for 70 coins.
                                currentRewardCoin = rewardCoin + childTaksItem.extraReward
                                watchAd(currentRewardCoin, childTaksItem.rewardId)
                            }

                            4 -> {
                                // 分享听帮手给好友
                                if (task.rewardStatus == 2) {
                                    currentRewardCoin = task.rewardCoin ?: 0
                                    collectionCoins(4)
                                } else if (task.rewardStatus == 1) {
                                    showDialogShareApp()
                                }
                            }

                            5 -> {
                                if (task.rewardStatus == 2) {
                                    currentRewardCoin = task.rewardCoin ?: 0
                                    collectionCoins(5)
                                } else if (task.rewardStatus == 1) {
                                    // Posts on the default EventBus and closes this screen instead
                                    // of starting an activity directly.
                                    EventBus.getDefault().post(GoToHearCircleEvent())
                                    finish()
                                }
                            }

                            6 -> {
                                if (task.rewardStatus == 2) {
                                    currentRewardCoin = task.rewardCoin ?: 0
                                    collectionCoins(6)
                                } else if (task.rewardStatus == 1) {
                                    HearSquarePublishPostActivity.startHearSquarePublishPostActivity(
                                        2
                                    )
                                }
                            }
                        }
                    }
                }
            }
            adapter = taskAdapter
        }
    }

    /**
     * Shared by the task-2 button and the red-pack tip when nothing can be claimed.
     */
    private fun gotoDoPart() {
        EventBus.getDefault().post(GoToDoPartEvent())
        finish()
    }

    /**
     * Set right before each claim request and read later by the collectionCoins and
     * receiverTaskRewardCoin observers; it is not reset, so a dialog always shows the most
     * recently stored amount.
     */
    private var currentRewardCoin = 0

    private fun collectionCoins(taskId: Int) {
        userId?.let { model.collectionCoins(it.toInt(), taskId) }
    }

    /**
     * Claims a threshold (red-pack) reward by its rewardId; its result arrives through
     * getReceiverTaskRewardCoinData.
     */
    fun collectionChildCoin(childTaksId: Int) {
        userId?.let {
            model.receiverTaskRewardCoin(
                it.toInt(),
                childTaksId
            )
        }
    }

    private var mDialogShareApp: DialogShareApp? = null
    /**
     * The dialog is created once and reused, so later openings show the same instance.
     */
    private fun showDialogShareApp() {
        if (mDialogShareApp == null) {
            mDialogShareApp = DialogShareApp(this, object : DialogShareAppInterface {

                override fun closeDialog() {
                    DecorViewDialogHelper.removeDialog(this@HearPracticeTaskCenterActivity, mDialogShareApp!!)
                }

                override fun shareWXFriend(drawToBitmap: Bitmap) {
                    // Both share paths close the dialog and report task 4 as complete before
                    // handing the bitmap to WeChatShareManager, so completion is sent whatever the
                    // share's outcome; only the boolean passed to shareImage differs.
                    closeDialog()
                    completeTask(4)
                    WeChatShareManager.shareImage(
                        drawToBitmap,
                        false
                    )
                }

                override fun shareWX(drawToBitmap: Bitmap) {
                    closeDialog()
                    completeTask(4)
                    WeChatShareManager.shareImage(
                        drawToBitmap,
                        true
                    )
                }
            })
        }
        DecorViewDialogHelper.showCustomDialog(
            this,
            mDialogShareApp!!
        )
    }

    private fun completeTask(taskId: Int) {
        userId?.let { model.completeTask(it.toInt(), taskId) }
    }

    /**
     * The loading dialog opened here is dismissed when the ad shows, closes or errors, but not by
     * onRewardVerify.
     */
    private fun watchAd(rewardCoin: Int, rewardId: Int? = null) {
        showLoadingDialog("广告加载中...")
        RewardAdHelper.show(
            act = this,
            rewardName = "听币",
            rewardAmount = rewardCoin,
            rewardId = rewardId,
            listener = object : OnRewardAdListener {
                override fun onAdLoaded() {
                    super.onAdLoaded()

                }

                // Only a valid verification opens the success dialog with the amount passed in; no
                // coin refresh is requested from this path.
                override fun onRewardVerify(isRewardValid: Boolean) {
                    if (isRewardValid) {
                        showGetGoldSuccess(rewardCoin)
                    } else {
                        Toaster.show("奖励获取失败")
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    dismissLoadingDialog()
                }

                override fun onAdShow() {
                    dismissLoadingDialog()
                }

                override fun onAdClose() {
                    dismissLoadingDialog()
                }
            }
        )
    }

    private var mDialogHearPracticeGetGold: DialogHearPracticeGetGold? = null

    /**
     * A new dialog is built on every call and stored in the field, so closeDialog removes the
     * latest one. It is shown non-cancelable, so it has to be closed through its own callbacks.
     */
    private fun showGetGoldSuccess(rewardCoin: Int) {
        mDialogHearPracticeGetGold = DialogHearPracticeGetGold(
            this,
            rewardCoin,
            object : DialogHearPracticeGetGoldInterface {

                override fun closeDialog() {
                    DecorViewDialogHelper.removeDialog(this@HearPracticeTaskCenterActivity, mDialogHearPracticeGetGold!!)
                }

                // Chaining another ad passes no rewardId, unlike the task-3 path, and starts
                // loading before closing this dialog.
                override fun goToWatchAd(rewardCoin: Int) {
                    watchAd(rewardCoin)
                    closeDialog()
                }
            })
        DecorViewDialogHelper.showCustomDialog(
            this,
            mDialogHearPracticeGetGold!!, cancelable = false
        )
    }

    private fun initRedPackRecyclerView() {
        binding.rvRedPacket.apply {
            // Adds 8dp padding at the ends plus 4dp between items; the cast requires the
            // RecyclerView to already have a LinearLayoutManager, otherwise it throws.
            addItemDecoration(FirstAndLastSpacingItemDecoration(dpToPx(this@HearPracticeTaskCenterActivity, 8)))
            RecyclerViewUtil.addSpace(
                this,
                layoutManager as LinearLayoutManager,
                dpToPx(this@HearPracticeTaskCenterActivity, 4)
            )
            redPackAdapter = HearPracticeTaskRedPackAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    Log.d(TAG, "initRedPackRecyclerView: $position")
                    val childRoot = redPackAdapter.getItem(position)
                    // Only items with rewardStatus 2 react; the item's rewardThreshold is used as
                    // the coin amount shown in the success dialog, e.g. threshold 300 shows 300.
                    if (childRoot.rewardStatus?.toInt() == 2) {
                        childRoot.rewardId?.let { rootTaksId ->
                            currentRewardCoin = childRoot.rewardThreshold?.toInt() ?: 0
                            collectionChildCoin(rootTaksId.toInt())
                        }
                    }
                }
            }
            adapter = redPackAdapter
        }
    }

    private fun initTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnClickListener { finish() }
        binding.topbar.setTitle("任务中心").paint.isFakeBoldText = true
    }

    private fun addObserves() {
        // Keeps only tasks whose taskId is below 7, so the click handler's cases 2 to 6 cover what
        // can appear; ids 0 and 1 would show but do nothing when clicked.
        model.getGetTaskListData().observe(this) { sourceData ->
            val list = sourceData.todayTaskList?.filter {
                it.taskId!! < 7
            }?.toMutableList()
            taskAdapter.setNewInstance(list)
        }

        model.getGetTaskUserInfoData().observe(this) { sourceData ->
            sourceData?.let {
                binding.txGoldValue.text = "${sourceData.listeningCoinBalance ?: 0}"

                binding.txBrashValue.text = "${sourceData.cashBalance ?: 0}"
            }
        }

        // Rebinds the tip row on every emission. If any reward is claimable (status 2), the first
        // one is claimed on tap; otherwise the tap goes to the question task.
        model.getGetTaskRewardListData().observe(this) { sourceData ->
            binding.txGoldMax.text = "${sourceData.maxListeningCoin}"
            val canDrawChild =
                sourceData.receiveListeningCoinList?.firstOrNull { it.rewardStatus == 2L }
            if (canDrawChild != null) {
                binding.txRedPackTip.text = "立即领取"
                binding.qLinearGoToDo.setOnGlobalSingleClickListener {
                    currentRewardCoin = canDrawChild.rewardThreshold?.toInt() ?: 0
                    canDrawChild.rewardId?.let { id ->
                        collectionChildCoin(id.toInt())
                    }
                }
            } else {
                binding.txRedPackTip.text = "去答题"
                binding.qLinearGoToDo.setOnGlobalSingleClickListener {
                    gotoDoPart()
                }
            }

            val rewardRoot = sourceData.receiveListeningCoinList?.toMutableList()
            redPackAdapter.setNewInstance(rewardRoot)
        }

        // Dismisses the loading dialog only when the emitted state is true.
        model.getGetTaskListCloseDialog().observe(this) { data ->
            if (data.state) {
                dismissLoadingDialog()
            }
        }
        // After a task claim, shows the stored amount, then refreshes the task list and balances
        // but not the red-pack list.
        model.getCollectionCoinsData().observe(this) { sourceData ->
            Log.d(TAG, "addObserves: collectionCoinsData")
            showGetGoldSuccess(currentRewardCoin)

            userId?.let {
                model.getTaskList(it.toInt())
                model.getTaskUserInfo(it.toInt())
            }
        }

        // After a threshold claim, all three sources are refetched, because the red-pack states,
        // task list and balances can all change.
        model.getReceiverTaskRewardCoinData().observe(this) { sourceData ->
            Log.d(TAG, "addObserves: receiverTaskRewardCoinData $currentRewardCoin")
            showGetGoldSuccess(currentRewardCoin)
            userId?.let {
                model.getTaskRewardList(it.toInt())
                model.getTaskList(it.toInt())
                model.getTaskUserInfo(it.toInt())
            }
        }
    }

    /**
     * Issues the three initial requests in parallel; their results reach the observers registered
     * in addObserves.
     */
    private fun initData() {
        userId?.let {
            model.getTaskList(it.toInt())
            model.getTaskUserInfo(it.toInt())
            model.getTaskRewardList(it.toInt())
        }
    }
}
