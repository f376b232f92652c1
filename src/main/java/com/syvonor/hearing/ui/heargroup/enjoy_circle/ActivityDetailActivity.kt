/*
 * Shows the detail page of one event. The event id comes from the launching Intent, and the V2
 * presenter is asked for the detail using the user's stored coordinates. On a success code the
 * returned bean is kept in currentActivityBean and rendered by paraseActivityInfoData, where a
 * status switch picks the labels, the button style and action, the countdown and the QR code. The
 * share, map navigation, cancel-registration and RegisterApplyEvent handlers read that shared bean
 * later, and several of them use !! on it, so they expect the first response to have arrived. Each
 * dialog is built once, reused, and shown or removed through DecorViewDialogHelper.
 */
package com.syvonor.hearing.ui.heargroup.enjoy_circle

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.RegisterApplyEvent
import com.syvonor.hearing.presenter.GetActivityInfoPresenter
import com.syvonor.hearing.presenter.GetActivityInfoV2Presenter
import com.syvonor.hearing.presenter.UnRegisterActivityPresenter
import com.syvonor.hearing.request.GetActivityInfoV2Request
import com.syvonor.hearing.request.RegisterActivityRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.ActivityBean
import com.syvonor.hearing.response.GetActivityInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.ImagePreviewActivity
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.getLogoBitmap
import com.syvonor.hearing.util.map.MapAppDetector
import com.syvonor.hearing.util.share.AppRoutes.ACTIVITY_DETAIL
import com.syvonor.hearing.util.text.withColor
import com.syvonor.hearing.util.time.CountdownManager
import com.syvonor.hearing.util.time.TimeDifferenceCalculator
import com.syvonor.hearing.util.time.TimeDifferenceCalculator.TimeDiffResult
import com.syvonor.hearing.view.dialog.Dialog2ShareInterface
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import com.syvonor.hearing.view.dialog.DialogInform
import com.syvonor.hearing.view.dialog.DialogInformInterface
import com.syvonor.hearing.view.dialog.DialogMapSelect
import com.syvonor.hearing.view.dialog.DialogMapSelect.DialogMapSelectInterface
import com.syvonor.hearing.view.dialog.DialogMapSelect.Point
import com.syvonor.hearing.view.dialog.DialogShare2
import com.syvonor.hearing.wechat.WeChatShareManager
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityDetailBinding

/**
 * @description 辅听圈-活动详情页面
 */
