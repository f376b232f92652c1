/*
 * Turns screen requests for tier, energy, weekly check-in, listening-coin, crystal-box,
 * curation-list and previous-unit data into presenter calls, and turns the presenters' success
 * callbacks into LiveData values the screen observes. Each request method creates its presenter on
 * first use, binds this view model as the callback and forwards the arguments. The matching
 * callback checks the response code and either posts the payload or shows the server message as a
 * toast. Presenters stay in fields so later requests reuse them and onCleared can unbind them.
 */
package com.syvonor.hearing.viewmodel.hearpratice

import androidx.lifecycle.MutableLiveData
import com.hjq.toast.Toaster
import com.syvonor.hearing.base.BaseViewModel
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.presenter.CurationListPresenter
import com.syvonor.hearing.presenter.GetCheckInWeeklyStatsPresenter
import com.syvonor.hearing.presenter.GetCurrentTierPresenter
import com.syvonor.hearing.presenter.GetEnergyInfoPresenter
import com.syvonor.hearing.presenter.GetListeningCoinPresenter
import com.syvonor.hearing.presenter.GetPrevUnitDataPresenter
import com.syvonor.hearing.presenter.OpenCrystalBoxPresenter
import com.syvonor.hearing.presenter.RecoverAdPresenter
import com.syvonor.hearing.response.GetCheckInWeeklyStatsResponse
import com.syvonor.hearing.response.GetCurrentTierResponse
import com.syvonor.hearing.response.GetEnergyInfoResponse
import com.syvonor.hearing.response.GetListeningCoinResponse
import com.syvonor.hearing.response.baseresponse.BaseListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.viewmodel.BooleanData
import okhttp3.RequestBody

/**
 * Implements eight presenter callback interfaces, one per request kind; onRequestFinish receives
 * the presenter itself, so it can tell them apart by type.
 */
