/*
 * Shows a monthly check-in calendar with streak stats, lets the user page between months, and
 * shares a generated check-in image. initView registers the observers first, then sets the current
 * month, runs the first query and wires the clicks. Each query sends the user id and month to
 * HearPracticeActivityViewModel, and the getCheckInStatusData observer fills the stats and the
 * calendar. The share dialog's type comes from the current streak. Its actions render
 * ViewShareCheckIn into activityBitmap once and reuse it to upload, share to WeChat or save to the
 * gallery. A successful upload opens the friend picker with the uploaded URL.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.toast.Toaster
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.ui.message.websocket.event.SendWebSocketMessageEvent
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.file.FileUtil
import com.syvonor.hearing.util.permission.PermissionDescription
import com.syvonor.hearing.util.time.CurrentTimeUtil
import com.syvonor.hearing.util.to_bitmp.ShareBitmapUtils
import com.syvonor.hearing.view.ViewShareCheckIn
import com.syvonor.hearing.view.dialog.DialogCheckInShare
import com.syvonor.hearing.view.dialog.DialogCheckInShareInterface
import com.syvonor.hearing.viewmodel.MessageViewModel
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeActivityViewModel
import com.syvonor.hearing.wechat.WeChatShareManager
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHearPracticeCheckInBinding

class HearPracticeCheckInActivity : BaseNewActivity<ActivityHearPracticeCheckInBinding>() {

    override fun getViewBinding(): ActivityHearPracticeCheckInBinding {
        return ActivityHearPracticeCheckInBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Filled by createBitmap the first time any share action needs it and never cleared here, so
     * later actions reuse that first image even when they pass another day value.
     */
    private var activityBitmap: Bitmap? = null

    /**
     * Observers are added before any query so no result is missed, and currentMonth is set before
     * initData because the status observer reads it.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        addObserves()

        currentMonth = CurrentTimeUtil.currentMoth()

        binding.txMonth.text = currentMonth

        initData()

        initClick()
    }

    private var countTmp: Int = 0
    private fun initClick() {

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                //打开分享弹窗
                val data = activityModel.getCheckInStatusData.value
                // Before any status has arrived the streak counts as 0, which falls into the first
                // band.
                val day = data?.currentStreak ?: 0

                // Bands run 0–15 to 1, 16–30 to 2, 31–45 to 3, 46–99 to 4 and 100 or more to 5, so
                // a streak of 45 gives 3 and 46 gives 4.
                var shareType = when {
                    day <= 15 -> {
                        1
                    }

                    day <= 30 -> {
                        2
                    }

                    day <= 45 -> {
                        3
                    }

                    day <= 99 -> {
                        4
                    }

                    day > 99 -> {
                        5
                    }

                    else -> {
                        1
                    }
                }

                // countTmp grows by one on every right-bar click, and the dialog type stays at
                // the streak band. For example, a streak of 20 gives 2 on every click.
                ++countTmp

                showDialogCheckInShare(shareType, day)
            }

        })

        binding.imgStart.setOnGlobalSingleClickListener {
            //-
            currentMonth = CurrentTimeUtil.getPreviousMonth(currentMonth)
            binding.txMonth.text = currentMonth
            queryData(currentMonth)
        }

        binding.imgEnd.setOnGlobalSingleClickListener {
            //+
            val nextQueryDate = CurrentTimeUtil.getNextMonth(currentMonth)

            // ⛔ 早于或等于当前月才允许请求
            if (CurrentTimeUtil.isNextMonthFuture(currentMonth)) {
                Toaster.show("不能超过最新月份")
                return@setOnGlobalSingleClickListener
            }

            // 更新当前月
            currentMonth = nextQueryDate

            // 提取“月”数字
            currentMonth.split("-").last().toInt()

            binding.txMonth.text = currentMonth
            queryData(currentMonth)
        }
    }

    /**
     * Holds the month shown in txMonth, as produced by CurrentTimeUtil; it is lateinit and
     * assigned in initView before anything reads it.
     */
    private lateinit var currentMonth: String
    private fun addObserves() {
        // On a successful upload, the URL is looked up under ENTITY_TYPE_CHECK_IN_IMG_SHARE; if
        // that key is missing, nothing opens. The same URL fills content, url and image of an
        // image-type share request.
        activityModel.uploadData.observe(this) {
            if (it?.state == true) {
                val uploadedUrlsMap = activityModel.uploadedUrlsMap
                uploadedUrlsMap.get(ENTITY_TYPE_CHECK_IN_IMG_SHARE)?.let { url ->
                    HearGroupFriendActivity.startHearGroupFriendActivity(
                        ShareRequest(
                            content = url,
                            linktype = "image",
                            url = url,
                            image = url
                        )
                    )
                }
            }
        }

        activityModel.getCheckInStatusData.observe(this){
            // Only the longest streak and the total days are shown here; the current streak from
            // the same data is used only for the share dialog.
            binding.txStrokeTx.text = (it?.longestStreak ?: 0).toString()
            binding.txDay.text = (it.totalDays ?: 0).toString()

            // A check-in today shows the fire background and clears the top tint, while no
            // check-in tints the top image and uses the paler tip colour.
            if (it.checkInToday){
                binding.txTip1.setTextColor(this.getColor(R.color.white))
                binding.imgFireBg.visibility = View.VISIBLE
                binding.imgTopBg.imageTintList = null
            }else{
                binding.txTip1.setTextColor(this.getColor(R.color.color_FFFFCB9E))
                binding.imgFireBg.visibility = View.GONE
                binding.imgTopBg.imageTintList = ColorStateList.valueOf(this.getColor(R.color.color_FFFFF4D1))
            }

            // The response is converted against currentMonth, so the calendar is laid out for the
            // month shown in txMonth.
            binding.calendarView.setData(it.toMonthCheckInData(currentMonth))
        }
    }

    /**
     * Uses the same URL as both original and compressed image, wraps it through
     * MessageViewModel.createMessage as an "image" message, and posts it sticky so a subscriber
     * registered later still receives it.
     */
    private fun sendImage(image: String) {
        Log.d(TAG, "sendImage: $image")
        // 构造消息内容的JSON字符串
        val content = """{"originUrl": "$image","compressUrl": "$image"}""".trimIndent()
        // 创建消息对象
        EventBus.getDefault().postSticky(
            SendWebSocketMessageEvent(
                Gson().toJson(model.createMessage(content, "image"))
            )
        )
    }

    /**
     * Both view models are scoped to this activity through viewModels().
     */
    private val activityModel: HearPracticeActivityViewModel by viewModels()
    private val model: MessageViewModel by viewModels()
    private val data: UserInfoResponse by lazy {
        UserInfoManager.getUserInfo()!!
    }

    /**
     * When no user id is stored, queryData does nothing and the screen keeps its empty values.
     */
    private val userId: String? by lazy {
        UserInfoManager.getUserId()
    }

    private fun initData() {
        queryData(CurrentTimeUtil.currentMoth())
    }

    private fun queryData(queryDate: String) {
        userId?.let {
            activityModel.getCheckInStatus(it, queryDate)
        }
    }

    private lateinit var mDialogCheckInShare: DialogCheckInShare
    /**
     * A new dialog is built on every open and kept in the field so the closeDialog callback can
     * remove that same instance; every action closes the dialog after it runs.
     */
    private fun showDialogCheckInShare(type: Int, day: Int) {
        mDialogCheckInShare = DialogCheckInShare(this, type, object : DialogCheckInShareInterface {
            override fun closeDialog() {
                DecorViewDialogHelper.removeDialog(this@HearPracticeCheckInActivity, mDialogCheckInShare)
            }

            // The upload result arrives later through the uploadData observer, which opens the
            // friend screen.
            override fun shareToFriend() {
                if (activityBitmap == null) {
                    createBitmap(day = day)
                }
                activityBitmap?.let {
                    activityModel.upload(it, ENTITY_TYPE_CHECK_IN_IMG_SHARE)
                }
                closeDialog()
            }

            override fun shareToWx() {
                startShare(context = this@HearPracticeCheckInActivity, day = day, isFriend = true)
                closeDialog()
            }

            override fun shareToWxCircle() {
                startShare(context = this@HearPracticeCheckInActivity, day = day, isFriend = false)
                closeDialog()
            }

            override fun savePicture() {
                checkAndSaveNameCard(day)
                closeDialog()
            }

        })
        mDialogCheckInShare.setDay(day)
        DecorViewDialogHelper.showCustomDialog(this, mDialogCheckInShare)
    }

    companion object {

        /**
         * The same key tags the upload call and the lookup in uploadedUrlsMap, so the observer
         * finds the URL of this image.
         */
        private const val ENTITY_TYPE_CHECK_IN_IMG_SHARE = 1

        fun startHearPracticeCheckInActivity() {
            ActivityUtils.startActivity(
                HearPracticeCheckInActivity::class.java
            )
        }
    }

    /**
     * Makes sure the bitmap exists before saving, building it from the given day when it is
     * missing.
     */
    private fun checkAndSaveNameCard(day: Int) {
        if (activityBitmap != null) {
            saveBitmapToLocal()
        } else {
            createBitmap(day)
            saveBitmapToLocal()
        }
    }


    /**
     * 保存图片到本地
     */
    private fun saveBitmapToLocal() {
        // With storage permission the save happens at once; otherwise it happens only from the
        // permission callback.
        if (FileUtil.hasStoragePermission(this)) {
            // 有权限，直接保存
            saveBitmap()
            return
        }
        requestPermissions()
    }

    /**
     * 请求访问权限
     */
    private fun requestPermissions() {
        XXPermissions.with(this)
            // 文件权限申请
            .permission(PermissionLists.getWriteExternalStoragePermission())
            .description(PermissionDescription()).request { grantedList, deniedList ->
                val allGranted = deniedList.isEmpty()
                // A plain denial returns without saving; only a do-not-ask-again denial sends the
                // user to the system permission page, and no save is retried after that.
                if (!allGranted) { // 判断请求申请的权限是否全部授予了
                    if (!XXPermissions.isDoNotAskAgainPermissions(this, deniedList)) {
                        return@request
                    }
                    // 被拒绝授权，申请权限没激活弹出系统授权对话框，无法继续申请，需要跳转到系统应用权限页手动授权
                    XXPermissions.startPermissionActivity(this, deniedList)
                } else {
                    saveBitmap()
                }
            }
    }

    private fun saveBitmap() {
        // The millisecond prefix gives each save its own file name; the second value of the
        // returned pair is the message shown in the toast.
        val result = FileUtil.saveBitmapToGallery(
            context = this, bitmap = this.activityBitmap!!, fileNamePrefix = "checkIn_${
                System.currentTimeMillis()
            }"
        )
        Toaster.show(
            result.second
        )
    }

    /**
     * isFriend is true for a WeChat chat share and false for a moments share, as passed by the
     * dialog callbacks.
     */
    private fun startShare(context: Context, day: Int, isFriend: Boolean) {
        if (activityBitmap == null) {
            createBitmap(day)
        }

        /** 微信分享图片 */
        WeChatShareManager.shareImage(activityBitmap!!, isFriend = isFriend)
    }

    /**
     * Builds an off-screen share view for the given day and renders it to a bitmap, replacing any
     * earlier activityBitmap.
     */
    private fun createBitmap(day: Int) {
        val viewShareCheckIn = ViewShareCheckIn(context = this)
        viewShareCheckIn.setDay(day = day)

        activityBitmap = ShareBitmapUtils.createBitmapFromView(
            view = viewShareCheckIn
        )
    }
}