class ActivityDetailActivity : BaseNewActivity<ActivityDetailBinding>(),
    GetActivityInfoPresenter.Callback,
    UnRegisterActivityPresenter.Callback,
    GetActivityInfoV2Presenter.Callback {
    //存放该页面的参数
    private var activityId: Int? = null
    private val mGetActivityInfoPresenter = GetActivityInfoPresenter()
    /**
     * Created and bound only when the cancel dialog is first confirmed, so it stays null until
     * then; onDestroy checks for that.
     */
    private var mUnRegisterActivityPresenter: UnRegisterActivityPresenter? = null
    /**
     * Copied from each rendered bean, unlike activityId, which comes from the Intent. The cancel
     * request and the event posted after it both read it with !!.
     */
    private var mActivityId: Int? = null
    /**
     * Overwritten by every startTimeDownload call; it holds only the latest calculation.
     */
    private var mTimeDiffResult: TimeDiffResult? = null
    /**
     * The running countdown animator, kept so the next startTimeDownload and onDestroy can cancel
     * it.
     */
    private var mCountdown: ValueAnimator? = null
    /**
     * Set by both success callbacks and changed in place by RefreshRegisterApplyEvent, which then
     * re-renders from it.
     */
    private var currentActivityBean: ActivityBean? = null
    /**
     * This dialog and the next two are created on first use and reused on every later show.
     */
    private var mCancleApplyDialog: DialogConfirmationNewView? = null
    private var mDialogShare: DialogShare2? = null
    private var mDialogInform: DialogInform? = null
    /**
     * The presenter that initData binds and calls; its responses arrive in
     * onGetActivityInfoV2Success.
     */
    private val mGetActivityInfoV2Presenter = GetActivityInfoV2Presenter()

    //选点
    private var targetLocation: String? = null
    /**
     * Read from MMKV on each address click and passed as the start point's name.
     */
    private var myLocation: String? = null
    /**
     * With Delegates.notNull, reading this or myLat before initData assigns it throws
     * IllegalStateException; the map dialog and event handler read both.
     */
    private var myLon by Delegates.notNull<Double>()//经度
    private var myLat by Delegates.notNull<Double>()//纬度
    /**
     * Built on the first address click and reused afterwards.
     */
    private var mMapSelectDialog: DialogMapSelect? = null

    companion object {
        /**
         * Puts the id under the "activityId" key, which initData reads back with getInt, so the
         * two keys must stay the same.
         */
        fun startActivityDetailActivity(activityId: Int) {
            ActivityUtils.startActivity(bundleOf(
                "activityId" to activityId
            ), ActivityDetailActivity::class.java)
        }
    }

    override fun getViewBinding(): ActivityDetailBinding {
        return ActivityDetailBinding.inflate(layoutInflater)
    }

    /**
     * The order matters here: the status bar margin is set, EventBus is registered, the title bar
     * is wired, then initData starts the network request before the click handlers are attached.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        // Paired with the unregister in onDestroy; this class's @Subscribe method is
        // RefreshRegisterApplyEvent.
        EventBus.getDefault().register(this)
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            // The right-hand title bar action opens the share sheet.
            override fun onRightClick(titleBar: TitleBar?) {
                showDialogShare()
            }
        })
        initData()
        initClick()
    }

    private fun initClick() {
        binding.imgAddress.setOnGlobalSingleClickListener {
            // An empty string is the default when nothing is stored, so getStartPoint's
            // myLocation!! holds after this click.
            myLocation = MMKV.defaultMMKV().getString("LocationName", "")!!
            showMapSelectDialog()
        }
    }

    /**显示地图选择对话框*/
    private fun showMapSelectDialog() {
        // 检查是否安装了地图应用
        if (MapAppDetector.getInstalledMapApps(this).isEmpty()) {
            ToastUtils.showShort("未安装任何地图应用")
            return
        }

        // The callbacks read myLat, myLon, myLocation and currentActivityBean each time they are
        // called, so the one reused dialog always sees the current values.
        if (mMapSelectDialog == null) {
            mMapSelectDialog = DialogMapSelect(this, object : DialogMapSelectInterface {
                override fun getStartPoint(): Point {
                    return Point(
                        latitude = myLat,
                        longitude = myLon,
                        name = myLocation!!
                    )
                }

                // Latitude and longitude fall back to fixed coordinates when the bean has none.
                // The bean and its activityLocation must be non-null here, or the !! throws.
                override fun getEndPoint(): Point {
                    return Point(
                        latitude = currentActivityBean!!.latitude ?: 39.9042,
                        longitude = currentActivityBean!!.longitude ?: 116.4074,
                        name = currentActivityBean!!.activityLocation!!
                    )
                }

                // Once a map app has been launched, the dialog is closed through the same path as
                // a cancel.
                override fun onMapSelected(mapName: String) {
                    // 地图跳转成功后的回调
                    onCancleClick()
                }

                override fun onCancleClick() {
                    DecorViewDialogHelper.removeDialog(this@ActivityDetailActivity, mMapSelectDialog!!)
                }
            })
        }

        DecorViewDialogHelper.showCustomDialog(this, mMapSelectDialog!!)
    }

    /**分享对话框*/
    private fun showDialogShare() {
        // Created once with the mode value 3 passed to DialogShare2; later taps reuse the same
        // instance.
        mDialogShare ?: run {
            mDialogShare = DialogShare2(this, 3, object : Dialog2ShareInterface {
                // Sends the event to the in-app friend picker. The image is the first promotional
                // image, or an empty string when there is none. The event name, location and id
                // must be non-null because of the !!.
                override fun sendFriend() {
                    dismissDialogShare()
                    currentActivityBean?.let {
                        val imageUrl =
                            if ((it.activityPromotionalImages?.size ?: 0) > 0) it.activityPromotionalImages!![0] else ""
                        HearGroupFriendActivity.startHearGroupFriendActivity(
                            ShareRequest(
                                title = it.activityName!!,
                                dsc = it.activityLocation!!,
                                linktype = ACTIVITY_DETAIL.linkType,
                                url = ACTIVITY_DETAIL.withId(it.activityId!!.toString()),
                                image = imageUrl,
                                id = mActivityId.toString(),
                            )
                        )
                    }
                }

                override fun wxFriend() {
                    dismissDialogShare()
                    shareWx(true)
                }

                // shareWx only launches a coroutine and returns, so dismissing after it rather
                // than before has the same visible effect.
                override fun wxGroup() {
                    shareWx(false)
                    dismissDialogShare()
                }

                // The copied link is built from the Intent's activityId, not from the loaded
                // bean's id.
                override fun copyLink() {
                    dismissDialogShare()
                    ClipboardUtil.setClipboard(
                        this@ActivityDetailActivity,
                        ACTIVITY_DETAIL.withId(activityId.toString())
                    )
                    ToastUtils.showShort("已复制到剪切板")
                }

                override fun pullBack() {
                    dismissDialogShare()
                }

                // Closes the share sheet first, then opens the report dialog over the page.
                override fun informer() {
                    dismissDialogShare()
                    showInformDialog("举报这个活动")
                }
            })
        }
        DecorViewDialogHelper.showCustomDialog(this, mDialogShare!!)
    }

    /**
     * mDialogShare!! holds because this is only called from callbacks of the dialog that
     * showDialogShare created.
     */
    private fun dismissDialogShare() {
        DecorViewDialogHelper.removeDialog(this, mDialogShare!!)
    }

    /**分享到微信*/
    private fun shareWx(isFriend: Boolean) {
        // FutureTarget.get() blocks until the bitmap is loaded, so this work must stay off the
        // main thread. If the load fails, the app icon is used as the thumbnail instead.
        lifecycleScope.launch(Dispatchers.IO) {
            // When no detail has loaded yet the coroutine does nothing and no share is made.
            currentActivityBean?.let {
                val imageUrl =
                    if ((it.activityPromotionalImages?.size ?: 0) > 0) it.activityPromotionalImages!![0] else ""
                // 无宣传图时使用应用图标作为分享缩略图
                val logoBitmap = if (imageUrl.isEmpty()) {
                    getLogoBitmap(this@ActivityDetailActivity)
                } else {
                    // Asks Glide for a bitmap sized 200 by 200 pixels to use as the WeChat
                    // thumbnail.
                    val target: FutureTarget<Bitmap> = Glide.with(this@ActivityDetailActivity)
                        .asBitmap()
                        .load(imageUrl)
                        .submit(200, 200)
                    runCatching { target.get() }.getOrNull()
                        ?: getLogoBitmap(this@ActivityDetailActivity)
                }
                // Runs on the IO dispatcher. A null name or location is sent as an empty string,
                // while the link is built from the bean's activityId.
                WeChatShareManager.shareWebPage(
                    ACTIVITY_DETAIL.withId(it.activityId.toString()),
                    it.activityName ?: "",
                    it.activityLocation ?: "",
                    logoBitmap,
                    isFriend
                )
            }
        }
    }

    /**
     * The dialog is built with the first title and the Intent's activityId; later calls reuse it
     * unchanged, whatever title they pass.
     */
    private fun showInformDialog(title: String) {
        mDialogInform ?: run {
            mDialogInform = DialogInform(
                this@ActivityDetailActivity, this@ActivityDetailActivity.activityId!!.toString(),
                title, object : DialogInformInterface {
                    override fun onInformSuccessClick() {
                        DecorViewDialogHelper.removeDialog(
                            this@ActivityDetailActivity,
                            mDialogInform!!
                        )
                    }

                    // A selected reason needs no handling here; only a successful report closes
                    // the dialog.
                    override fun onReasonSelected(reason: String) {}
                })
        }
        DecorViewDialogHelper.showCustomDialog(this, mDialogInform!!)
    }

    private fun initData() {
        // extras!! throws if the Intent has no extras, and Bundle.getInt returns 0 when the key is
        // absent.
        activityId = intent.extras!!.getInt("activityId")

        myLat = MMKV.defaultMMKV().getString("latitude", "39.9042")!!.toDouble()
        myLon = MMKV.defaultMMKV().getString("longitude", "116.4074")!!.toDouble()

        // Binding must come before the request so that the response callback can reach this
        // activity.
        mGetActivityInfoV2Presenter.bindView(this)
        // The coordinates go up as strings; the response's distance field is what
        // initActivityDescribe later shows in txDistance.
        mGetActivityInfoV2Presenter.getActivityInfoV2(
            GetActivityInfoV2Request(
                activityId = activityId!!,
                longitude = myLon.toString(),
                latitude = myLat.toString()
            )
        )
    }

    /**
     * Either of the two HttpStatus codes counts as success. A success with a null activity changes
     * nothing, and any other code only shows the server's msg.
     */
    override fun onGetActivityInfoV2Success(data: GetActivityInfoResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.activity?.let {
                currentActivityBean = it
                paraseActivityInfoData(it)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }


    /**
     * Handles the other presenter's callback exactly like the V2 one: store the bean, then render
     * it.
     */
    override fun onGetActivityInfoSuccess(data: GetActivityInfoResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.activity?.let {
                currentActivityBean = it
                paraseActivityInfoData(it)
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    //开启倒计时
    private fun startTimeDownload(activityRegistrationDeadline: String, dayDifference: Int) {
        // Every call cancels the previous countdown and starts a new one through CountdownManager.
        // onTick writes the day, hour, minute and second fields, and an Error result only shows
        // its message.
        mTimeDiffResult = TimeDifferenceCalculator.calculateTimeDifference(
            activityRegistrationDeadline
        )
        // mTimeDiffResult is a mutable property, so Kotlin cannot smart-cast it; the branches cast
        // it explicitly, and the null branch is needed for the when to be exhaustive.
        when (mTimeDiffResult) {
            is TimeDiffResult.Success -> {
                val success = mTimeDiffResult as TimeDiffResult.Success
                mCountdown?.cancel()
                // The returned animator replaces the previous one, which was cancelled on the line
                // above, so only one countdown writes to the four fields.
                mCountdown = CountdownManager.startCountdown(
                    success,
                    onTick = { newTimeDiff ->
                        // 每秒更新UI
                        println("倒计时: ${newTimeDiff.days}天 ${newTimeDiff.hours}时 ${newTimeDiff.minutes}分 ${newTimeDiff.seconds}秒")
                        binding.txDay.text = newTimeDiff.days.toString()
                        binding.txHour.text = newTimeDiff.hours.toString()
                        binding.txMinute.text = newTimeDiff.minutes.toString()
                        binding.txSecond.text = newTimeDiff.seconds.toString()

                    },
                    onFinish = {
                        println("倒计时结束!")
                    }
                )
            }

            is TimeDiffResult.Error -> {
                ToastUtils.showShort((mTimeDiffResult as TimeDiffResult.Error).message)
            }
            null -> {}
        }
    }

    /**
     * The when picks the first branch that matches activityStatus and registerStatus (per the
     * branch comments, registerStatus 0 means registered and 1 not). Each branch sets only the
     * views it owns, so views it does not touch keep whatever an earlier render set, which matters
     * because RefreshRegisterApplyEvent renders again.
     */
    private fun paraseActivityInfoData(tData: ActivityBean) {
        mActivityId = tData.activityId
        // A null image list leaves the banner as it was.
        tData.activityPromotionalImages?.let { loadBanner(it) }
        tData.activityName?.let { binding.txTitle.text = it }
        when {
            //报名中
            tData.activityStatus == 1 && tData.registerStatus == 1 -> {
                binding.conState.visibility = View.VISIBLE
                binding.txState.text = "报名截止时间"
                binding.txStateDescribe.visibility = View.VISIBLE
                binding.mbtn.visibility = View.VISIBLE
                // In this branch the countdown runs to the registration deadline; the registered
                // branches count down to the start time instead.
                tData.activityRegistrationDeadline?.let {
                    // 计算时间差
                    startTimeDownload(it, 2)
                }
                //设置按钮样式，立即报名
                binding.mbtn.backgroundTintList =
                    ColorStateList.valueOf(getColor(R.color.color_ffff9840))
                binding.mbtn.setTextColor(getColor(R.color.white))
                binding.mbtn.text = "立即报名"
                binding.mbtn.isEnabled = true
                // Opens the registration form using the Intent's activityId.
                binding.mbtn.setOnGlobalSingleClickListener {
                    ApplyInfoActivity.startApplyInfoActivity(activityId)
                }
                tData.remainingRegisteredPeopleNumber?.let {
                    binding.txStateDescribe.text = "剩余${it}个名额"
                }
                binding.imgQrCode.visibility = View.GONE
                // The bottom padding is 13dp here, against 195dp in the branches that show the QR
                // code.
                binding.txDescrip.setPadding(
                    dpToPx(this@ActivityDetailActivity, 11),
                    dpToPx(this@ActivityDetailActivity, 13),
                    dpToPx(this@ActivityDetailActivity, 11),
                    dpToPx(this@ActivityDetailActivity, 13)
                )
            }
            //已报名
            tData.activityStatus == 1 && tData.registerStatus == 0 -> {
                binding.txStateDescribe.visibility = View.VISIBLE
                binding.mbtn.visibility = View.VISIBLE
                binding.txState.text = "活动开始时间"
                //设置按钮可见，样式，已报名
                binding.mbtn.backgroundTintList =
                    ColorStateList.valueOf(getColor(R.color.color_ffffeed6))
                binding.mbtn.setTextColor(getColor(R.color.color_ffff9840))
                binding.mbtn.text = "已报名"
                binding.mbtn.isEnabled = true
                binding.mbtn.setOnGlobalSingleClickListener {
                    // 显示取消报名弹窗
                    showCancleApplyDialog()
                }
                // getOrNull turns a failed calculation into null, which clears the text and skips
                // the countdown. For example, daysDiff 3 shows the remaining-days text with 3 and
                // starts a countdown to the start time, while 0 or a negative value writes "00"
                // into all four fields with no countdown.
                tData.activityStartTime?.let { startTime ->
                    val daysDiff = TimeDifferenceCalculator.calculateDayDifference(startTime).getOrNull()
                    binding.txStateDescribe.text = daysDiff?.let { days -> "剩余${days}天" } ?: ""
                    daysDiff?.let {
                        // 计算时间差
                        if (daysDiff > 0) {
                            startTimeDownload(startTime, 2)
                        } else {
                            binding.txDay.text = "00"
                            binding.txHour.text = "00"
                            binding.txMinute.text = "00"
                            binding.txSecond.text = "00"
                        }
                    }
                }

                binding.imgQrCode.visibility = View.VISIBLE
                tData.writeOffQrCodeUrl?.let {
                    Glide.with(this).load(it).into(binding.imgQrCode)
                }
                binding.txDescrip.setPadding(
                    dpToPx(this@ActivityDetailActivity, 11),
                    dpToPx(this@ActivityDetailActivity, 13),
                    dpToPx(this@ActivityDetailActivity, 11),
                    dpToPx(this@ActivityDetailActivity, 195)
                )
            }
            //报名满员 2 或 报名截止 3 && 已报名
            (tData.activityStatus == 2 || tData.activityStatus == 3) && tData.registerStatus == 0 -> {
                binding.txStateDescribe.visibility = View.VISIBLE
                binding.mbtn.visibility = View.VISIBLE
                binding.txState.text = "活动开始时间"
                //设置按钮可见，样式，已报名
                binding.mbtn.backgroundTintList =
                    ColorStateList.valueOf(getColor(R.color.color_ffffeed6))
                binding.mbtn.setTextColor(getColor(R.color.color_ffff9840))
                binding.mbtn.text = "已报名"
                binding.mbtn.isEnabled = true
                binding.mbtn.setOnGlobalSingleClickListener {
                    // 显示取消报名弹窗
                    showCancleApplyDialog()
                }
                tData.activityStartTime?.let { startTime ->
                    val daysDiff = TimeDifferenceCalculator.calculateDayDifference(startTime).getOrNull()
                    binding.txStateDescribe.text = daysDiff?.let { days -> "剩余${days}天" } ?: ""
                    daysDiff?.let {
                        // 计算时间差
                        if (daysDiff > 0) {
                            startTimeDownload(startTime, 2)
                        } else {
                            binding.txDay.text = "00"
                            binding.txHour.text = "00"
                            binding.txMinute.text = "00"
                            binding.txSecond.text = "00"
                        }
                    }
                }

                binding.imgQrCode.visibility = View.VISIBLE
                tData.writeOffQrCodeUrl?.let {
                    Glide.with(this).load(it).into(binding.imgQrCode)
                }
                binding.txDescrip.setPadding(
                    dpToPx(this@ActivityDetailActivity, 11),
                    dpToPx(this@ActivityDetailActivity, 13),
                    dpToPx(this@ActivityDetailActivity, 11),
                    dpToPx(this@ActivityDetailActivity, 195)
                )
            }

            //报名截止 && 未报名
            tData.activityStatus == 3 && tData.registerStatus == 1 -> {
                binding.txStateDescribe.visibility = View.VISIBLE
                binding.txState.text = "活动开始时间"
                //设置按钮不可用
                setupDisabledButton("报名截止")
                tData.activityStartTime?.let { startTime ->
                    val daysDiff = TimeDifferenceCalculator.calculateDayDifference(startTime).getOrNull()
                    binding.txStateDescribe.text = daysDiff?.let { days -> "剩余${days}天" } ?: ""
                    daysDiff?.let {
                        // 计算时间差
                        if (daysDiff > 0) {
                            startTimeDownload(startTime, 2)
                        } else {
                            binding.txDay.text = "00"
                            binding.txHour.text = "00"
                            binding.txMinute.text = "00"
                            binding.txSecond.text = "00"
                        }
                    }
                }
            }

            //报名满员 && 未报名
            tData.activityStatus == 2 && tData.registerStatus == 1 -> {
                binding.txStateDescribe.visibility = View.VISIBLE
                //设置按钮不可用
                setupDisabledButton("报名人数已满")
                tData.activityStartTime?.let { startTime ->
                    val daysDiff = TimeDifferenceCalculator.calculateDayDifference(startTime).getOrNull()
                    binding.txStateDescribe.text = daysDiff?.let { days -> "剩余${days}天" } ?: ""
                    daysDiff?.let {
                        // 计算时间差
                        if (daysDiff > 0) {
                            startTimeDownload(startTime, 2)
                        } else {
                            binding.txDay.text = "00"
                            binding.txHour.text = "00"
                            binding.txMinute.text = "00"
                            binding.txSecond.text = "00"
                        }
                    }
                }
            }

            //活动进行中 && 未报名
            tData.activityStatus == 6 && tData.registerStatus == 1 -> {
                binding.conCard.setBackgroundColor(getColor(R.color.color_ffff9840))
                binding.conState.visibility = View.GONE
                binding.txStateDescribe.visibility = View.GONE
                binding.groupActivityGoing.visibility = View.VISIBLE
                binding.mbtn.visibility = View.GONE
                binding.imgQrCode.visibility = View.GONE
            }

            //活动进行中 && 已报名
            tData.activityStatus == 6 && tData.registerStatus == 0 -> {
                binding.conCard.setBackgroundColor(getColor(R.color.color_ffff9840))
                binding.conState.visibility = View.GONE
                binding.txStateDescribe.visibility = View.GONE
                binding.groupActivityGoing.visibility = View.VISIBLE
                binding.mbtn.visibility = View.GONE
                binding.imgQrCode.visibility = View.VISIBLE
                tData.writeOffQrCodeUrl?.let {
                    Glide.with(this).load(it).into(binding.imgQrCode)

                    // The QR code is fully opaque when writeOffStatus is 0 and dimmed to 0.3 for
                    // any other value, including null.
                    if (tData.writeOffStatus == 0) {
                        binding.imgQrCode.alpha = 1f
                    } else {
                        binding.imgQrCode.alpha = 0.3f
                    }
                }
                binding.txDescrip.setPadding(
                    dpToPx(this@ActivityDetailActivity, 11),
                    dpToPx(this@ActivityDetailActivity, 13),
                    dpToPx(this@ActivityDetailActivity, 11),
                    dpToPx(this@ActivityDetailActivity, 195)
                )
            }

            //活动结束
            tData.activityStatus == 4 -> {
                binding.conCard.setBackgroundColor(getColor(R.color.color_ffe5e5e5))
                binding.conState.visibility = View.GONE
                binding.txStateDescribe.visibility = View.GONE
                binding.groupActivityEnd.visibility = View.VISIBLE
                binding.mbtn.visibility = View.GONE
                binding.imgQrCode.visibility = View.GONE
            }

            else -> {
                binding.conState.visibility = View.GONE
                binding.mbtn.visibility = View.GONE
                binding.imgQrCode.visibility = View.GONE
            }
        }

        // Runs after every branch and decides QR visibility again from registerStatus and
        // writeOffQrCodeUrl, so its result is what finally shows.
        initActivityDescribe(tData)
    }

    /**
     * isEnabled = false blocks clicks, so a listener left by an earlier render cannot fire. The
     * tint is a raw ARGB int rather than a colour resource.
     */
    private fun setupDisabledButton(buttonText: String) {
        binding.mbtn.apply {
            visibility = View.VISIBLE
            backgroundTintList = ColorStateList.valueOf(0x47A1A09F)
            setTextColor(getColor(R.color.color_ffa3a2a2))
            text = buttonText
            isEnabled = false
        }
    }

    /**
     * The message includes the title text as it was when the dialog was first built; later shows
     * reuse that text.
     */
    private fun showCancleApplyDialog() {
        mCancleApplyDialog ?: run {
            mCancleApplyDialog = DialogConfirmationNewView(
                this,
                null,
                DialogConfirmationNewViewBean(
                    "注意",
                    null,
                    "您确定要取消参加${binding.txTitle.text}活动吗？"
                )
            )
        }
        // The listener is set again on every show; it refers to the same dialog instance.
        mCancleApplyDialog!!.setMInterface(object : DialogConfirmationNewViewInterface {
            override fun onOkClick() {
                // Closes the dialog first, then creates and binds the presenter once, then sends
                // the unregister request with mActivityId!!.
                onCancleClick()
                mUnRegisterActivityPresenter ?: run {
                    mUnRegisterActivityPresenter = UnRegisterActivityPresenter()
                    mUnRegisterActivityPresenter!!.bindView(this@ActivityDetailActivity)
                }
                mUnRegisterActivityPresenter!!.unRegisterActivity(
                    RegisterActivityRequest(
                        activityId = mActivityId!!
                    )
                )
            }

            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(
                    this@ActivityDetailActivity,
                    mCancleApplyDialog!!
                )
            }
        })
        DecorViewDialogHelper.showCustomDialog(this, mCancleApplyDialog!!)
    }

    /**
     * On success the posted event carries false, and this page's own subscriber receives it too,
     * re-rendering the page as not registered and hiding the QR code.
     */
    override fun onUnRegisterActivitySuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            EventBus.getDefault().post(RegisterApplyEvent(mActivityId!!, false))
            ToastUtils.showShort("已取消报名")
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private fun initActivityDescribe(tData: ActivityBean) {
        //----------------------上面数据解析
        tData.activityFee?.let {
            // The price view is only ever hidden here and never made visible again, so a hidden
            // price stays hidden across re-renders.
            binding.txPrice.text = "${it}元/人"
        } ?: run {
            binding.txPrice.visibility = View.GONE
        }
        tData.activityContactPhone?.let {
            binding.mbtnPhone.text = "联系电话 $it"
        }
        tData.distance?.let {
            binding.txDistance.text = "${it}km"
        }
        tData.activityLocation?.let {
            binding.txAddress.text = it
        }

        // Builds up to four sections, each a coloured heading followed by its text and a blank
        // line; the last section has no trailing newline. For example, with only the overview and
        // highlights present, the result is the overview heading, the overview text, a blank line,
        // the highlights heading, the highlights text and a blank line.
        val sbTx = SpannableStringBuilder()
        tData.activityOverview?.let {
            sbTx.append(SpannableString("活动简介\n").withColor(R.color.color_FF0F3C70))
            sbTx.append("${it}\n\n")
        }
        tData.activityContent?.let {
            sbTx.append(SpannableString("活动详情\n").withColor(R.color.color_FF0F3C70))
            sbTx.append("${it}\n\n")
        }
        tData.activityHighlights?.let {
            sbTx.append(SpannableString("活动亮点\n").withColor(R.color.color_FF0F3C70))
            sbTx.append("${it}\n\n")
        }
        tData.mattersNeedingAttention?.let {
            sbTx.append(SpannableString("注意事项\n").withColor(R.color.color_FF0F3C70))
            sbTx.append("$it")
        }
        binding.txDescrip.text = sbTx

        //-----------------二维码
        if (tData.registerStatus ?: 1 == 1) {
            binding.imgQrCode.visibility = View.GONE
        } else {
            tData.writeOffQrCodeUrl?.let {
                binding.imgQrCode.visibility = View.VISIBLE
                Glide.with(this).load(it).into(binding.imgQrCode)
                // A writeOffStatus of null or 1 tints the code grey. The tint is set only here,
                // and nothing shown clears it.
                if (tData.writeOffStatus ?: 1 == 1) {
                    binding.imgQrCode.imageTintList =
                        ColorStateList.valueOf(getColor(R.color.color_FFC4C4C4))
                }
            } ?: run {
                binding.imgQrCode.visibility = View.GONE
            }
        }

        //----------------活动描述
        val sbMs = SpannableStringBuilder()
        // Each line is added only when its field is present, so an event with no organizer starts
        // straight with the time lines.
        tData.activityOrganizer?.let {
            sbMs.append("举办方：${it}\n")
        }
        tData.activityStartTime?.let {
            // Time lines appear only when both the start and end are present.
            tData.endTimeOfActivity?.let { endTime ->
                val activityTimeInfo = TimeDifferenceCalculator.formatActivityTimeInfo(it, endTime)
                // A same-day event gets one line from displayText; otherwise start and end are
                // written on separate lines with date, weekday and time.
                if (activityTimeInfo.isSameDay) {
                    sbMs.append("活动时间：${activityTimeInfo.displayText}\n")
                } else {
                    sbMs.append("活动开始：${activityTimeInfo.startDate} ${activityTimeInfo.startWeekDay} ${activityTimeInfo.startTime}\n")
                    sbMs.append("活动结束：${activityTimeInfo.endDate} ${activityTimeInfo.endWeekDay} ${activityTimeInfo.endTime}")
                }
            }
        }
        binding.txActivityDescribe.text = sbMs
    }

    /**
     * An empty list leaves the banner untouched and gives it no adapter.
     */
    private fun loadBanner(activityPromotionalImages: List<String>) {
        if (activityPromotionalImages.isNotEmpty()) {
            //样式
            binding.banner.setLoopTime(3000)
            binding.banner.adapter = object : BannerImageAdapter<String>(
                activityPromotionalImages
            ) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int
                ) {
                    // A tap opens the full list in the preview, starting at the tapped position.
                    holder.imageView.setOnGlobalSingleClickListener {
                        ImagePreviewActivity.start(activityPromotionalImages, position)
                    }
                    Glide.with(holder.itemView).load(data).into(holder.imageView)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun RefreshRegisterApplyEvent(event: RegisterApplyEvent) {
        // Every RegisterApplyEvent reaches this handler whatever activity id it carries, including
        // the one this page posts itself after cancelling. It requires currentActivityBean to be
        // loaded, or the !! throws. true re-requests the detail, and its response renders the page
        // a second time. false hides the QR code. Either way the page is redrawn at once from the
        // bean already held, with the register status the page reads (0 registered, 1 not).
        currentActivityBean!!.registerStatus = if (event.state) {
            mGetActivityInfoV2Presenter.getActivityInfoV2(
                GetActivityInfoV2Request(
                    activityId = currentActivityBean!!.activityId!!,
                    longitude = myLon.toString(),
                    latitude = myLat.toString()
                )
            )
            0
        } else {
            binding.imgQrCode.visibility = View.GONE
            1
        }
        paraseActivityInfoData(currentActivityBean!!)
    }

    /**
     * Presenters are unbound, the event subscription removed and the countdown cancelled before
     * the superclass teardown.
     */
    override fun onDestroy() {
        mGetActivityInfoPresenter.unBindView()
        // The presenter exists only if a cancellation was confirmed during this page's life.
        if (mUnRegisterActivityPresenter != null) {
            mUnRegisterActivityPresenter!!.unBindView()
        }
        mGetActivityInfoV2Presenter.unBindView()
        EventBus.getDefault().unregister(this)
        mCountdown?.cancel()
        super.onDestroy()
    }

}
