/*
 * Shows a hearing chart for one ear at a time and uploads the audiogram for both ears. The same
 * activity opens twice. The first time, isLeft is true: the next button stores the left ear's
 * points and average in the shared ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse,
 * then opens a second instance with isLeft false. In that instance, the next button adds the right
 * ear, builds a SaveAudiogramRequest and sends it through SaveAudiogramPresenter. The checkboxes
 * add or remove optional frequencies in listData, whose sorted order sets each point's x index,
 * and each change rebuilds the current ear's points. A successful save finishes every open
 * instance.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.upload_check

import android.util.Log
import android.widget.CheckBox
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.data.LineDataSet
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.bean.HearingFrequency
import com.syvonor.hearing.presenter.SaveAudiogramPresenter
import com.syvonor.hearing.request.HearingImg
import com.syvonor.hearing.request.HearingImgValue
import com.syvonor.hearing.request.SaveAudiogramRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.home.fragment.listenercheck.ProfessionalTestingBefore1Activity
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestFinishParentActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.record.ProfessionalRecord1Activity
import com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck.ProfessionalTestStart2UrlActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.ear_test.ear_line_table.ChartHelper
import com.syvonor.hearing.util.text.getTypeface
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityUploadCheckLeftEarBinding

class UploadCheckLeftEarActivity :
    ProfessionalTestFinishParentActivity<ActivityUploadCheckLeftEarBinding>(),
    SaveAudiogramPresenter.Callback {

    //默认值左耳为true，右耳为false
    private var isLeft = true
    /**
     * Starts with every HearingFrequency entry. isDataShow adds and removes entries and
     * updateChartVisibility sorts them, so an entry's position here is the x index of its point on
     * the chart.
     */
    private val listData =
        HearingFrequency.entries.toMutableList()

    /**
     * Each instance fills only the list for its own ear. In the right-ear instance this list stays
     * empty, and the left data is read back from the shared response instead.
     */
    private var leftEarDatas: List<HearingImgValue> = listOf()
    private var rightEarDatas: List<HearingImgValue> = listOf()
    /**
     * These remember the checkbox toggles. They serve as the default arguments of
     * updateChartVisibility, so one toggle keeps the other three as they were.
     */
    private var isShow750 = false
    private var isShow1500 = false
    private var isShow6000 = false
    private var isShow3000 = false

    /**
     * Holds the average from getHearRating, which is -1 when the four core frequencies are not all
     * present.
     */
    private var rightHearingRate: Int? = null
    private var leftHearingRate: Int? = null

    private lateinit var mChartHelper: ChartHelper  // 持有ChartHelper引用

    override fun getViewBinding(): ActivityUploadCheckLeftEarBinding =
        ActivityUploadCheckLeftEarBinding.inflate(layoutInflater)


    /**
     * Order matters here: mChartHelper must exist before updateEarImageState runs, because the
     * checkbox listeners it installs call updateChartVisibility, which uses the helper.
     */
    override fun initView() {
        // 适配手机刘海屏幕(全面屏)
        binding.bar.setViewMarginTopBarStatue()
        binding.bar.titleView.typeface = getTypeface(500)
        binding.bar.titleView.textSize = 21f
        // 初始化数据
        initData()
        // 初始化图表
        mChartHelper = ChartHelper(this, binding.lineChart, listData)
        initClick()
        updateEarImageState()
        // Called with no arguments, all four flags are still false, so 750, 1500, 3000 and 6000
        // are removed and the chart first shows only the remaining frequencies.
        updateChartVisibility() // 初始化图表显示状态

    }

    /**
     * 统一处理左右耳图片状态
     */
    private fun updateEarImageState() {
        // The left ear uses the plain "ok" circle, while the right ear uses the red variant,
        // matching the red line colour in addZeroDataLine.
        if (isLeft) {
            binding.imgLeftEar.run {
                setBackgroundResource(R.drawable.ico_circle_ok)
                setImageResource(R.drawable.ico_left_ear_ok)
            }
            binding.imgRightEar.run {
                setBackgroundResource(R.drawable.ico_circle_no)
                setImageResource(R.drawable.ico_right_ear_no)
            }
        } else {
            binding.imgLeftEar.run {
                setBackgroundResource(R.drawable.ico_circle_no)
                setImageResource(R.drawable.ico_left_ear_no)
            }
            binding.imgRightEar.run {
                setBackgroundResource(R.drawable.ico_circle_red_ok)
                setImageResource(R.drawable.ico_right_ear_ok)
            }
        }
        // 联动处理底部复选框颜色
        updateBottomCheckboxTopDrawable()
    }

    /**
     * 同步底部复选框与图表频率显示逻辑（isShow750/1500/3000/6000）
     */
    private fun updateBottomCheckboxTopDrawable() {
        // Every child of checkboxCon is cast to CheckBox. A child is matched to a frequency by its
        // visible text, and any other text gets only the drawable.
        for (i in 0..<binding.checkboxCon.childCount) {
            val drawableRes = if (isLeft) R.drawable.cbt_state else R.drawable.cbt_state_red
            val endDrawable = getEndDrawable(drawableRes)
            (binding.checkboxCon.getChildAt(i) as CheckBox).apply {
                endDrawable?.state = this.drawableState
                // The drawable goes in the top slot, and its state is copied from the checkbox so
                // it shows the checked look.
                this.setCompoundDrawables(null, endDrawable, null, null)
                when (this.text.toString()) {
                    "750" -> {
                        // The listener is set before isChecked is cleared, so a box that was
                        // checked fires it with false and the frequency is removed from the chart
                        // as well.
                        this.setOnCheckedChangeListener { _, isChecked ->
                            Log.d(TAG, "cbt750 $isChecked")
                            updateChartVisibility(show750 = isChecked)
                        }
                        this.isChecked = false
                    }

                    "1.5k" -> {
                        this.setOnCheckedChangeListener { _, isChecked ->
                            Log.d(TAG, "cbt750 $isChecked")
                            updateChartVisibility(show1500 = isChecked)
                        }
                        this.isChecked = false
                    }

                    "3k" -> {
                        this.setOnCheckedChangeListener { _, isChecked ->
                            Log.d(TAG, "cbt750 $isChecked")
                            updateChartVisibility(show3000 = isChecked)
                        }
                        this.isChecked = false
                    }

                    "6k" -> {
                        this.setOnCheckedChangeListener { _, isChecked ->
                            Log.d(TAG, "show6000 $isChecked")
                            updateChartVisibility(show6000 = isChecked)
                        }
                        this.isChecked = false
                    }
                }
            }
        }

    }

    /**
     * 从Intent获取左右耳状态和传递数据
     */
    private fun initData() {
        intent.extras?.let {
            // A missing "isLeft" extra means the left ear, which is how the first screen opens.
            isLeft = it.getBoolean("isLeft", true)
        }
        // Seeds the shared response from the valuation request only when no response exists yet,
        // so the right-ear instance reuses what the left-ear instance filled.
        if (ProfessionalTestingBefore1Activity.mAddValuationRequest != null && ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse == null) {
            ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse = ProfessionalTestingBefore1Activity.mAddValuationRequest?.changeToGetHearingSyncListResponse()
        }
    }

    /**
     * Averages decibelLevel over the 500, 1000, 2000 and 4000 Hz points using integer division.
     * For example, 20, 30, 40 and 50 give 140 / 4 = 35. If the filter does not match exactly four
     * points, for instance because one is missing or duplicated, the result is -1.
     */
    private fun getHearRating(values : List<HearingImgValue>): Int {
        val all = values.filter {
            it.frequency == HearingFrequency.HZ_500.hz.toString() ||
                    it.frequency == HearingFrequency.HZ_1000.hz.toString() ||
                    it.frequency == HearingFrequency.HZ_2000.hz.toString() ||
                    it.frequency == HearingFrequency.HZ_4000.hz.toString()
        }
        return if (all.size == 4) {
            all.sumOf { it.decibelLevel } / 4
        } else {
            -1
        }

    }
    private fun initClick() {
        //下一步
        binding.mbtnNext.setOnGlobalSingleClickListener {
            if (isLeft) {
                Log.d(TAG, "左耳数据条数: ${leftEarDatas.size}")
                // The safe call skips storing the left ear when the shared response is null.
                ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse?.apply {
                    leftHearingRate = getHearRating(leftEarDatas)
                    hearingImgList = listOf(
                        HearingImg(
                            //左耳数据
                            testSubject = 1,
                            hearingRating = "${leftHearingRate}",
                            hearingImgValueList = leftEarDatas
                        )
                    )
                }
                // 切换为右耳检测
                ActivityUtils.startActivity(
                    bundleOf(
                        "isLeft" to false,//右耳数据
                    ),
                    UploadCheckLeftEarActivity::class.java
                )
            } else {
                Log.d(TAG, "右耳数据条数: ${rightEarDatas.size}")
                // 保存左右耳数据（用于后续提交）
                ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse?.apply {
                    rightHearingRate = getHearRating(rightEarDatas)
                    // Keeps element 0, which the left-ear screen stored, and puts the right ear
                    // after it, so the list holds exactly left then right.
                    hearingImgList = listOf(
                        hearingImgList!![0],//左耳数据
                        HearingImg(
                            //右耳数据
                            testSubject = 2,
                            hearingRating = "${rightHearingRate}",
                            hearingImgValueList = rightEarDatas
                        )
                    )
                }

                //初始化保存听力图的Presenter
                if (null == mSaveAudiogramPresenter) {
                    // The presenter is created and bound once, on the first right-ear submit, and
                    // unbound in onDestroy.
                    mSaveAudiogramPresenter = SaveAudiogramPresenter()
                    mSaveAudiogramPresenter?.bindView(this@UploadCheckLeftEarActivity)
                }

                // 安全地创建 HearingImg，避免共享引用
                val leftEar = HearingImg(
                    testSubject = 1,
                    hearingRating = ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse?.hearingImgList?.get(0)?.hearingRating!!,
                    aiDetectionOpinion = "",
                    hearingImgValueList = ProfessionalTestStart2UrlActivity.mGetHearingSyncListResponse?.hearingImgList?.get(0)?.hearingImgValueList?: listOf()
                )
                
                val rightEar = HearingImg(
                    testSubject = 2,
                    hearingRating = "${rightHearingRate}",
                    aiDetectionOpinion = "",
                    hearingImgValueList = rightEarDatas
                )
                // The request is sent only when initialValuationId is set. Otherwise the click
                // does nothing more.
                ProfessionalTestStart2UrlActivity.initialValuationId?.let { valuationId ->
                    mSaveAudiogramPresenter?.saveAudiogram(
                        SaveAudiogramRequest(
                            initialValuationId = valuationId,
                            userId = MMKV.defaultMMKV()
                                .getString("UID", "")!!
                                .toInt(),
                            hearingImgList = listOf(
                                createSafeHearingImg(leftEar),
                                createSafeHearingImg(rightEar)
                            )
                        )
                    )
                }

            }
        }

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    // 添加安全转换函数
    private fun createSafeHearingImg(original: HearingImg): HearingImg {
        // Builds new objects that carry only the fields passed here. Values set separately on the
        // originals, such as x or icon, are not copied by these constructor calls.
        return HearingImg(
            testSubject = original.testSubject,
            hearingRating = original.hearingRating,
            aiDetectionOpinion = original.aiDetectionOpinion,
            hearingImgValueList = original.hearingImgValueList.map { createSafeHearingImgValue(it) }
        )
    }

    private fun createSafeHearingImgValue(original: HearingImgValue): HearingImgValue {
        return HearingImgValue(
            testMethod = original.testMethod,
            frequency = original.frequency,
            decibelLevel = original.decibelLevel
        )
    }

    /**
     * 统一管理图表显示状态（避免多处修改isShow导致不同步）
     */
    private fun updateChartVisibility(
        show750: Boolean = isShow750,
        show1500: Boolean = isShow1500,
        show6000: Boolean = isShow6000,
        show3000: Boolean = isShow3000
    ) {
        // Stores the flags first so that later calls with defaults see the latest toggles.
        isShow750 = show750
        isShow1500 = show1500
        isShow6000 = show6000
        isShow3000 = show3000
        isDataShow(isShow750, HearingFrequency.HZ_750)
        isDataShow(isShow1500, HearingFrequency.HZ_1500)
        isDataShow(isShow6000, HearingFrequency.HZ_6000)
        isDataShow(isShow3000, HearingFrequency.HZ_3000)
        if (listData.size > 1){
            // Sorting by hz makes the x index follow rising frequency. For example, turning 1.5k
            // on appends HZ_1500 to the end of the list, and the sort moves it between 1000 and
            // 2000.
            listData.sortBy { it.hz }
        }
        mChartHelper.setupChart()
        mChartHelper.setDragEnabled(true)
        // Runs after the sort so that createDataWithPreviousValues assigns x indexes in the new
        // order.
        addZeroDataLine()

    }


    private fun addZeroDataLine() {
        // 1. 生成数据（保留已有频率数据，缺失的补零）
        if (isLeft){
            // Only the shown ear's list is rebuilt.
            leftEarDatas = createDataWithPreviousValues(leftEarDatas)
        }else{
            rightEarDatas = createDataWithPreviousValues(rightEarDatas)
        }

        // 2. 根据左右耳设置不同颜色
        val lineColor = when {
            isLeft -> getColor(R.color.color_FF097BF8) // 蓝色
            else -> getColor(R.color.color_FFFD2D56)   // 红色
        }
        // The list stored in the field is the same list handed to the chart.
        val lineDataSet = LineDataSet(
            if (isLeft)  leftEarDatas else rightEarDatas,
            "Zero Line"
        ).apply {
            color = lineColor
            lineWidth = 1f
            setDrawValues(false)
        }

        // 3. 刷新图表
        mChartHelper.updateChart(lineDataSet)
        // Tells the chart its data changed after the helper's update.
        binding.lineChart.notifyDataSetChanged()
    }
    // 辅助函数：生成带有先前频率数据的新数据列表
    private fun createDataWithPreviousValues(previousData: List<HearingImgValue>): List<HearingImgValue> {
        // Produces one point per entry of listData, in listData order. An existing point with the
        // same frequency string is reused and moved to its new x index. Points for frequencies no
        // longer in listData are dropped, so a frequency that is hidden and then shown again comes
        // back at 0 dB.
        return listData.mapIndexed { index, it ->
            previousData.firstOrNull { previousValue ->
                previousValue.frequency == it.hz.toString()
            }?.apply {
                this.x = index.toFloat()
            } ?: run {
                // 如果不存在，则创建新的零值数据
                HearingImgValue(
                    testMethod = 1,
                    frequency = it.hz.toString(),
                    decibelLevel = 0
                ).apply {
                    this.x = index.toFloat()
                    // New zero points get an ear-specific icon, chosen the same way as the line
                    // colour.
                    this.icon = if (isLeft) {
                        AppCompatResources.getDrawable(this@UploadCheckLeftEarActivity, R.drawable.ico_close1)
                    } else {
                        AppCompatResources.getDrawable(this@UploadCheckLeftEarActivity, R.drawable.ico_circle_red)
                    }
                }
            }
        }
    }

    private fun crateZeoData(): List<HearingImgValue> {
        return listData.mapIndexed { index, it ->
            HearingImgValue(
                testMethod = 1,
                frequency = it.hz.toString(),
                decibelLevel = 0 // 零数据
            ).apply {
                this.x = index.toFloat()
                this.icon = if (isLeft) {
                    AppCompatResources.getDrawable(this@UploadCheckLeftEarActivity, R.drawable.ico_close1)
                } else {
                    AppCompatResources.getDrawable(this@UploadCheckLeftEarActivity, R.drawable.ico_circle_red)
                }
                Log.d(TAG, "addZeroDataLine Data Point: x=$x, y=$y, freq=${it.hz}")
            }
        }
    }

    /**
     * 控制频率显示/隐藏
     */
    private fun isDataShow(state: Boolean, value: HearingFrequency) {
        if (state) {
            // The contains check prevents duplicate frequencies, which would give two points at
            // the same frequency.
            if (!listData.contains(value)) listData.add(value)
        } else {
            listData.remove(value)
        }

    }

    private var mSaveAudiogramPresenter: SaveAudiogramPresenter? = null

    override fun onDestroy() {
        mSaveAudiogramPresenter?.unBindView()
        super.onDestroy()
    }

    /**
     * 上传成功
     */
    override fun onSaveAudiogramSuccess(data: BaseResponse) {
        // Both HttpStatus codes count as success. Any other code only shows the server message.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // The response data is turned into the audiogram id string passed to
            // ProfessionalRecord1Activity.
            var audiogramId = data.data?.toString()!!
            ProfessionalRecord1Activity.startProfessionalRecord1Activity(audiogramId,2)
            sendCloseActivity()
            // Finishes both the left-ear and right-ear instances, skipping any that are already
            // finishing.
            ActivityUtils.getActivityList().forEach {
                if (it is UploadCheckLeftEarActivity) {
                    if (!it.isFinishing) it.finish()
                }
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

}
