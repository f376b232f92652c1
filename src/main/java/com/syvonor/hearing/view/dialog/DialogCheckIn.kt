/*
 * Implements the check-in dialog's content view as a small state machine. In state 0 it makes sure
 * location permission is granted, then takes one location fix. It saves the fix to MMKV, adds the
 * uid and coordinates to the shared request, and sends the check-in through StoreCheckInPresenter.
 * The presenter's callback then moves the view to success (1) or failure (2). From the failure
 * states the user can send feedback, and if that succeeds the view moves to state 3. States 1 and
 * 3 start a short countdown that ends by calling closeDialog on the interface. The view watches
 * the host activity's lifecycle, and onDestroy stops location, unbinds both presenters and cancels
 * the animation and countdown.
 */
package com.syvonor.hearing.view.dialog

import android.animation.ValueAnimator
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.presenter.StoreCheckInPresenter
import com.syvonor.hearing.presenter.StoreFeedbackQuestionPresenter
import com.syvonor.hearing.request.StoreCheckInVoRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.LocationUtil
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.time.CountdownManager
import com.tencent.mmkv.MMKV
import kotlin.properties.Delegates
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogCheckInIngBinding

class DialogCheckIn @JvmOverloads constructor(
    private val mActivity: FragmentActivity,
    private val dialogType: Int = 0,
    private var mRequest: StoreCheckInVoRequest,
    private val mInterface: DialogCheckInInterface,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(mActivity, attrs, defStyleAttr, defStyleRes), DefaultLifecycleObserver,
    StoreCheckInPresenter.Callback, StoreFeedbackQuestionPresenter.Callback {
    private val TAG = "DialogCheckIn"
    /**
     * The layout is inflated without a parent, so the init block adds it itself and gives it
     * MATCH_PARENT params afterwards.
     */
    private var binding = DialogCheckInIngBinding.inflate(LayoutInflater.from(mActivity))
    private var mStoreCheckInPresenter = StoreCheckInPresenter()
    private var mStoreFeedbackQuestionPresenter = StoreFeedbackQuestionPresenter()
    /**
     * The UID is read once when the view is built, so a UID stored later is not seen by this
     * dialog.
     */
    private val mUid = MMKV.defaultMMKV().getString("UID", "")
    /**
     * Reading address, mLon or mLat before the first successful fix throws IllegalStateException,
     * because lateinit and Delegates.notNull have no default value.
     */
    private lateinit var address: String
    private var mLon by Delegates.notNull<Double>()
    private var mLat by Delegates.notNull<Double>()

    /**
     * The location helper is created lazily and shared by initGaoDe and the permission callback,
     * so both start location on the same instance.
     */
    private var mLocationUtil: LocationUtil? = null
    private var mDialogPermissionDescription: DialogPermissionDescription? = null
    /**
     * The countdown animator is kept so onDestroy can cancel it, and each startTimeDownload call
     * replaces it.
     */
    private var mCountdown: ValueAnimator? = null

    /**
     * A null location is ignored, and only LOCATION_SUCCESS goes on to send a check-in.
     */
    private val locationListener = AMapLocationListener { location ->
        if (location != null) {
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                address = location.poiName
                Log.d("AMapLocationListener", "location===" + location.toString())
                MMKV.defaultMMKV().putString("latitude", location.latitude.toString())
                MMKV.defaultMMKV().putString("longitude", location.longitude.toString())
                MMKV.defaultMMKV().putString("cityCode", location.cityCode.toString())
                MMKV.defaultMMKV().putString("cityName", location.city)
                MMKV.defaultMMKV().putString("LocationName", location.poiName)
                mLon = location.longitude
                mLat = location.latitude
                // Location stops after the first good fix, so one fix gives one check-in request.
                mLocationUtil?.stopLocation()
                //发送
                val request = mRequest
                request.uid = mUid!!.toInt()
                request.longitude = mLon
                request.latitude = mLat
                mStoreCheckInPresenter.storeCheckIn(request)
            } else {
                // On failure the code only logs, and the view stays in state 0 showing the
                // in-progress text.
                Log.e(
                    "AMapLocationListener",
                    "定位失败: ${location.errorCode}${location.errorInfo}"
                )
            }
        }
    }

    /**
     * initView runs changeState(dialogType) before the presenters are bound, so anything a state
     * starts runs before bindView is called.
     */
    init {
        addView(binding.root)
        attachToLifecycle()
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        binding.root.layoutParams = params
        initView()
        // Presenter绑定View
        mStoreCheckInPresenter.bindView(this)
        mStoreFeedbackQuestionPresenter.bindView(this)
    }

    private fun initGaoDe() {
        // With permission already granted, location starts at once; otherwise the explanation
        // overlay is shown and permission is requested.
        if (XXPermissions.isGrantedPermissions(mActivity, Constant.LOCATION_PERMISSIONS)) {
            if (mLocationUtil == null) {
                mLocationUtil = LocationUtil()
            }
            mLocationUtil!!.getAddress(mActivity, locationListener)
        } else {
            getLocationPermission()
        }
    }

    private fun getLocationPermission() {
        if (mDialogPermissionDescription == null) {
            // The explanation dialog is created once and reused, and onResult removes it whether
            // or not permission was granted.
            mDialogPermissionDescription = DialogPermissionDescription(mActivity, 0)
        }
        DecorViewDialogHelper.showCustomDialog(mActivity, mDialogPermissionDescription!!)
        // 申请定位权限
        XXPermissions.with(mActivity)
            .permissions(Constant.LOCATION_PERMISSIONS)
            .request(object : OnPermissionCallback {

                override fun onResult(
                    grantedList: MutableList<IPermission>,
                    deniedList: MutableList<IPermission>
                ) {
                    // A partial grant counts as a denial, so location does not start and the view
                    // stays on the in-progress state.
                    val allGranted = deniedList.isEmpty()
                    //移除权限说明弹窗
                    DecorViewDialogHelper.removeDialog(mActivity, mDialogPermissionDescription!!)
                    if (!allGranted) {
                        Log.d(TAG, "权限 失败获取通知权限")
                        return
                    }
                    Log.d(TAG, "权限 成功获取通知权限")
                    if (mLocationUtil == null) {
                        mLocationUtil = LocationUtil()
                    }
                    mLocationUtil!!.getAddress(mActivity, locationListener)
                }
            })
    }

    /**
     * Both callback interfaces declare these methods, so Kotlin needs an explicit override, and
     * super<...> picks the StoreCheckInPresenter.Callback default.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        super<StoreCheckInPresenter.Callback>.onFail(presenter, msg, request)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super<StoreCheckInPresenter.Callback>.onRequestBegin(presenter, request)
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        super<StoreCheckInPresenter.Callback>.onRequestFinish(presenter, request)
    }

    private fun initView() {
        changeState(dialogType)
    }

    /**
     * 改状态
     * @param state 0:打卡中 1:打卡成功 2:打卡失败 3:报错成功 4:7天内已打卡
     */
    fun changeState(state: Int) {
        // A state not listed here does nothing.
        when (state) {
            0 -> {
                binding.group1.visibility = View.VISIBLE
                binding.group2.visibility = View.GONE
                binding.group3.visibility = View.GONE
                binding.imgPosition.setImageResource(R.drawable.ico_location)
                binding.txContent.text = "打卡中..."
                // State 0 is the only state that starts permission handling and location.
                initGaoDe()
            }

            1 -> {
                // On success the host is told through changeCancle(true) before the success UI and
                // countdown appear.
                mInterface.changeCancle(true)
                binding.group1.visibility = View.VISIBLE
                binding.group2.visibility = View.GONE
                binding.group3.visibility = View.GONE
                binding.mbtnImeClose.visibility = View.VISIBLE
                binding.imgPosition.setImageResource(R.drawable.ico_location_success)
                binding.txContent.text = "打卡成功"
                startTimeDownload()
            }

            2 -> {
                binding.group1.visibility = View.GONE
                binding.group3.visibility = View.GONE
                binding.group2.visibility = View.VISIBLE
                // The click listeners are set again each time this state is entered, and each set
                // replaces the last.
                binding.mbtnError.setOnGlobalSingleClickListener {
                    // The feedback request reuses mRequest, so it carries the uid and coordinates
                    // only after a successful fix.
                    mStoreFeedbackQuestionPresenter.storeFeedbackQuestion(mRequest)
                }
                binding.imgClose.setOnGlobalSingleClickListener {
                    mInterface.closeDialog()
                }
                binding.mbtnOk.setOnGlobalSingleClickListener {
                    mInterface.closeDialog()
                }
            }

            3 -> {
                binding.group1.visibility = View.GONE
                binding.group2.visibility = View.GONE
                binding.group3.visibility = View.VISIBLE
                binding.mbtnImeClose.visibility = View.VISIBLE
                binding.mbtnImeClose.text = "关闭"
                LottieAnimationViewUtil.loadAndPlayOnceFromAssets(
                    binding.lottieAnimationView,
                    "lottile_animals/check_in.json"
                ) {
                    //动画播放完后开始倒计时
                    startTimeDownload()
                }
                binding.mbtnImeClose.setOnGlobalSingleClickListener {
                    mInterface.closeDialog()
                }
            }

            // State 4 shows the same failure panel as state 2 but with the once-in-7-days tip
            // text.
            4 -> {
                binding.group1.visibility = View.GONE
                binding.group3.visibility = View.GONE
                binding.group2.visibility = View.VISIBLE
                binding.txTip1.text = "7天内只可打卡1次"
                binding.mbtnError.setOnGlobalSingleClickListener {
                    mStoreFeedbackQuestionPresenter.storeFeedbackQuestion(mRequest)
                }
                binding.imgClose.setOnGlobalSingleClickListener {
                    mInterface.closeDialog()
                }
                binding.mbtnOk.setOnGlobalSingleClickListener {
                    mInterface.closeDialog()
                }
            }
        }
    }

    private fun startTimeDownload() {
        // This is a 2-second countdown; each tick rewrites the close button's label from
        // diff.seconds, for example 1 becomes "1s关闭", and when it finishes it closes the dialog.
        mCountdown = CountdownManager.startSecondsCountdown(
            totalSeconds = 2,
            onTick = { diff ->
                println("倒计时:${diff.seconds}秒")
                binding.mbtnImeClose.text = diff.seconds.toString() + "s关闭"
            },
            onFinish = {
                mInterface.closeDialog()
            }
        )
    }

    override fun onStoreFeedbackQuestionSuccess(data: BaseResponse) {
        // Either of the two OK codes counts as success and moves to state 3; any other code shows
        // the server message as a toast and leaves the state as it is.
        if ((data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode())) {
            ToastUtils.showShort(data.msg)
        } else {
            changeState(3)
        }
    }

    override fun onStoreCheckInSuccess(data: BaseResponse) {
        // Unlike feedback, a check-in that is not OK also switches to the failure panel (state 2)
        // after the toast.
        if ((data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode())) {
            ToastUtils.showShort(data.msg)
            changeState(2)
        } else {
            changeState(1)
        }
    }

    /**
     * 获取LifecycleOwner并绑定
     */
    private fun attachToLifecycle() {
        // The context is the FragmentActivity passed in, which is a LifecycleOwner, so the safe
        // cast finds it and onDestroy gets called.
        val owner = context as? LifecycleOwner
        owner?.lifecycle?.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cleanup runs when the host is destroyed, stopping location, unbinding the presenters and
        // cancelling the countdown so none of them reaches this view afterwards.
        mLocationUtil?.stopLocation()
        mStoreCheckInPresenter.unBindView()
        mStoreFeedbackQuestionPresenter.unBindView()
        LottieAnimationViewUtil.releaseAnimation(binding.lottieAnimationView)
        mCountdown?.cancel()
        super.onDestroy(owner)
    }

}
