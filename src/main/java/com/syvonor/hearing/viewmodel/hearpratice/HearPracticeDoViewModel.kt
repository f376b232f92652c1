/*
 * Runs the network side of a listening practice session: loading a unit's questions or a
 * wrong-question set, recording a view, spending energy, submitting answer records, checking in
 * and submitting a review. Each request method creates its presenter on first use, binds this
 * object as its callback and reuses it afterwards. Each success callback checks the response code,
 * then either posts the payload or a true flag to LiveData, or shows the server message as a
 * toast. Answer records can be stored in commitAnswerRecords so that a successful energy deduction
 * submits them automatically. onCleared unbinds every presenter that was created.
 */
package com.syvonor.hearing.viewmodel.hearpratice

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.presenter.AnswerListeningReviewPresenter
import com.syvonor.hearing.presenter.CheckInDoPresenter
import com.syvonor.hearing.presenter.CommitAnswerRecordPresenter
import com.syvonor.hearing.presenter.GetUnitByUnitIdPresenter
import com.syvonor.hearing.presenter.GetWrongQuestionPresenter
import com.syvonor.hearing.presenter.RecordWatchPresenter
import com.syvonor.hearing.presenter.UseEnergyPresenter
import com.syvonor.hearing.response.CheckinDoResponse
import com.syvonor.hearing.response.CommitAnswerRecordResponse
import com.syvonor.hearing.response.GetUnitByUnitIdResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.viewmodel.BooleanData

/**
 * 听力练习（做题过程）相关 ViewModel
 */
class HearPracticeDoViewModel : BaseViewModel(), GetUnitByUnitIdPresenter.Callback, CommitAnswerRecordPresenter.Callback, UseEnergyPresenter.Callback, CheckInDoPresenter.Callback, RecordWatchPresenter.Callback, GetWrongQuestionPresenter.Callback, AnswerListeningReviewPresenter.Callback {
    /**
     * Each presenter stays null until its request method first runs, so onCleared only has
     * presenters to unbind for requests that were actually made.
     */
    private var mGetUnitByUnitIdPresenter: GetUnitByUnitIdPresenter? = null
    private var mCommitAnswerRecordPresenter: CommitAnswerRecordPresenter? = null
    private var mUseEnergyPresenter: UseEnergyPresenter? = null
    private var mCheckInDoPresenter: CheckInDoPresenter? = null
    private var mRecordWatchPresenter: RecordWatchPresenter? = null
    private var mGetWrongQuestionPresenter: GetWrongQuestionPresenter? = null
    private var mAnswerListeningReviewPresenter: AnswerListeningReviewPresenter? = null
    /**
     * Unit details and wrong questions share one response type but go to separate LiveData, so
     * observers of one never receive the other's list.
     */
    val getUnitByUnitIdData = MutableLiveData<List<GetUnitByUnitIdResponse>?>()
    val getWrongQuestionData = MutableLiveData<List<GetUnitByUnitIdResponse>?>()

    val commitAnswerRecordData = MutableLiveData<BooleanData>()
    val useEnergyData = MutableLiveData<BooleanData>()
    val checkInDoData = MutableLiveData<CheckinDoResponse>()
    val recordWatchData = MutableLiveData<BooleanData>()
    val answerListeningReviewData = MutableLiveData<BooleanData>()
    /**
     * The JVM setter is renamed because a var named commitAnswerRecords would otherwise generate a
     * setCommitAnswerRecords(List) setter, which clashes with the explicit function on the next
     * line.
     */
    @set:JvmName("commitAnswerRecordsValue")
    var commitAnswerRecords: List<CommitAnswerRecordResponse>? = null
    fun setCommitAnswerRecords(records: List<CommitAnswerRecordResponse>?) { commitAnswerRecords = records }

    /**
     * 获取某篇文章信息
     */
    fun getUnitByUnitId(unitId: String) {
        // bindView runs before the first request, so the presenter already has its callback when
        // the response arrives.
        if (mGetUnitByUnitIdPresenter == null) {
            mGetUnitByUnitIdPresenter = GetUnitByUnitIdPresenter()
            mGetUnitByUnitIdPresenter!!.bindView(this)
        }
        mGetUnitByUnitIdPresenter?.getUnitByUnitId(unitId)
    }

