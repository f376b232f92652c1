/*
 * Closes the test by turning the shared per-ear results on ProfessionalTestStart2UrlActivity into
 * two audiograms, left with testSubject 1 and right with 2. Both are sent in one request through
 * SaveAudiogramPresenter. initView creates and binds the presenter, and initData then builds the
 * audiograms and starts the save. The presenter answers through onSaveAudiogramSuccess. On an
 * accepted code, that method clears the shared results and, two seconds later, opens
 * ProfessionalRecord1Activity with the returned data. onDestroy unbinds the presenter.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.startcheck

import android.util.Log
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.bean.EarData
import com.syvonor.hearing.bean.HearingFrequency
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.SaveAudiogramPresenter
import com.syvonor.hearing.request.HearingImg
import com.syvonor.hearing.request.HearingImgValue
import com.syvonor.hearing.request.SaveAudiogramRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.home.fragment.listenercheck.base.ProfessionalTestFinishParentActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.record.ProfessionalRecord1Activity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.isDebug
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestStartOkBinding

/**
 * 检测完成
 */
class ProfessionalTestStartOkActivity :
    ProfessionalTestFinishParentActivity<ActivityProfessionalTestStartOkBinding>(),
    SaveAudiogramPresenter.Callback {
    override fun getViewBinding(): ActivityProfessionalTestStartOkBinding {
        return ActivityProfessionalTestStartOkBinding.inflate(layoutInflater)
    }

    /**
     * The presenter must exist before initData runs. Otherwise the safe call on
     * mSaveAudiogramPresenter would skip the save without any error.
     */
    override fun initView() {
        mSaveAudiogramPresenter = SaveAudiogramPresenter()
        mSaveAudiogramPresenter?.bindView(this)
        initData()
    }

    private var mSaveAudiogramPresenter: SaveAudiogramPresenter? = null

    fun initData() {
        // The save happens only when the intent has an extras bundle. Nothing inside the bundle is
        // read.
        intent?.extras?.apply {
            val leftEarResults = ProfessionalTestStart2UrlActivity.leftEarResults
            val rightEarResults = ProfessionalTestStart2UrlActivity.rightEarResults

            // Sorting uses the numeric frequency. As text, "1000" would sort before "500". As
            // numbers, 500 comes before 1000.
            leftHearingImg = createHearingImg(leftEarResults, 1)
                .apply { hearingImgValueList = hearingImgValueList.sortedBy { it.frequency.toInt() } }

            rightHearingImg = createHearingImg(rightEarResults, 2)
                .apply { hearingImgValueList = hearingImgValueList.sortedBy { it.frequency.toInt() } }


            Log.d(
                ProfessionalTestStart2UrlActivity.audioTAG,
                "保存前initData:  initialValuationId = ${ProfessionalTestStart2UrlActivity.initialValuationId}"
            )
            // initialValuationId must be set, and the MMKV key "UID" must hold an integer string.
            // If UID is missing, the default is "", and toInt() throws NumberFormatException.
            mSaveAudiogramPresenter?.saveAudiogram(
                SaveAudiogramRequest(
                    initialValuationId = ProfessionalTestStart2UrlActivity.initialValuationId!!,
                    userId = MMKV.defaultMMKV().getString("UID", "")!!.toInt(),
                    hearingImgList = listOf(leftHearingImg!!, rightHearingImg!!)
                )
            )
        }
    }

    // 左耳检测结果
    private var leftHearingImg: HearingImg? = null

    // 右耳检测结果
    private var rightHearingImg: HearingImg? = null

    /**
     * 根据单耳检测结果生成听力图数据
     * 纯音平均值取500/1000/2000/4000Hz阈值之和除以4
     */
    private fun createHearingImg(earData: List<EarData>, testSubject: Int): HearingImg {
        // Every entry is added to the list. Only entries at 500, 1000, 2000 and 4000 Hz add to the
        // sum. If a frequency appears twice, for example a masked and an unmasked reading, both
        // are counted.
        val hearingImgList =
            arrayListOf<HearingImgValue>()
        var sum = 0
        earData.forEach {
            when (it.frequency) {
                HearingFrequency.HZ_500,
                HearingFrequency.HZ_1000,
                HearingFrequency.HZ_2000,
                HearingFrequency.HZ_4000
                -> {
                    sum += it.db
                }
                else -> {}
            }
            hearingImgList.add(
                HearingImgValue(
                    testMethod = if (it.isMask) 2 else 1,
                    frequency = "${it.frequency.hz}",
                    decibelLevel = it.db
                )
            )
        }

        // Integer division drops the remainder. Thresholds of 20, 25, 30 and 30 dB sum to 105,
        // giving "26". A sum of zero or below gives "0".
        val pureToneAverage = "${if (sum > 0) sum / 4 else 0}"

        return HearingImg(
            testSubject = testSubject,
            hearingRating = pureToneAverage,
            aiDetectionOpinion = "",
            hearingImgValueList = hearingImgList,
        )
    }

    override fun onDestroy() {
        // Releases the presenter that was bound in initView.
        mSaveAudiogramPresenter?.unBindView()
        super.onDestroy()
    }

    override fun onSaveAudiogramSuccess(data: BaseResponse) {
        // Either of the two OK codes counts as success.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // In debug builds, a null initialValuationId stops here with a toast. The shared
            // results are not cleared and the screen stays open.
            if (isDebug(this)) {
                if (ProfessionalTestStart2UrlActivity.initialValuationId == null) {
                    showBottomToastShort("initialValuationId=null")
                    Log.d(TAG, "onSaveAudiogramSuccess: initialValuationId=null");
                    return
                }
            }

            // The results are cleared before navigating, so the next test starts with empty left
            // and right lists.
            ProfessionalTestStart2UrlActivity.clearEarResults()
            // The delay is posted on the img view. After 2000 ms the record screen opens with the
            // returned data, and this screen finishes.
            binding.img.postDelayed({
                ProfessionalRecord1Activity.startProfessionalRecord1Activity(
                    "${data.data}",
                    0,
                    ProfessionalTestStart2UrlActivity.initialValuationId
                )
                finish()
            }, 2000)
        } else {
            // For any other code, the server message is shown and the screen stays open.
            ToastUtils.showShort(data.msg)
        }
    }


    companion object {
        fun startProfessionalTestStartOkActivity() {
            ActivityUtils.startActivity(
                bundleOf(),
                ProfessionalTestStartOkActivity::class.java
            )
        }
    }
}