class HearPracticeTierViewModel : BaseViewModel(), GetCurrentTierPresenter.Callback,
    GetEnergyInfoPresenter.Callback, RecoverAdPresenter.Callback,
    GetCheckInWeeklyStatsPresenter.Callback, GetListeningCoinPresenter.Callback,
    OpenCrystalBoxPresenter.Callback, CurationListPresenter.Callback,
    GetPrevUnitDataPresenter.Callback {

    /**
     * Each presenter field stays null until its request method first runs; once set, it holds a
     * presenter bound to this view model that onCleared must unbind.
     */
    private var mGetCurrentTierPresenter: GetCurrentTierPresenter? = null
    private var mGetEnergyInfoPresenter: GetEnergyInfoPresenter? = null
    private var mRecoverAdPresenter: RecoverAdPresenter? = null
    private var mGetCheckInWeeklyStatsPresenter: GetCheckInWeeklyStatsPresenter? = null
    private var mGetListeningCoinPresenter: GetListeningCoinPresenter? = null
    private var mOpenCrystalBoxPresenter: OpenCrystalBoxPresenter? = null
    private var mCurationListPresenter: CurationListPresenter? = null
    private var mGetPrevUnitDataPresenter: GetPrevUnitDataPresenter? = null
    /**
     * Results are delivered with postValue, so callbacks may arrive on any thread; if two posts
     * land before the main thread dispatches, observers see only the latest.
     */
    val getCurrentTierData: MutableLiveData<GetCurrentTierResponse> = MutableLiveData()
    val getEnergyInfoData: MutableLiveData<GetEnergyInfoResponse> = MutableLiveData()
    val recoverAdData: MutableLiveData<BooleanData> = MutableLiveData()
    val getCheckInWeeklyStatsData: MutableLiveData<GetCheckInWeeklyStatsResponse> = MutableLiveData()
    val getListeningCoinData: MutableLiveData<GetListeningCoinResponse> = MutableLiveData()
    val openCrystalBoxData: MutableLiveData<BooleanData> = MutableLiveData()
    val getCurationListData: MutableLiveData<List<SoulEntity>> = MutableLiveData()
    val getPrevUnitDataData: MutableLiveData<GetCurrentTierResponse> = MutableLiveData()
    /**
     * Written only from onRequestFinish when the finishing presenter is the previous-unit one.
     */
    val closeRefreshData: MutableLiveData<BooleanData> = MutableLiveData()

    fun getCurrentTier() {
        // The elvis keeps one presenter per kind: a second call reuses the bound instance instead
        // of binding a new one that onCleared would never unbind.
        mGetCurrentTierPresenter =
            mGetCurrentTierPresenter ?: GetCurrentTierPresenter().also {
                it.bindView(this)
            }
        mGetCurrentTierPresenter?.getCurrentTier()
    }

    override fun onGetCurrentTierSuccess(data: BaseNewResponse<GetCurrentTierResponse>) {
        // Only HTTP_STATUS_200 counts as success here; any other code shows data.msg and posts
        // nothing, so observers keep their last value.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getCurrentTierData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    fun getEnergyInfo(userId: String) {
        mGetEnergyInfoPresenter =
            mGetEnergyInfoPresenter ?: GetEnergyInfoPresenter().also {
                it.bindView(this)
            }
        mGetEnergyInfoPresenter?.getEnergyInfo(userId)
    }

    override fun onGetEnergyInfoSuccess(data: BaseNewResponse<GetEnergyInfoResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getEnergyInfoData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    /**
     * userId is an Int here but a String for getEnergyInfo; each matches its presenter's method.
     */
    fun recoverAd(userId: Int) {
        mRecoverAdPresenter =
            mRecoverAdPresenter ?: RecoverAdPresenter().also {
                it.bindView(this)
            }
        mRecoverAdPresenter?.recoverAd(userId)
    }

    override fun onRecoverAdSuccess(data: BaseNewResponse<String>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // The String payload is dropped; observers learn only that recovery succeeded.
            recoverAdData.postValue(BooleanData(true))
        } else {
            Toaster.show(data.msg)
        }
    }

    fun getCheckInWeeklyStats(userId: Int) {
        mGetCheckInWeeklyStatsPresenter =
            mGetCheckInWeeklyStatsPresenter ?: GetCheckInWeeklyStatsPresenter().also {
                it.bindView(this)
            }
        mGetCheckInWeeklyStatsPresenter?.getCheckInWeeklyStats(userId)
    }

    override fun onGetCheckInWeeklyStatsSuccess(data: BaseNewResponse<GetCheckInWeeklyStatsResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getCheckInWeeklyStatsData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    fun getListeningCoin(userId: Int) {
        mGetListeningCoinPresenter =
            mGetListeningCoinPresenter ?: GetListeningCoinPresenter().also {
                it.bindView(this)
            }
        mGetListeningCoinPresenter?.getListeningCoin(userId)
    }

    override fun onGetListeningCoinSuccess(data: BaseNewResponse<GetListeningCoinResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getListeningCoinData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    /**
     * changeType defaults to "EARN"; for example openCrystalBox(7, 2) sends uid 7, partId 2 and
     * changeType EARN in a JSON body.
     */
    fun openCrystalBox(
        uid: Int,
        partId: Int,
        changeType: String = "EARN"
    ) {
        mOpenCrystalBoxPresenter =
            mOpenCrystalBoxPresenter ?: OpenCrystalBoxPresenter().also {
                it.bindView(this)
            }
        mOpenCrystalBoxPresenter?.let {
            val requestBody: RequestBody =
                JsonUtils.generateJsonContentTypeRequestBody(
                    JsonUtils.toJson(
                        "uid", uid,
                        "partId", partId,
                        "changeType", changeType
                    )
                )
            it.openCrystalBox(requestBody)
        }
    }

    /**
     * This callback gets a plain BaseResponse with no data to forward, so only a success flag is
     * posted.
     */
    override fun onOpenCrystalBoxSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            openCrystalBoxData.postValue(BooleanData(true))
        } else {
            Toaster.show(data.msg)
        }
    }

    fun getCurationList(
        ids: String
    ) {
        mCurationListPresenter =
            mCurationListPresenter ?: CurationListPresenter().also {
                it.bindView(this)
            }
        mCurationListPresenter?.getCurationList(ids)
    }

    override fun onGetCurationListSuccess(data: BaseListResponse<SoulEntity>) {
        // Accepts both HTTP_STATUS_OK and HTTP_STATUS_200 as success, unlike the other callbacks,
        // which accept only 200.
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            Toaster.show(data.msg)
        } else {
            // A null or empty result posts nothing, so an empty list never replaces earlier items,
            // and observers cannot tell it from no response.
            data.result?.let {
                if (it.isNotEmpty()) {
                    getCurationListData.postValue(it)
                }
            }
        }
    }

    fun getPrevUnitData(currStageId: String) {
        mGetPrevUnitDataPresenter =
            mGetPrevUnitDataPresenter ?: GetPrevUnitDataPresenter().also {
                it.bindView(this)
            }
        mGetPrevUnitDataPresenter?.getPrevUnitData(currStageId)
    }

    /**
     * The previous-unit result arrives here and goes to getPrevUnitDataData, which uses the same
     * response type as the current tier.
     */
    override fun onGetWrongQuestionSuccess(data: BaseNewResponse<GetCurrentTierResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            getPrevUnitDataData.postValue(data.data)
        } else {
            Toaster.show(data.msg)
        }
    }

    override fun onRequestFinish(
        presenter: Any?,
        request: Any?
    ) {
        // Only a finishing GetPrevUnitDataPresenter raises closeRefreshData; other presenters and
        // the request argument are ignored.
        when (presenter) {
            is GetPrevUnitDataPresenter -> {
                closeRefreshData.postValue(BooleanData(true))
            }
        }
    }


    /**
     * Unbinds each presenter created during this view model's life; fields still null were never
     * bound and are skipped, and super.onCleared runs last.
     */
    override fun onCleared() {
        mGetCurrentTierPresenter?.unBindView()
        mGetEnergyInfoPresenter?.unBindView()
        mRecoverAdPresenter?.unBindView()
        mGetCheckInWeeklyStatsPresenter?.unBindView()
        mGetListeningCoinPresenter?.unBindView()
        mOpenCrystalBoxPresenter?.unBindView()
        mCurationListPresenter?.unBindView()
        mGetPrevUnitDataPresenter?.unBindView()
        super.onCleared()
    }


}
