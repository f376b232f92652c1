/*
 * Shows one hearing record loaded by audiogram id. Each onResume asks the view model for the
 * record, and its LiveData observer sorts the result into left and right ear data, rebuilds the
 * chart, fills the text views and sets which action buttons are visible. The chosen frequency
 * columns live in listData and the isShow flags, and each point's x and y are written onto the ear
 * value objects before ChartHelper draws them. The launch value of from controls back handling,
 * the title size and whether the recommendation and comparison lists are requested, and a
 * CompleteCompareEvent switches it to 3. A lazily built share dialog and three presenter callbacks
 * handle sharing, sync results and the two lists.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.formatTimeDisplayGreen
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.ProfessionalRecord1Adapter
import com.syvonor.hearing.adapter.ProfessionalRecord1CompareAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.bean.HearingFrequency
import com.syvonor.hearing.event.CompleteCompareEvent
import com.syvonor.hearing.event.FinishProfessionalTestingEvent
import com.syvonor.hearing.presenter.AddAndUpdatePresenter
import com.syvonor.hearing.presenter.GetCompareRecordListPresenter
import com.syvonor.hearing.presenter.GetRecommendInfoPresenter
import com.syvonor.hearing.request.HearingImg
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.GetCompareRecordListResponse
import com.syvonor.hearing.response.GetRecommendInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck.ProfessionalTestAfter1Activity
import com.syvonor.hearing.ui.home.fragment.products.ProductCompareRecordActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.ear_test.ear_line_table.ChartHelper
import com.syvonor.hearing.util.getAgeStyle1
import com.syvonor.hearing.util.getAgeStype
import com.syvonor.hearing.util.getBetterEarName2
import com.syvonor.hearing.util.getHearingDamageLevel
import com.syvonor.hearing.util.getHearingLossCause
import com.syvonor.hearing.util.getHearingReduceTime
import com.syvonor.hearing.util.getSex
import com.syvonor.hearing.util.getSymptoms2
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.isLetterRating
import com.syvonor.hearing.util.isNumericRating
import com.syvonor.hearing.util.logoBitmap
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.util.text.getTypeface
import com.syvonor.hearing.view.AboutHearTestDialog
import com.syvonor.hearing.view.MaterialConfirmationDialog
import com.syvonor.hearing.view.MyMarkerView
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.viewmodel.BooleanData
import com.syvonor.hearing.viewmodel.HearGroupPostDetailViewModel
import com.syvonor.hearing.viewmodel.ListenerRecordViewModel
import com.syvonor.hearing.viewmodel.ProfessionalRecord1ViewModel
import com.syvonor.hearing.wechat.WeChatShareManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityProfessionalRecord1Binding

/**
 * 听力档案详情界面
 */