    override fun onGetUnitByUnitIdSuccess(data: BaseNewResponse<List<GetUnitByUnitIdResponse>>) {
        // Both HTTP_STATUS_200 and HTTP_STATUS_OK codes count as success here. postValue lets the
        // callback run off the main thread, and if several posts happen before delivery, observers
        // get only the last.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            getUnitByUnitIdData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    /**
     * 提交答题记录
     */
    fun commitAnswerRecord(records: List<CommitAnswerRecordResponse>) {
        if (mCommitAnswerRecordPresenter == null) {
            mCommitAnswerRecordPresenter = CommitAnswerRecordPresenter()
            mCommitAnswerRecordPresenter!!.bindView(this)
        }
        // Gson serialises the list under a single key, giving a body shaped like {"records":[...]}
        // with one object per record.
        val params: Map<String, Any> = mapOf("records" to records)
        val json = Gson().toJson(params)
        mCommitAnswerRecordPresenter?.commitAnswerRecord(JsonUtils.generateJsonContentTypeRequestBody(json))
    }

    override fun onCommitAnswerRecordSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            commitAnswerRecordData.postValue(BooleanData(true))
        } else {
            Toaster.show(data.msg)
        }
    }

    /**
     * 使用能量值
     */
    fun useEnergy(userId: Int, amount: Int) {
        if (mUseEnergyPresenter == null) {
            mUseEnergyPresenter = UseEnergyPresenter()
            mUseEnergyPresenter!!.bindView(this)
        }
        // LinkedHashMap keeps the insertion order, so userId comes before amount in the
        // parameters.
        val hashMap: LinkedHashMap<String, Int> = LinkedHashMap()
        hashMap["userId"] = userId
        hashMap["amount"] = amount
        mUseEnergyPresenter?.useEnergy(hashMap)
    }

    override fun onUseEnergySuccess(data: BaseResponse) {
        // On success nothing is posted to LiveData here; the outcome shows up only through
        // commitAnswerRecordData once the chained commit succeeds. If no records were stored, the
        // energy is spent and no further request is made.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // 能量扣除成功后提交暂存的答题记录
            commitAnswerRecords?.let { commitAnswerRecord(it) }
        } else {
            Toaster.show(data.msg)
        }
    }

    /**
     * 关联打卡-执行打卡操作
     */
    fun checkInDo(userId: Int) {
        if (mCheckInDoPresenter == null) {
            mCheckInDoPresenter = CheckInDoPresenter()
            mCheckInDoPresenter!!.bindView(this)
        }
        mCheckInDoPresenter?.checkInDo(userId)
    }

    override fun onCheckInDoSuccess(data: BaseNewResponse<CheckinDoResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            checkInDoData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    /**
     * 记录观看
     */
    fun recordWatch(unitId: String) {
        if (mRecordWatchPresenter == null) {
            mRecordWatchPresenter = RecordWatchPresenter()
            mRecordWatchPresenter!!.bindView(this)
        }
        // The request body is a JSON object that JsonUtils builds from the single key unitId.
        mRecordWatchPresenter?.recordWatch(
            JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("unitId", unitId))
        )
    }

    override fun onRecordWatchSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode() || data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            recordWatchData.postValue(BooleanData(true))
        } else {
            Toaster.show(data.msg)
        }
    }

    /**
     * 获取错题本信息
     */
    fun getWrongQuestion(plateId: String) {
        if (mGetWrongQuestionPresenter == null) {
            mGetWrongQuestionPresenter = GetWrongQuestionPresenter()
            mGetWrongQuestionPresenter!!.bindView(this)
        }
        mGetWrongQuestionPresenter?.getWrongQuestion(plateId)
    }

    override fun onGetWrongQuestionSuccess(data: BaseNewResponse<List<GetUnitByUnitIdResponse>>) {
        // Only HTTP_STATUS_200 counts as success here, whereas the unit-detail callback also
        // accepts HTTP_STATUS_OK.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getWrongQuestionData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    /**
     * 听力复习答题
     */
    fun answerListeningReview(plateId: Int) {
        if (mAnswerListeningReviewPresenter == null) {
            mAnswerListeningReviewPresenter = AnswerListeningReviewPresenter()
            mAnswerListeningReviewPresenter!!.bindView(this)
        }
        mAnswerListeningReviewPresenter?.answerListeningReview(JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("plateId", plateId)))
    }

    /**
     * The String payload is ignored, and observers receive only a true flag. As with wrong
     * questions, only HTTP_STATUS_200 is accepted.
     */
    override fun onAnswerListeningReviewSuccess(data: BaseNewResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            answerListeningReviewData.postValue(BooleanData(true))
        } else {
            Toaster.show(data.msg)
        }
    }

    /**
     * Null-checked calls skip presenters that were never created. Unbinding happens before
     * super.onCleared().
     */
    override fun onCleared() {
        mGetUnitByUnitIdPresenter?.unBindView()
        mCommitAnswerRecordPresenter?.unBindView()
        mUseEnergyPresenter?.unBindView()
        mCheckInDoPresenter?.unBindView()
        mRecordWatchPresenter?.unBindView()
        mGetWrongQuestionPresenter?.unBindView()
        mAnswerListeningReviewPresenter?.unBindView()
        super.onCleared()
    }
}