class ProfessionalRecord1Activity : BaseNewActivity<ActivityProfessionalRecord1Binding>(),
    AddAndUpdatePresenter.Callback, GetRecommendInfoPresenter.Callback,
    GetCompareRecordListPresenter.Callback {

    /**
     * Set to 1 only when the activity was launched with from 1, and never changed after that. If a
     * later event moves from to 3, this still records the launch mode, so a left click keeps
     * calling finish instead of showing the exit dialog.
     */
    private var fromType = 0

    /**
     * 是否显示750Hz
     */
    private var isShow750 = false

    /**
     * 是否显示1500Hz
     */
    private var isShow1500 = false

    /**
     * 是否显示3000Hz
     */
    private var isShow3000 = false

    /**
     * 是否显示6000Hz
     */
    private var isShow6000 = false

    /**
     * 页面来源
     */
    private var from = 0

    /**
     * 更多
     */
    private var mMoreDialog: DialogShare? = null

    /**
     * 听力id
     */
    private var audiogramId: String? = null

    /**
     * 左耳的数据
     */
    private var leftHearingImg: HearingImg? = null

    /**
     * 右侧数据
     */
    private var rightHearingImg: HearingImg? = null

    /**
     * Used only by the sync button: it sends the sync request and reports the result through a
     * LiveData that is observed lazily.
     */
    private val listenerRecordViewModel: ListenerRecordViewModel by viewModels()
    /**
     * Supplies the list of records that are already synced, so the sync button can be hidden for
     * this record.
     */
    private val hearGroupPostDetailViewModel: HearGroupPostDetailViewModel by viewModels()
    /**
     * Makes sure the sync result observer is attached only once, on the first tap. Without it,
     * every tap would add one more observer to the same LiveData.
     */
    private var listenerRecordViewModelState = false

    /**
     * 同步接口
     */
    private var mAddAndUpdatePresenter: AddAndUpdatePresenter? = null

    /**
     * 推荐商品
     */
    private lateinit var mRecommendAdapter: ProfessionalRecord1Adapter

    /**
     * 对比记录
     */
    private lateinit var mCompareAdapter: ProfessionalRecord1CompareAdapter

    /**
     * 听力图表
     */
    private var mChartHelper: ChartHelper? = null

    /**
     * 数据源
     */
    private val listData = HearingFrequency.entries.toMutableList()

    /**
     * Holds mGetHearingSyncListResponse, the loaded record. Each value it emits drives the whole
     * screen refresh through the observer in addObserve.
     */
    val model by viewModels<ProfessionalRecord1ViewModel>()

    companion object {

        // These lists live in the companion, so every instance shares them. showRecommendList and
        // showCompareList overwrite them, and onDestroy sets both to null.
        var recommendDatas: List<GetRecommendInfoResponse>? = emptyList()
        var compareDatas: List<GetCompareRecordListResponse>? = emptyList()

        /**
         * audiogramId  听力id
         */
        fun startProfessionalRecord1Activity(
            audiogramId: String, from: Int = 0,
            initialValuationId: String? = null
        ) {
            // initDetailData reads the "audiogramId" and "from" keys, so those key names must stay
            // in step with it. When the caller omits from, it defaults to 0, which puts the page
            // in the mode where back is blocked.
            ActivityUtils.startActivity(
                bundleOf(
                    "audiogramId" to audiogramId,
                    "from" to from,
                    "initialValuationId" to initialValuationId
                ), ProfessionalRecord1Activity::class.java
            )
        }
    }


    override fun getViewBinding() = ActivityProfessionalRecord1Binding.inflate(layoutInflater)

    /**
     * The order matters. The activity registers with EventBus before it posts, and initDetailData
     * must set from before initTopBar reads it to decide back handling and the left click action.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        EventBus.getDefault().register(this)
        initDetailData()
        addObserve()
        initTopBar()
        initClick()
        EventBus.getDefault().post(FinishProfessionalTestingEvent())
    }

    /**
     * Every record emission reruns the follow-up button check and initData. Outside from 1 it also
     * requests the synced list, and that list's observer decides whether the sync button shows.
     * With from 1, the sync button is simply hidden.
     */
    private fun addObserve() {
        model.mGetHearingSyncListResponse.observe(this) {
            neesShowGoAfter()
            initData()
            if (from != 1)
                hearGroupPostDetailViewModel.getHearingSyncList()
            else
                binding.mbtnSync.visibility = View.GONE
        }
        hearGroupPostDetailViewModel.getHearingSyncListData.observe(this) {
            // find returns the first synced entry whose initialValuationId equals this record's.
            // For example, if the record has id 42 and 42 is in the list, the sync button is
            // hidden; if it is absent, the button is shown.
            val result = it.find { g ->
                g.initialValuationId == model.mGetHearingSyncListResponse.value?.initialValuationId
            }

            Log.d(
                TAG,
                "result==null:${result == null} initialValuationId:${model.mGetHearingSyncListResponse.value?.initialValuationId}"
            )
            binding.mbtnSync.visibility = if (result != null) {
                View.GONE
            } else View.VISIBLE
        }
    }

    private fun initDetailData() {
        val bundle = intent.extras
        // The !! throws when the extras or the "audiogramId" key are missing. getInt returns 0
        // when "from" is absent.
        audiogramId = bundle?.getString("audiogramId")!!
        from = bundle.getInt("from")
        if (from == 1) {
            fromType = 1
        }
        // Both branches use the same typeface weight 500. Only the title text size differs: 21f
        // for from 1 and 14f otherwise.
        if (from == 1) {
            binding.bar.titleView.typeface = getTypeface(500)
            binding.bar.titleView.textSize = 21f
        } else {
            binding.bar.titleView.typeface = getTypeface(500)
            binding.bar.titleView.textSize = 14f
        }
    }

    private fun initTopBar() {
        if (from != 1) {
            // Returns true for the back key, so the title bar consumes back presses whenever from
            // is not 1.
            binding.bar.setOnKeyListener { _, keyCode: Int, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
        }
        binding.bar.onTitleBarListener = object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                // The page closes directly if it was opened with from 1, either now or at launch.
                // Otherwise the user must confirm through the exit dialog, which also posts
                // FinishProfessionalTestingEvent.
                if (from == 1 || fromType == 1) {
                    finish()
                } else {
                    showExitDialog()
                }
            }

            override fun onRightClick(titleBar: TitleBar?) {
                showMoreDialog()
            }
        }
        // Closes only this activity without posting any event. The button becomes visible once a
        // CompleteCompareEvent arrives.
        binding.mbtnBackHome.setOnGlobalSingleClickListener {
            finish()
        }
    }

    /**
     * Swallows the hardware back key unless from is 1. In the other modes the only ways out are
     * the title bar's left button or the back-home button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && from != 1) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showMoreDialog() {
        // The dialog is built once and reused on later taps, so its callbacks always read the
        // current field values through the activity.
        if (mMoreDialog == null) {
            mMoreDialog = DialogShare(this@ProfessionalRecord1Activity, 2,
                object : DialogShareInterface {
                    override fun informer() {
                    }

                    override fun pullBack() {
                    }

                    override fun sendFriend() {
                        dismissDialogShare()

                        // 左右耳是否含有 testMethod 为 2 的测试数据
                        val leftMethod2 =
                            leftHearingImg?.hearingImgValueList?.any { it.testMethod == 2 } ?: false
                        val rightMethod2 =
                            rightHearingImg?.hearingImgValueList?.any { it.testMethod == 2 } ?: false

                        // The ratings fall back to "0" when an ear has no data. The link is built
                        // from the audiogramId extra, while id comes from the loaded record.
                        HearGroupFriendActivity.startHearGroupFriendActivity(
                            shareBean = ShareRequest(
                                title = "${model.mGetHearingSyncListResponse.value?.nickName}的听力档案",
                                linktype = AppRoutes.HEARING_FILE.linkType,
                                url = AppRoutes.HEARING_FILE.withId(audiogramId!!),
                                leftEarRating = (leftHearingImg?.hearingRating ?: 0).toString(),
                                rightEarRating = (rightHearingImg?.hearingRating ?: 0).toString(),
                                rightEarMaskedDetection = rightMethod2,
                                leftEarMaskedDetection = leftMethod2,
                                id = model.mGetHearingSyncListResponse.value?.audiogramId,
                            )
                        )
                    }

                    // wxFriend passes true and wxGroup passes false. That flag goes straight
                    // through shareWx to WeChatShareManager.shareWebPage as isWechat.
                    override fun wxFriend() {
                        shareWx(true)

                        dismissDialogShare()
                    }

                    override fun wxGroup() {
                        shareWx(false)
                        dismissDialogShare()
                    }

                    // Copies the same hearing-file link that shareWx and sendFriend build from
                    // audiogramId.
                    override fun copyLink() {
                        dismissDialogShare()
                        ClipboardUtil.setClipboard(
                            this@ProfessionalRecord1Activity,
                            AppRoutes.HEARING_FILE.withId(audiogramId!!)
                        )
                        ToastUtils.showShort("已复制到剪切板")
                    }

                })
        }
        DecorViewDialogHelper.showCustomDialog(this, mMoreDialog!!)
    }

    /**
     * The title reads the loaded record's nickName at tap time. The description text and
     * logoBitmap are the same for every share.
     */
    private fun shareWx(isWechat: Boolean) {
        val webUrl = AppRoutes.HEARING_FILE.withId(audiogramId!!)

        val wxTitle = "${model.mGetHearingSyncListResponse.value?.nickName}的听力档案"
        val wxDescription = "听友说：一款专注于为听障患者选购助听器，到访线下助听器门店，线上听力健康知识分享平台。"

        WeChatShareManager.shareWebPage(
            webUrl,
            wxTitle,
            wxDescription,
            logoBitmap,
            isWechat
        )
    }

    /**
     * The !! relies on showMoreDialog having already created mMoreDialog. Every caller is one of
     * that dialog's callbacks, so it exists by then.
     */
    private fun dismissDialogShare() {
        DecorViewDialogHelper.removeDialog(this, mMoreDialog!!)
    }

    /**
     * The follow-up button shows only when hearingReduceTime is neither 1 nor 2 and symptoms is
     * null or contains "9". For example, reduceTime 3 with symptoms containing "9" shows it, while
     * reduceTime 1 hides it. If no record is loaded yet, visibility is left unchanged.
     */
    private fun neesShowGoAfter() {
        val item = model.mGetHearingSyncListResponse.value
        if (item != null) {
            val reduceTime = item.hearingReduceTime
            val symptoms = item.symptoms
            if (reduceTime != 1 && reduceTime != 2 && (symptoms == null || symptoms.indexOf("9") != -1)
            ) {
                binding.mbtnGoAfter.visibility = View.VISIBLE
            } else {
                binding.mbtnGoAfter.visibility = View.GONE
            }
        }
    }

    private fun initData() {
        if (isDebug()) {
            Log.d(TAG, "GetHearingSyncListResponse: ${Gson().toJson(model.mGetHearingSyncListResponse.value)}")

        }

        // Clears both ears first, so data from an earlier emission cannot survive when the new
        // list has fewer or different entries.
        leftHearingImg = null
        rightHearingImg = null
        // 通过测试耳侧来区分左右耳
        when (val resultList = model.mGetHearingSyncListResponse.value?.hearingImgList) {
            null -> {}
            else -> {
                when {
                    resultList.isEmpty() -> {}

                    // Only the first element's testSubject is checked, and the second is taken as
                    // the other ear. Elements after the second are ignored. A single element with
                    // a testSubject other than 1 or 2 leaves both ears null.
                    resultList.size >= 2 && resultList[0].testSubject == 1 -> {
                        // 第一个是左耳，第二个是右耳
                        leftHearingImg = resultList[0]
                        rightHearingImg = resultList[1]
                    }

                    resultList.size >= 2 && resultList[0].testSubject == 2 -> {
                        // 第二个是左耳，第一个是右耳（交换）
                        leftHearingImg = resultList[1]
                        rightHearingImg = resultList[0]
                    }

                    resultList.size == 1 -> {
                        when (resultList[0].testSubject) {
                            1 -> leftHearingImg = resultList[0] // 只有一个且是左耳
                            2 -> rightHearingImg = resultList[0] // 只有一个且是右耳
                        }
                    }

                    else -> {}
                }

            }
        }

        // 对左右耳数据按频率排序
        leftHearingImg?.apply {
            // Sorts numerically through toInt, so "1000" comes after "500" even though a string
            // sort would put it first. toInt throws on a frequency that is not an integer. A null
            // list becomes an empty list.
            hearingImgValueList = hearingImgValueList
                ?.sortedBy { it.frequency.toInt() }
                .orEmpty()
        }

        rightHearingImg?.apply {
            hearingImgValueList = hearingImgValueList
                ?.sortedBy { it.frequency.toInt() }
                .orEmpty()
        }

        // Must run before initChart, because initChart's default arguments read the isShow flags
        // that updateShowState sets from the sorted ear data.
        updateShowState()
        Log.d(TAG, "GetHearingSyncListResponse2: ${Gson().toJson(model.mGetHearingSyncListResponse.value)}")

        initChart()

        binding.apply {
            model.mGetHearingSyncListResponse.value?.let { data ->

                val rawAgeGroup = data.ageGroup
                val rawAgeRange = data.ageRange
                // ageGroup wins when it is present. Otherwise ageRange is formatted, and if both
                // are null the age text is empty.
                val ageText = when {
                    rawAgeGroup == null -> rawAgeRange?.getAgeStyle1() ?: ""
                    else -> rawAgeGroup.getAgeStype()
                }


                txName.text =
                    (data.nickName + "  " + data.sex.getSex() + "  " + ageText)
                txTime.text = data.createTime?.formatTimeDisplayGreen() ?: ""

                // An ear with no data shows 0. The rating is shown as it is, so letter ratings
                // appear unchanged.
                txLeftValue.text = "${leftHearingImg?.hearingRating ?: 0}"
                txRightValue.text = "${rightHearingImg?.hearingRating ?: 0}"

                txIll.text =
                    "听力下降时长：${data.hearingReduceTime.getHearingReduceTime()}" +
                            "\n听力损失原因：${data.hearingLossCause.getHearingLossCause()}" +
                            "\n较好耳：${data.betterEar.getBetterEarName2()}"

                // Each yes/no field is compared with 1. For example, isIll 1 gives "存在" and any
                // other value gives "未存在". The tinnitus line is added only when isTinnitus is 1,
                // ahead of the formatted symptoms.
                txContent1.text =
                    "1.当前" +
                            "${if (data.isIll == 1) "存在" else "未存在"}" +
                            "过敏、感冒或者耳部、鼻窦感染\n" +
                            "2.过去24小时${if (data.isInNoisy == 1) "" else "未"}处于高音量环境\n" +
                            "3.症状:\n" +
                            "${if (data.isTinnitus == 1) "耳鸣" + "\n" else ""}${data.symptoms.getSymptoms2()}"

                // A letter rating hides txLeftValue1 and becomes the state text itself. A numeric
                // rating gets " dBHL" added in txIllLeftValue and is mapped through
                // getHearingDamageLevel, with text that is not a number treated as 0. No left ear
                // gives an empty state.
                txIllStateLeft.text = leftHearingImg?.hearingRating?.let { rawHearingRating ->

                    // 字母评分时不显示数值
                    if (rawHearingRating.isLetterRating()) {
                        binding.txLeftValue1.isVisible = false
                        rawHearingRating
                    } else {
                        // 否则，尝试转换为数字，并加上单位
                        val hearingRatingInt =
                            rawHearingRating.toIntOrNull() ?: 0

                        binding.txIllLeftValue.text =
                            "${rawHearingRating} dBHL"

                        "${getHearingDamageLevel(hearingRatingInt)}"
                    }

                } ?: ""


                // Follows the same rules as the left ear, using txRightValue1 and txIllRightValue.
                // For example, rating "40" writes "40 dBHL" and shows getHearingDamageLevel(40).
                txIllStateRight.text = rightHearingImg?.hearingRating?.let { rawHearingRating ->

                    // 字母评分时不显示数值
                    if (rawHearingRating.isLetterRating()) {
                        binding.txRightValue1.isVisible = false
                        rawHearingRating
                    } else {
                        // 否则，尝试转换为数字，并加上单位
                        val hearingRatingInt =
                            rawHearingRating.toIntOrNull() ?: 0

                        binding.txIllRightValue.text =
                            "${rawHearingRating} dBHL"

                        "${getHearingDamageLevel(hearingRatingInt)}"
                    }
                } ?: ""


            }
        }
        // Runs at the end of every refresh, so the lists are requested again on each resume while
        // from is 1 or 3.
        getRecommendInfo()
    }

    private fun getRecommendInfo() {
        Log.d(TAG, "getRecommendInfo:${from}")
        // Only from 1, or from 3 after a CompleteCompareEvent, loads the recommendation and
        // comparison lists. Inside the launched coroutine the two fetches run one after the other
        // on Dispatchers.Default.
        if (from == 1 || from == 3) {
            launch {
                withContext(Dispatchers.Default) {
                    fetchRecommendInfo()
                }
                withContext(Dispatchers.Default) {
                    fetchCompareRecordList()
                }
            }
        }
    }

    /**
     * 设置显示频率串状态
     */
    private fun updateShowState() {
        // Sets a flag to true when any value of either ear is at 750, 1500, 3000 or 6000 Hz, and
        // never sets one back to false. Any other frequency matches the else branch and changes
        // nothing.
        listOf(leftHearingImg, rightHearingImg).forEach { ear ->
            ear?.hearingImgValueList?.forEach {
                when (HearingFrequency.fromHz(it.frequency.toInt())) {
                    HearingFrequency.HZ_750 -> isShow750 = true
                    HearingFrequency.HZ_1500 -> isShow1500 = true
                    HearingFrequency.HZ_3000 -> isShow3000 = true
                    HearingFrequency.HZ_6000 -> isShow6000 = true
                    else -> {}
                }

            }
        }
    }

    /**
     * The defaults reuse the current flags, so a call with no arguments rebuilds the chart from
     * the state that updateShowState produced. Each call creates a new ChartHelper on the same
     * lineChart.
     */
    private fun initChart(
        show750: Boolean = isShow750,
        show1500: Boolean = isShow1500,
        show6000: Boolean = isShow6000,
        show3000: Boolean = isShow3000
    ) {
        // 更新状态变量
        isShow750 = show750
        isShow1500 = show1500
        isShow6000 = show6000
        isShow3000 = show3000

        // 根据状态动态维护 listData
        isDataShow(show750, HearingFrequency.HZ_750)
        // Adds each optional frequency to listData or removes it, following its flag. Sorting by
        // hz afterwards makes each frequency's index its chart x position.
        isDataShow(show1500, HearingFrequency.HZ_1500)
        isDataShow(show6000, HearingFrequency.HZ_6000)
        isDataShow(show3000, HearingFrequency.HZ_3000)

        // 按频率排序
        if (listData.size > 1) listData.sortBy { it.hz }

        // 计算每个点的坐标
        initHearingImgValueXAndY()

        // 重新设置数据并刷新图表
        mChartHelper = ChartHelper(
            this@ProfessionalRecord1Activity,
            binding.lineChart,
            listData
        ).apply {
            // The marker is attached before setupChart and before the lines are added, with the
            // chart view set on it.
            binding.lineChart.marker = MyMarkerView(
                this@ProfessionalRecord1Activity, R.layout.pop_message_1
            ).also { it.setChartView(binding.lineChart) }

            setupChart()

            // Each ear's line is drawn only when that ear has data, so a record with one ear draws
            // one line.
            leftHearingImg?.let { addLeftLineWithDrawable(it.hearingImgValueList) }
            rightHearingImg?.let { addRightLineWithDrawable(it.hearingImgValueList) }
        }
        // Called after the lines are added, so the chart picks up the new data set.
        binding.lineChart.notifyDataSetChanged()
    }

    /**
     * A value is matched when its frequency string equals hz.toString(), which means "750.0" would
     * not match 750. For example, if listData is [250, 500, 1000], a value at "1000" gets x 2 and
     * y equal to its decibelLevel. Values at frequencies missing from listData keep whatever x and
     * y they had before.
     */
    private fun initHearingImgValueXAndY() {
        listData.forEachIndexed { index, hearingFrequency ->
            leftHearingImg?.hearingImgValueList?.find {
                it.frequency == hearingFrequency.hz.toString()
            }
                ?.apply {
                    this.x = index.toFloat()
                    y = decibelLevel.toFloat()
                }
            rightHearingImg?.hearingImgValueList?.find {
                it.frequency == hearingFrequency.hz.toString()
            }
                ?.apply {
                    this.x = index.toFloat()
                    y = decibelLevel.toFloat()
                }
        }
    }

    // state 为 true 时加入该频率，否则移除
    private fun isDataShow(state: Boolean, item: HearingFrequency) {
        // The contains check keeps each frequency in listData only once. remove does nothing when
        // the item is absent.
        if (state) {
            if (!listData.contains(item)) listData.add(item)
        } else {
            listData.remove(item)
        }
    }

    private fun initClick() {
        binding.apply {
            imgBlue.setOnGlobalSingleClickListener {
                AboutHearTestDialog(this@ProfessionalRecord1Activity).show()
            }

            // The sync request is sent only when the record has an initialValuationId. The first
            // tap also attaches the observer, which hides the button once the state reports true.
            mbtnSync.setOnGlobalSingleClickListener {
                model.mGetHearingSyncListResponse.value?.initialValuationId?.let {
                    listenerRecordViewModel.syncGetInitialValuationId(it.toString())
                }
                if (!listenerRecordViewModelState) {
                    listenerRecordViewModelState = true
                    //监听是否同步
                    listenerRecordViewModel.syncGetInitialValuationIdData.observe(
                        this@ProfessionalRecord1Activity
                    ) { state: BooleanData ->
                        binding.mbtnSync.visibility = if (state.state) {
                            View.GONE
                        } else View.VISIBLE
                    }
                }
            }
            // The rule reads the first two entries in list order, not by ear. When both ratings
            // are numeric and at most 25, for example 20 and 25, it shows a toast and stops.
            // Ratings of 20 and 30, or any letter rating, open the follow-up page.
            mbtnGoAfter.setOnGlobalSingleClickListener {
                //验证听力损失等级
                model.mGetHearingSyncListResponse.value?.let { hearingResult ->
                    val firstRating = hearingResult.hearingImgList?.getOrNull(0)?.hearingRating
                    val secondRating = hearingResult.hearingImgList?.getOrNull(1)?.hearingRating
                    if (firstRating != null && firstRating.isNumericRating() &&
                        secondRating != null && secondRating.isNumericRating() &&
                        (firstRating.toIntOrNull() ?: 0) <= 25 && (secondRating.toIntOrNull() ?: 0) <= 25
                    ) {
                        ToastUtils.showShort("听力损失较轻无需佩戴助听器")
                        return@setOnGlobalSingleClickListener
                    }
                    // The !! operators throw if the record or its audiogramId is null when this
                    // line runs.
                    ProfessionalTestAfter1Activity.startProfessionalTestAfter1Activity(
                        model.mGetHearingSyncListResponse.value!!.audiogramId!!
                    )
                }
            }
        }
    }

    //退出回到主页
    private fun showExitDialog() {
        // Cancel does nothing. Confirm waits 50 ms on the main looper, then posts
        // FinishProfessionalTestingEvent and finishes this activity.
        MaterialConfirmationDialog.Builder(this).setTitle("将会回到主页，确定退出吗？")
            .setContentSize(cn.garnotia.commonsize.R.dimen.normal_34sp).setNegativeButton("取消") {}
            .setPositiveButton("确定") {
                Handler(mainLooper).postDelayed({
                    EventBus.getDefault().post(FinishProfessionalTestingEvent())
                    finish()
                }, 50) // 延迟 50 毫秒
            }.setCancelableOutside(true).setCancelable(false).build().showDialog(this)
    }

    /**
     * Both HTTP_STATUS_OK and HTTP_STATUS_200 count as success. On success the sync button is
     * disabled, and on any other code the server message is shown.
     */
    override fun onAddAndUpdateSuccess(data: BaseResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
        } else {
            ToastUtils.showShort("同步成功")
            binding.mbtnSync.isEnabled = false
        }
    }

    /**
     * Reloading on every resume means that coming back from a follow-up or comparison page runs
     * the whole observer chain again. The !! throws if audiogramId was never set.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "from=$from")
        //刷新数据
        model.getAudiogramInfoByAudiogramId(audiogramId!!)
    }

    /**
     * Switching from to 3 makes the next refresh request the recommendation and comparison lists.
     * It also reveals the back-home button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun completeFromCompareChangeFromValue(event: CompleteCompareEvent) {
        from = 3
        Log.d(TAG, "completeFromCompareChangeFromValue:${from}")
        runOnUiThread {
            binding.mbtnBackHome.visibility = View.VISIBLE
        }
    }

    /**
     * Unbinds the presenters, sets the shared companion lists to null and unregisters from
     * EventBus before the base class is destroyed.
     */
    override fun onDestroy() {
        //解除绑定
        mAddAndUpdatePresenter?.unBindView()
        mGetRecommendInfoPresenter?.unBindView()
        mGetCompareRecordListPresenter?.unBindView()
        recommendDatas = null
        compareDatas = null
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    var mGetRecommendInfoPresenter: GetRecommendInfoPresenter? = null
    override fun onGetRecommendInfoSuccess(
        data: BaseNewResponse<MutableList<GetRecommendInfoResponse>>
    ) {
        // The list is shown only when the code is one of the two success codes. Any other code
        // shows the server message instead.
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
        } else {
            showRecommendList(data.data)
        }
    }

    /**
     * An empty list hides the section. Otherwise the follow-up button is hidden, overriding
     * neesShowGoAfter. Only the first entry's createTime and spuRecommendDesc are shown, in a new
     * adapter on each call.
     */
    private fun showRecommendList(data: MutableList<GetRecommendInfoResponse>) {
        if (data.size == 0) {
            binding.conRecommendList.visibility = View.GONE
        } else {
            recommendDatas = data

            binding.mbtnGoAfter.visibility = View.GONE
            binding.conRecommendList.visibility = View.VISIBLE
            binding.imgRecommendMore.setOnGlobalSingleClickListener {
                //更多跳转
                RecommendListActivity.startRecommendListActivity(audiogramId)
            }

            mRecommendAdapter = ProfessionalRecord1Adapter()

            binding.recyclerviewRecommend.adapter = mRecommendAdapter

            binding.txTimeRecommend.text = data[0].createTime
            mRecommendAdapter.setNewData(data[0].spuRecommendDesc)

        }
    }

    var mGetCompareRecordListPresenter: GetCompareRecordListPresenter? = null

    override fun onGetCompareRecordListSuccess(
        data: BaseNewResponse<List<GetCompareRecordListResponse>>
    ) {
        // Uses the same two success codes as the other callbacks. Any other code shows the server
        // message.
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
        } else {
            showCompareList(data.data)
        }
    }

    /**
     * An empty list hides the section. Otherwise only the first entry is shown, with a null
     * spuCompareDate shown as empty. The "more" button opens the full comparison record with type
     * 2 and this audiogramId.
     */
    private fun showCompareList(data: List<GetCompareRecordListResponse>) {
        if (data.size == 0) {
            binding.conCompareList.visibility = View.GONE
        } else {
            compareDatas = data

            binding.conCompareList.visibility = View.VISIBLE
            binding.imgCompareMore.setOnGlobalSingleClickListener {
                //更多跳转
                ProductCompareRecordActivity.startProductCompareRecordActivity(
                    2,
                    audiogramId
                )
            }

            mCompareAdapter = ProfessionalRecord1CompareAdapter()
            binding.recyclerViewCompare.adapter = mCompareAdapter

            binding.txTimeCompare.text = data[0].spuCompareDate ?: ""
            mCompareAdapter.setNewData(data[0].spuCompareDetailVoList)

        }
    }
}
