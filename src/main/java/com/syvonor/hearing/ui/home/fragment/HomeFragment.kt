/*
 * Shows a home screen that resolves a place and lists nearby stores in two tabs under a rotating
 * banner. The place comes from coordinates saved in MMKV, a one-shot AMap GPS fix, a place chosen
 * in LocationActivity or sent as a MapEvent, or a fixed fallback. These paths set mAddressBean and
 * then request a page, and StoreViewModel's LiveData fills adapter or adapter2 according to
 * currentType. isNewLocation keeps a late GPS fix from overriding a chosen place or data that is
 * already loaded. The banner shows server images from bannerPresenter, and an optional express ad
 * is put first in a mixed banner once checkAdStatusAndSetupBanner knows both the banner data and
 * the ad state.
 */
package com.syvonor.hearing.ui.home.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener
import com.google.android.material.appbar.AppBarLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.adapter.StoreAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.event.MapEvent
import com.syvonor.hearing.presenter.BannerPresenter
import com.syvonor.hearing.presenter.StorePresenter
import com.syvonor.hearing.request.StoreRequest
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.response.GetBannerRequest
import com.syvonor.hearing.response.HistoryAndLocationBean
import com.syvonor.hearing.response.StoreResponse
import com.syvonor.hearing.ui.search.LocationActivity
import com.syvonor.hearing.ui.search.SearchActivity
import com.syvonor.hearing.ui.store.StoreDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailCertifiedActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.LocationUtil
import com.syvonor.hearing.util.permission.PermissionDescription
import com.syvonor.hearing.util.permission.PermissionInterceptor
import com.syvonor.hearing.view.dialog.DialogPermissionDescription
import com.syvonor.hearing.viewmodel.AddressBean
import com.syvonor.hearing.viewmodel.StoreViewModel
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.zyyoona7.popup.EasyPopup
import com.zyyoona7.popup.YGravity
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentHomeNewBinding

/**
 * Serves as the view for both presenters. The empty onFail, onRequestBegin and onRequestFinish
 * overrides below are the only handlers for failures and request progress.
 */
class HomeFragment :
    BaseFragment(),
    BannerPresenter.BannerCallback,
    StorePresenter.BannerCallback {

    internal lateinit var binding: FragmentHomeNewBinding

    /**
     * Scoped to this fragment through viewModels(). Its getStoreByPageData LiveData is the single
     * source for both store lists, and firstRequestDataEnd closes the loading dialog.
     */
    private val model: StoreViewModel by viewModels()

    /**
     * Both presenters live as long as the fragment. They are bound in initView, before
     * initStableBanner sends the first request, and unbound in onDestroy.
     */
    private val bannerPresenter = BannerPresenter()
    private val storePresenter = StorePresenter()

    /**
     * Built on the first tap of selectMore and reused afterwards. Its tab listeners are attached
     * again each time it opens.
     */
    internal var mCirclePop: EasyPopup? = null
    /**
     * Created in initGaoDe only when needed. It is stopped after the first successful fix and
     * again in onDestroyView.
     */
    private var mLocationUtil: LocationUtil? = null

    /**
     * lateinit fields that are assigned only when the more popup opens. Reading either one before
     * that throws UninitializedPropertyAccessException.
     */
    internal lateinit var onlineChatTab: TextView
    internal lateinit var offlineNearTab: TextView

    /**
     * pageNum is the last page requested for type 1 and page2Num the last page for type 2.
     * currentType chooses which counter, adapter and refresh layout a request or result uses.
     */
    private var pageNum = 1
    internal var page2Num = 1
    internal var currentType = 1
    private var adapter: StoreAdapter? = null
    internal var adapter2: StoreAdapter? = null

    /**
     * Gate in checkAdStatusAndSetupBanner. It is set to true only in onBannerSuccess, after a
     * successful, non-empty response.
     */
    private var hasBannerDataLoaded = false // Banner数据是否加载完成
    /**
     * Holds only items whose media list is non-empty. Both the plain and the mixed banner adapter
     * read this list.
     */
    private val bannerData = mutableListOf<BannerResponse.PageBean.ListBean>() // 存储Banner数据

    // 当前广告相关属性
    private var mTTAdNative: TTAdNative? = null
    /**
     * isAdRendering is true from ad.render() in bindAdListenerAndRender until a render callback
     * arrives. hasAdLoaded becomes true once a load attempt ends, whether it succeeded or not.
     */
    private var isAdRendering = false // 是否正在渲染中
    internal var hasAdLoaded = false // 是否已加载广告数据
    /**
     * Counts consecutive render failures, and a success or clearAdCache resets it to 0. With a
     * maximum of 3, failures 1 and 2 schedule another render, and failure 3 falls back to the
     * plain banner.
     */
    private var adRenderAttempts = 0 // 渲染尝试次数
    private val maxRenderAttempts = 3 // 最大重试次数

    // 标记用户是否关闭了广告
    private var shouldShowAd = true // 默认显示广告

    // 预加载状态标记
    private var isAdPreloading = false // 是否正在预加载广告
    /**
     * The single loaded ad with its render state. onNativeExpressAdLoad replaces it, and
     * clearAdCache destroys the ad and sets this to null.
     */
    internal var mCachedAd: CachedAd? = null

    /**
     * Coordinates for every store request. getStoreByPageDetail dereferences it with !!, so it
     * must be set before any call, and the refresh and load-more listeners return early while it
     * is null.
     */
    private var mAddressBean: AddressBean? = null
    /**
     * Read only in onStoreSuccess, where both values lead to the same distance sort.
     */
    internal var clickMore = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.d("Fragment", "onCreateView")
        // Inflates through the fragment's own layoutInflater with no parent. The root is returned
        // here, and every later view access goes through binding.
        binding = FragmentHomeNewBinding.inflate(layoutInflater)
        return binding.root
    }

    // 创建混合适配器项目类（先定义基础数据类）
    data class CachedAdItem(val cachedAd: CachedAd)

    // 缓存广告数据类
    data class CachedAd(
        val nativeExpressAd: TTNativeExpressAd,
        var adView: View? = null,
        var isRendered: Boolean = false,
        var renderSuccess: Boolean = false,
        var isAttached: Boolean = false, // 标记是否已添加到容器
    )

    // 初始化Banner
    private fun initStableBanner() {
        // 设置Banner容器属性
        binding.banner.layoutParams.height = ConvertUtils.dp2px(147f)
        /**
         * Sets the banner to 147 dp high with a 15 dp corner radius, both converted to pixels. It
         * then asks bannerPresenter for data, and the reply arrives in onBannerSuccess.
         */
        binding.banner.setBannerRound(ConvertUtils.dp2px(15f).toFloat())

        // 请求Banner数据
        bannerPresenter.getBanner(GetBannerRequest(1, 8, 35))
    }


    // 定义地图回调监听器
    private val locationListener = object : AMapLocationListener {
        // A null location is ignored. On an error code the callback only logs, so the loading
        // dialog and location updates stay as they were.
        override fun onLocationChanged(location: AMapLocation?) {
            location?.let {
                if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    // A successful fix stops further updates, so only one fix is used. Latitude,
                    // longitude, city and POI name go to MMKV, where getOldAddress reads
                    // "LocationName", "latitude" and "longitude" on the next start.
                    dismissLoadingDialog()
                    mLocationUtil?.stopLocation()
                    Log.d("AMapLocationListener", "location===$location")
                    MMKV.defaultMMKV().putString("latitude", "${location.latitude}")
                    MMKV.defaultMMKV().putString("longitude", "${location.longitude}")
                    MMKV.defaultMMKV().putString("cityCode", "${location.cityCode}")
                    MMKV.defaultMMKV().putString("cityName", location.city)
                    MMKV.defaultMMKV().putString("LocationName", location.poiName)
                    Log.d(
                        TAG,
                        "locationListener latitude:${location.latitude}  longitude:${location.longitude}",
                    )

                    // The fix is saved before this check, so it is kept even when the activity is
                    // finishing; only the UI work below is skipped.
                    if (requireActivity().isFinishing) {
                        // 界面已经停止，就不要继续下面的UI操作了
                        Log.d(TAG, "界面已经停止，就不要继续下面的UI操作了")
                        return
                    }

                    // A nonzero value means a place was chosen (1) or results already arrived (2).
                    // The fix then only updates MMKV. For example, after a city is picked in
                    // LocationActivity, a late GPS fix leaves the title and list on the picked
                    // city.
                    if (isNewLocation != 0) {
                        Log.d(TAG, "新定位，没有获取新数据")
                        return
                    }
                    address = location.poiName
                    binding.title.text = location.poiName
                    // 定位成功，处理地址信息
                    mAddressBean = AddressBean(
                        location.latitude.toString(),
                        location.longitude.toString(),
                    )

                    // Requests the active tab's current counter, not page 1. A counter that has
                    // moved past 1 is kept.
                    getStoreByPageDetail(if (currentType == 1) pageNum else page2Num)
                } else {
                    Log.e("AMapLocationListener", "定位失败: ${location.errorCode}${location.errorInfo}")
                }
            }
        }
    }

    /**
     * Name of the place on screen. It is passed to LocationActivity as the "address" extra when
     * the title is tapped.
     */
    private var address = ""

    /**
     * Does nothing once the fragment is detached. After a permanent denial was recorded, it skips
     * the system request, offers the settings dialog at most every three days, and falls back to
     * the default place.
     */
    private fun requestLocationPermission() {
        if (!isAdded || isDetached) {
            return
        }
        if (MMKV.defaultMMKV().getBoolean("has_shown_go_to_setting_location", false)) {
            checkAndShowGoToSetDialog()
            getDefaultAddress()
            return
        }
        // When every permission in Constant.LOCATION_PERMISSIONS is granted, it shows the loading
        // dialog and starts location. If any is denied, it uses the default place, and a "don't
        // ask again" denial is recorded so later calls take the early branch above.
        XXPermissions.with(this)
            .permissions(Constant.LOCATION_PERMISSIONS)
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription())
            .request { grantedList, deniedList ->
                if (deniedList.isEmpty()) {
                    Log.d(TAG, "locationPermissionRequest allGranted")
                    // 权限全部被授予
                    view?.postDelayed({
                        // Starting 100 ms after the grant, shifts the root view by a hundredth of
                        // a pixel and back 10 ms later. The change in translation forces a redraw
                        // without a visible move.
                        view?.translationX = 0.01f
                        view?.postDelayed({
                            view?.translationX = 0f
                        }, 10)
                    }, 100)


                    showLoadingDialog("首次加载数据，请稍等...")
                    initGaoDe()
                } else {
                    if (XXPermissions.isDoNotAskAgainPermissions(
                            requireActivity(),
                            deniedList,
                        )
                    ) {
                        // Saving the time here also means checkAndShowGoToSetDialog will not show
                        // its dialog again until three days have passed.
                        MMKV.defaultMMKV().putBoolean("has_shown_go_to_setting_location", true)
                        MMKV.defaultMMKV().putLong("last_location_setting_dialog_time", System.currentTimeMillis())
                    }
                    getDefaultAddress()
                }
            }
    }

    private fun checkAndShowGoToSetDialog() {
        val mmkv = MMKV.defaultMMKV()
        val lastShowTime = mmkv.getLong("last_location_setting_dialog_time", 0L)
        val currentTime = System.currentTimeMillis()
        // Three days is 259,200,000 ms, which fits in Int arithmetic. A missing timestamp defaults
        // to 0, so the first check passes; a dialog shown two days ago fails it.
        val threeDaysPassed = currentTime - lastShowTime > 3 * 24 * 60 * 60 * 1000
        if (threeDaysPassed) {
            // Only a BaseActivity host shows the dialog and gets the timestamp refreshed. With any
            // other host, nothing is shown and the next call checks the old time again.
            if (requireActivity() is BaseActivity) {
                (requireActivity() as BaseActivity).showGoToSetDialog(
                    1,
                )
                mmkv.putLong("last_location_setting_dialog_time", currentTime)
                Log.d(TAG, "永久拒绝：已满3天间隔，显示去设置弹窗")
            }
        } else {
            Log.d(TAG, "永久拒绝：未满3天间隔，不骚扰用户")
        }
    }

    /**
     * Order: status-bar spacing, location start, EventBus registration, LiveData observers, views
     * and presenter binding, then the banner request. The request comes after binding so its reply
     * has a view to reach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("Framgment生命周期", "HomeFragment onViewCreated")
        //获取状态栏的高度
        val height = getStatusBarHeight(requireContext())
        Log.d(TAG, "onViewCreated: height=$height")
        // A height of 0 or less keeps the spacer's height from the layout.
        if (height > 0) {
            binding.statusBarSpace.layoutParams.height = height
            binding.statusBarSpace.requestLayout()
        }
        // Location can start before the observers are attached. Once observed, LiveData delivers
        // its latest value, so a result that arrives early is not lost.
        getGaoGe()
        // The check stops a second registration when the view is rebuilt, because the fragment
        // stays registered until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        addObserves()
        initView()

        // 启动Banner数据加载
        initStableBanner()
    }

    private fun getGaoGe() {
        var allGranted = true
        // Stops at the first permission in Constant.location_Fine_Permission that is not granted.
        // Only when all of them are granted does it start location directly; otherwise it goes
        // through the permission request flow.
        for (permission in Constant.location_Fine_Permission) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                allGranted = false
                break
            }
        }
        Log.d(TAG, "getGaoGe: allGranted:$allGranted")
        if (allGranted) {
            initGaoDe()
        } else {
            requestLocationPermission()
        }
    }

    private fun addObserves() {
        model.getStoreByPageData.observe(viewLifecycleOwner) {
            // Any store result sets the state to 2, so later GPS fixes stop reloading until onStop
            // resets it to 0.
            isNewLocation = 2
            when (currentType) {
                1 -> {
                    // A result for page 1 replaces the list; any later page is appended. The same
                    // rule holds for the type-2 branch below.
                    if (it.current == 1) {
                        adapter?.setNewData(it.records)
                    } else {
                        adapter?.appendData(it.records)
                    }
                    val count = it.records?.size ?: 0
                    // An empty page marks the end: load more is turned off on that tab's layout,
                    // and the position equal to itemCount is refreshed (10 items → position 10).
                    if (count > 0) {
                        adapter?.setHasMoreData(true)
                    } else {
                        adapter?.setHasMoreData(false)
                        binding.smartRefreshLayout.setEnableLoadMore(false)
                        adapter?.notifyItemChanged(adapter?.itemCount ?: 1)
                    }
                }

                2 -> {
                    if (it.current == 1) {
                        adapter2?.setNewData(it.records)
                    } else {
                        adapter2?.appendData(it.records)
                    }
                    val count = it.records?.size ?: 0
                    if (count > 0) {
                        adapter2?.setHasMoreData(true)
                    } else {
                        adapter2?.setHasMoreData(false)
                        binding.smartRefreshLayout2.setEnableLoadMore(false)
                        adapter2?.notifyItemChanged(adapter2?.itemCount ?: 1)
                    }
                }
            }
            // Both layouts are finished whichever tab loaded, so neither keeps a spinner running.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout2.finishRefresh()
            binding.smartRefreshLayout2.finishLoadMore()
        }
        // Closes the dialog opened after permission was granted, but only when the reported state
        // is true.
        model.firstRequestDataEnd.observe(viewLifecycleOwner) {
            if (it.state) {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * 0 when first created and after onStop, so a GPS fix may load data. 1 after a place is chosen
     * by MapEvent or LocationActivity. 2 once store results arrive.
     */
    private var isNewLocation: Int = 0

    override fun onResume() {
        super.onResume()
    }


    /*===============显示去设置弹窗===============*/
    private var goToSetDialog: AlertDialog? = null // 用于跟踪确认弹窗

    /**
     * Dismisses the tracked dialog only when it is showing. A null or hidden dialog is left alone.
     */
    private fun checkGoToDialog() {
        goToSetDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Delivered on the main thread. center holds longitude then latitude, so "116.40,39.90"
     * becomes AddressBean("39.90", "116.40"), which matches the latitude-first order used in
     * getDefaultAddress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyn(event: MapEvent) {
        isNewLocation = 1
        binding.title.text = event.bean.name ?: ""
        address = event.bean.name ?: ""
        val splits = event.bean.center?.split(",")
        Log.d(TAG, "splits:$splits")
        // When both halves are non-empty, the place is replaced and the active tab's counter goes
        // back to 1. The request then returns page 1, which replaces the list in the observer. An
        // empty half shows a toast, and the previous place and list stay.
        if (splits?.get(1)
                ?.isNotEmpty() == true && splits?.get(0)
                ?.isNotEmpty() == true
        ) {
            mAddressBean = AddressBean(splits?.get(1)!!, splits[0])
            if (currentType == 1) pageNum = 1 else page2Num = 1
            getStoreByPageDetail(
                if (currentType ==
                    1
                ) {
                    pageNum
                } else {
                    page2Num
                },
            )
        } else {
            ToastUtils.showShort("地址信息异常,无法获取当前地址的商家列表")
        }
    }

    /**
     * Created on the first call to getLocationPermission and kept afterwards.
     */
    private var mDialogPermissionDescription: DialogPermissionDescription? = null


    /*===============获取定位权限===============*/
    private fun getLocationPermission() {
        // Asks only for fine location, through the activity. A denial falls back to the default
        // place after 100 ms if the fragment is still active. A grant shows the loading dialog and
        // starts location on the UI thread.
        if (mDialogPermissionDescription == null) {
            mDialogPermissionDescription = DialogPermissionDescription(requireContext())
        }
        XXPermissions.with(requireActivity())
            .permission(PermissionLists.getAccessFineLocationPermission())
            .description(PermissionDescription())
            .request(object : OnPermissionCallback {
                override fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>) {
                    if (deniedList.isNotEmpty()) {
                        binding.root.postDelayed({
                            if (isFragmentActive()) {
                                getDefaultAddress()
                            }
                        }, 100)
                        Log.d(TAG, "权限 失败获取通知权限")
                    } else {
                        Log.d(TAG, "权限 成功获取通知权限")
                        // 确保在主线程操作UI
                        requireActivity().runOnUiThread {
                            // 检查Fragment是否有效，避免生命周期问题
                            if (isAdded && !isDetached) {
                                // 权限获取成功后显示加载弹窗并初始化定位
                                showLoadingDialog("首次加载数据，请稍等...")
                                initGaoDe()
                            }
                        }
                    }
                }
            })
    }

    /*===============初始化定位===============*/
    private fun initGaoDe() {
        // The utility is created once. getAddress runs on the IO dispatcher in the fragment's
        // lifecycleScope, and the fix comes back through locationListener.
        if (mLocationUtil == null) {
            mLocationUtil = LocationUtil()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            mLocationUtil!!.getAddress(requireActivity(), locationListener)
        }
    }

    /*===============默认使用北京的地址===============*/
    private fun getDefaultAddress() {
        // Skipped when the fragment is detached or the activity is finishing. Otherwise the title
        // shows 北京 and the paired coordinates are used to load the active tab's current page.
        if (!isAdded || isDetached || activity?.isFinishing == true) {
            Log.d(TAG, "Fragment not valid, skip getDefaultAddress")
            return // 直接返回，不执行后续操作
        }
        address = "北京"
        binding.title.text = address
        mAddressBean = AddressBean("39.9042", "116.4074")
        getStoreByPageDetail(
            if (currentType ==
                1
            ) {
                pageNum
            } else {
                page2Num
            },
        )
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is started. Only RESULT_OK is handled. The result's "result_key" extra
     * is read as HistoryAndLocationBean, and its center is split in the same
     * longitude-then-latitude way as in onSyn.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                isNewLocation = 1
                // 取出选择的地址并进行安全转换
                val bean = result.data?.getSerializableExtra("result_key") as? HistoryAndLocationBean
                bean?.let {
                    // Activity results are delivered on the main thread, where runOnUiThread runs
                    // the block at once. So mAddressBean is already replaced when page 1 is
                    // requested below. A missing bean still resets the counter and reloads the
                    // previous place.
                    requireActivity().runOnUiThread {
                        binding.title.text = it.name ?: ""
                        address = it.name ?: ""
                        val splits = it.center?.split(",")
                        mAddressBean = AddressBean(splits?.get(1)!!, splits[0])
                        Log.d(TAG, "startForResult splits:$splits")
                    }
                }
                if (currentType == 1) {
                    pageNum = 1
                } else {
                    page2Num = 1
                }
                getStoreByPageDetail(1)
            }
        }

    private fun initView() {
        // The saved place is read before the adapters exist, but its request returns through
        // LiveData, which the fragment already observes.
        getOldAddress()
        initRecyclerView()
        addAppBarLayoutListener()
        // The popup is 100 dp high and full width, shown with a 0.4 dim.
        val popupHeight = ConvertUtils.dp2px(100f)
        binding.selectMore.setOnGlobalSingleClickListener {
            if (mCirclePop == null) {
                mCirclePop =
                    EasyPopup.create()
                        .setContentView(requireActivity(), R.layout.pop_home_more)
                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setHeight(popupHeight) // 设置高度
                        .setDimValue(0.4f)
                        .apply()
            }
            // 显示在view的下方
            mCirclePop!!.showAtAnchorView(binding.selectMore, YGravity.BELOW, 0, 0, 0)
            // The dark overlay appears with the popup and is hidden again by the dismiss listener.
            binding.darkOverlay.visibility = View.VISIBLE
            binding.lineConnect.visibility = View.INVISIBLE
            mCirclePop!!.setOnDismissListener {
                binding.darkOverlay.visibility = View.GONE
            }
            val rGroup = mCirclePop!!.findViewById<ConstraintLayout>(R.id.rGroup)
            // Looked up in the popup each time it opens. A click shows lineMore and passes the
            // clicked view to OnlineChatTabClick, which is created with this fragment;
            // offlineNearTab does the same with OfflineNearTabClick.
            onlineChatTab =
                rGroup.findViewById<TextView>(R.id.rbt1)!!.apply {
                    setOnGlobalSingleClickListener {
                        binding.lineMore.visibility = View.VISIBLE
                        OnlineChatTabClick(this@HomeFragment)(it)
                    }
                }
            offlineNearTab =
                rGroup.findViewById<TextView>(R.id.rbt2)!!.apply {
                    setOnGlobalSingleClickListener {
                        binding.lineMore.visibility = View.VISIBLE
                        OfflineNearTabClick(this@HomeFragment)(it)
                    }
                }
        }
        // Marks the connect tab: lineConnect is shown and lineMore hidden. Without a known place,
        // no request is sent.
        binding.selectConnect.setOnGlobalSingleClickListener {
            clickMore = false
            binding.lineMore.visibility = View.INVISIBLE
            binding.lineConnect.visibility = View.VISIBLE
            // Asks for the stores of both types near the place; onStoreSuccess gathers the two
            // replies and shows them, nearest first.
            mAddressBean?.let { place ->
                beans.clear()
                // Clearing beans and resetting count together starts a new round, so
                // onStoreSuccess shows the list on this round's second reply (count 1, then 2).
                count = 0
                for (type in 1..2) storePresenter.getStore(StoreRequest("$type", place.latitude, place.longitude))
            }
            // Distances are compared as Doubles, and a missing or unparsable distance becomes
            // null, which compareBy puts first. For example, "1.2", "x", "0.5" sort as "x", "0.5",
            // "1.2".
            if (beans.size > 1) {
                beans.sortWith(compareBy { it.distance?.toDoubleOrNull() })
            }
            // Fills the type-1 list with beans as it stands at this moment. onStoreSuccess also
            // writes to adapter, not adapter2.
            adapter!!.setNewData(beans)
        }
        binding.ll.setOnGlobalSingleClickListener {
            // this.id is Fragment.getId(). It is passed under the key "storeId" to SearchActivity.
            ActivityUtils.startActivity(bundleOf(Pair("storeId", this.id)), SearchActivity::class.java)
        }
        binding.imgRecommend.setOnGlobalSingleClickListener(onClick = ListenerCheckClick)
        binding.imgProducts.setOnGlobalSingleClickListener(onClick = ProductsClick)
        // Opens LocationActivity with the current place name. The chosen place comes back through
        // startForResult.
        binding.title.setOnGlobalSingleClickListener {
            val intent = Intent(requireActivity(), LocationActivity::class.java)
            intent.putExtra("address", address)
            startForResult.launch(intent)
        }
        // Binding here, inside initView, happens before initStableBanner sends the banner request
        // in onViewCreated.
        bannerPresenter.bindView(this)
        storePresenter.bindView(this)
        initClick()
    }

    // 读取历史地址，安全处理空值
    private fun getOldAddress() {
        // MMKV is read on the IO dispatcher, and the title is set on Main. Page 1 is requested
        // only when both coordinates were saved; a saved name alone changes just the title.
        lifecycleScope.launch(Dispatchers.IO) {
            val oldAddress =
                MMKV.defaultMMKV().getString("LocationName", null)

            var latitude: String? = null
            var longitude: String? = null

            if (oldAddress != null && oldAddress.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    binding.title.text = oldAddress
                }
                // Reads the same "LocationName" key again; an empty string replaces null.
                address = MMKV.defaultMMKV().getString("LocationName", null) ?: ""
                latitude = MMKV.defaultMMKV().getString("latitude", null)
                longitude = MMKV.defaultMMKV().getString("longitude", null)

                Log.d(TAG, "getOldAddress latitude:$latitude  longitude:$longitude")

                if (latitude != null && longitude != null) {
                    mAddressBean = AddressBean(latitude, longitude)
                    getStoreByPageDetail(1)
                }
            }
        }
    }

    /*===============AppBarLayout滑动监听===============*/
    private fun addAppBarLayoutListener() {
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val y = abs(verticalOffset)
                val totalScrollRange = appBarLayout.totalScrollRange
                // llType is visible only when the app bar is fully collapsed. With a scroll range
                // of 300, offset -300 shows it and offset -299 hides it; a range of 0 always shows
                // it.
                if (y >= totalScrollRange) {
                    if (binding.llType.visibility != View.VISIBLE) {
                        binding.llType.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.llType.visibility == View.VISIBLE) {
                        binding.llType.visibility = View.GONE
                    }
                }
            },
        )
    }

    /*===============RecyclerView===============*/
    private fun initRecyclerView() {
        // Both refresh layouts act on currentType, not on the layout that was pulled. Each one
        // resets that tab's counter, clears its list, turns load more back on and asks for page 1.
        binding.smartRefreshLayout.setOnRefreshListener {
            if (mAddressBean == null) {
                return@setOnRefreshListener
            }
            if (currentType == 1) {
                pageNum = 1
                adapter?.setNewData(null)
                binding.smartRefreshLayout.setEnableLoadMore(true)
            } else {
                page2Num = 1
                adapter2?.setNewData(null)
                binding.smartRefreshLayout2.setEnableLoadMore(true)
            }
            getStoreByPageDetail(1)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            if (mAddressBean == null) {
                return@setOnLoadMoreListener
            }
            // The counter moves forward before the request is sent. With pageNum at 3, page 4 is
            // requested and pageNum becomes 4, even if that request later fails.
            val page = if (currentType == 1) (pageNum + 1) else (page2Num + 1)
            if (currentType == 1) {
                pageNum = page
            } else {
                page2Num = page
            }
            getStoreByPageDetail(page)
        }

        // Same behavior as the first layout's refresh listener, again chosen by currentType.
        binding.smartRefreshLayout2.setOnRefreshListener {
            if (mAddressBean == null) {
                return@setOnRefreshListener
            }
            if (currentType == 1) {
                pageNum = 1
                adapter?.setNewData(null)
                binding.smartRefreshLayout.setEnableLoadMore(true)
            } else {
                page2Num = 1
                adapter2?.setNewData(null)
                binding.smartRefreshLayout2.setEnableLoadMore(true)
            }
            getStoreByPageDetail(1)
        }
        // Same paging rule as the first layout's load-more listener.
        binding.smartRefreshLayout2.setOnLoadMoreListener {
            if (mAddressBean == null) {
                return@setOnLoadMoreListener
            }
            val page = if (currentType == 1) (pageNum + 1) else (page2Num + 1)
            if (currentType == 1) {
                pageNum = page
            } else {
                page2Num = page
            }
            getStoreByPageDetail(page)
        }

        // In both lists, storeType 1 opens StoreDetailCertifiedActivity with the item's id; any
        // other type opens StoreDetailActivity with its poiId.
        adapter = StoreAdapter(requireActivity())
        binding.recycler.adapter = adapter
        adapter!!.setOnItemClickListener { _, _, position ->
            val item = this.adapter!!.getItem(position)
            if (item.storeType == 1) {
                ActivityUtils.startActivity(
                    bundleOf(Pair("storeId", item.id)),
                    StoreDetailCertifiedActivity::class.java,
                )
            } else {
                ActivityUtils.startActivity(bundleOf(Pair("storeId", item.poiId)), StoreDetailActivity::class.java)
            }
        }

        adapter2 = StoreAdapter(requireActivity())
        binding.recycler2.adapter = adapter2
        adapter2!!.setOnItemClickListener { _, _, position ->
            val item = this.adapter2!!.getItem(position)

            if (item.storeType == 1) {
                ActivityUtils.startActivity(
                    bundleOf(Pair("storeId", item.id)),
                    StoreDetailCertifiedActivity::class.java,
                )
            } else {
                ActivityUtils.startActivity(bundleOf(Pair("storeId", item.poiId)), StoreDetailActivity::class.java)
            }
        }
    }


    /*===============获取商家列表===============*/
    internal fun getStoreByPageDetail(page: Int) {
        // Passes longitude before latitude, then the type and page. mAddressBean must be non-null
        // at this point, because the !! throws otherwise.
        model.getStoreByPage(
            mAddressBean!!.longitude,
            mAddressBean!!.latitude,
            currentType,
            page,
        )
    }


    private fun getDebug(): String {
        return "GetHearingSyncListResponse2: {\"ageGroup\":2,\"betterEar\":2,\"hearingImgList\":[{\"aiDetectionOpinion\":\"\",\"hearingImgValueList\":[{\"decibelLevel\":70,\"frequency\":\"125\",\"testMethod\":1,\"x\":0.0,\"y\":70.0},{\"decibelLevel\":70,\"frequency\":\"250\",\"testMethod\":1,\"x\":1.0,\"y\":70.0},{\"decibelLevel\":70,\"frequency\":\"500\",\"testMethod\":1,\"x\":2.0,\"y\":70.0},{\"decibelLevel\":60,\"frequency\":\"1000\",\"testMethod\":1,\"x\":3.0,\"y\":60.0},{\"decibelLevel\":50,\"frequency\":\"2000\",\"testMethod\":1,\"x\":4.0,\"y\":50.0},{\"decibelLevel\":60,\"frequency\":\"3000\",\"testMethod\":1,\"x\":5.0,\"y\":60.0},{\"decibelLevel\":60,\"frequency\":\"4000\",\"testMethod\":1,\"x\":6.0,\"y\":60.0},{\"decibelLevel\":60,\"frequency\":\"8000\",\"testMethod\":1,\"x\":7.0,\"y\":60.0}],\"hearingRating\":60,\"testSubject\":1},{\"aiDetectionOpinion\":\"\",\"hearingImgValueList\":[{\"decibelLevel\":60,\"frequency\":\"125\",\"testMethod\":1,\"x\":0.0,\"y\":60.0},{\"decibelLevel\":60,\"frequency\":\"250\",\"testMethod\":1,\"x\":1.0,\"y\":60.0},{\"decibelLevel\":60,\"frequency\":\"500\",\"testMethod\":1,\"x\":2.0,\"y\":60.0},{\"decibelLevel\":50,\"frequency\":\"1000\",\"testMethod\":1,\"x\":3.0,\"y\":50.0},{\"decibelLevel\":50,\"frequency\":\"2000\",\"testMethod\":1,\"x\":4.0,\"y\":50.0},{\"decibelLevel\":55,\"frequency\":\"3000\",\"testMethod\":1,\"x\":5.0,\"y\":55.0},{\"decibelLevel\":65,\"frequency\":\"4000\",\"testMethod\":1,\"x\":6.0,\"y\":65.0},{\"decibelLevel\":35,\"frequency\":\"8000\",\"testMethod\":1,\"x\":7.0,\"y\":35.0}],\"hearingRating\":56,\"testSubject\":2}],\"hearingLossCause\":5,\"hearingReduceTime\":5,\"isIll\":2,\"isInNoisy\":2,\"isMutilSelect\":false,\"isSelect\":false,\"isTinnitus\":3,\"nickName\":\"测试用户\",\"sex\":2,\"symptoms\":\"9\",\"userId\":\"425\"}"
    }


    /*===============更改状态===============*/
    internal fun changeState(v: TextView, state: Boolean) {
        // With state false, all compound drawables are removed. With state true, ico_right_orange
        // is sized to 20 dp (60 px at density 3) and shown on the right. setCompoundDrawables uses
        // the drawable's own bounds, so setBounds must be called first.
        if (!state) {
            // 清除Drawable
            v.setCompoundDrawables(null, null, null, null)
        } else {
            // 获取Drawable资源
            val drawable: Drawable? = v
                .resources
                .getDrawable(R.drawable.ico_right_orange)
            // 将dp转换为px值
            val sizeInDp = 20
            val sizeInPx =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    sizeInDp.toFloat(),
                    v.context.resources.displayMetrics,
                )
                    .toInt()

            // 设置Drawable的尺寸
            drawable?.setBounds(0, 0, sizeInPx, sizeInPx)

            // 设置TextView的Drawable
            v.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * Failures and request start and finish are ignored for both presenters. If a store reply
     * never reaches onStoreSuccess, count stays below 2, and the merged list is not shown until
     * the next connect tap resets it.
     */
    override fun onFail(
        presenter: Any?,
        msg: String?,
        request: Any?,
    ) {
    }

    override fun onRequestBegin(
        presenter: Any?,
        request: Any?,
    ) {
    }

    override fun onRequestFinish(
        presenter: Any?,
        request: Any?,
    ) {
    }

    // 处理Banner成功 - 更新Banner内容
    override fun onBannerSuccess(data: BannerResponse) {
        // A response is accepted only with code OK and a non-empty list. Filtering out items
        // without media can still leave bannerData empty, and then setupNormalBanner hides the
        // banner.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() && data.page.list.isNotEmpty()) {
            bannerData.clear()
            bannerData.addAll(data.page.list.filter { it.media.isNotEmpty() })
            hasBannerDataLoaded = true
            // 无论广告是否加载成功，都设置普通Banner
            setupNormalBanner()
        }
    }

    /**
     * count is the number of replies received in the current connect round, and beans is their
     * merged list. Both are reset by the selectConnect click.
     */
    var count = 0
    private var mCount = 0
    val beans = mutableListOf<StoreResponse.DataBean>()

    /**
     * Each reply with status 200 adds its stores. On the second reply, count goes back to 0, the
     * merged list is sorted by distance (null first), and it is shown in the type-1 list.
     */
    override fun onStoreSuccess(data: StoreResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            count++
            beans.addAll(data.data)
            if (count == 2) {
                count = 0
                if (clickMore) {
                    if (beans.size > 1) {
                        beans.sortWith(compareBy { it.distance?.toDoubleOrNull() })
                    }
                } else {
                    if (beans.size > 1) {
                        beans.sortWith(compareBy { it.distance?.toDoubleOrNull() })
                    }
                }
                adapter?.setNewData(beans)
            }
        }
    }

    override fun onStop() {
        // Resetting to 0 lets a later GPS fix replace the place and reload once the screen comes
        // back.
        isNewLocation = 0
        super.onStop()
    }

    private fun dpToPx(dp: Int): Int {
        // The result is truncated: 15 dp at density 2.75 gives 41.25, which becomes 41.
        return (dp * resources.displayMetrics.density).toInt()
    }


    /*===============预加载自渲染Banner广告===============*/
    private fun preloadNativeBannerAd(act: Activity) {
        // First clears the cached ad, which also resets hasAdLoaded, isAdRendering and the attempt
        // count. A load error or an empty list marks the load finished with no cached ad, which
        // leads to the plain banner. A success caches the first ad and renders it.
        Log.d("NativeBannerAd", "开始预加载自渲染Banner广告")

        // 清理之前的广告缓存
        clearAdCache()
        // Deferred with post, so the banner size is read after the pending layout instead of at
        // call time.
        binding.banner.post {

            mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)


            // 获取Banner容器的实际尺寸
            val bannerWidth = binding.banner.measuredWidth
            val bannerHeight = binding.banner.measuredHeight

            // Asks for one ad, using the banner's measured width and height for both the image
            // size and the express view size.
            val adSlot: AdSlot = AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID") //Banner广告位ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(bannerWidth, bannerHeight)
                .setExpressViewAcceptedSize(
                    bannerWidth.toFloat(),
                    bannerHeight.toFloat(),
                )
                .setAdCount(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMediationNativeToBannerListener(
                            object : MediationNativeToBannerListener() {},
                        )
                        .build(),
                )
                .build()

            // 加载广告
            mTTAdNative?.loadBannerExpressAd(
                adSlot,
                object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String?) {
                        Log.e("NativeBannerAd", "广告加载失败: $message, 错误码: $code")
                        // Marking the load finished even on failure stops
                        // checkAdStatusAndSetupBanner from waiting. With no cached ad, it falls
                        // back to the plain banner.
                        hasAdLoaded = true
                        checkAdStatusAndSetupBanner()
                    }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                        if (ads.isNullOrEmpty()) {
                            Log.e("NativeBannerAd", "广告加载失败: 没有广告数据")
                            hasAdLoaded = true
                            checkAdStatusAndSetupBanner()
                            return
                        }
                        val ad = ads[0]
                        // Only the first ad in the list is cached and rendered.
                        mCachedAd = CachedAd(ad)
                        hasAdLoaded = true
                        bindAdListenerAndRender(act, ad)
                    }
                },
            )
        }
    }

    /*===============绑定广告监听和回调===============*/
    internal fun bindAdListenerAndRender(
        act: Activity,

        ad: TTNativeExpressAd,
    ) {
        // A click loads a fresh ad after 1 s. A render failure retries up to the limit, and a
        // successful render stores the view in mCachedAd before the banner is rebuilt.
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(
                view: View?,
                type: Int,
            ) {
                Log.d("NativeBannerAd", "广告被点击，开始预加载新广告")
                binding.banner.postDelayed({
                    // Preloading again starts with clearAdCache, so the ad that was clicked is
                    // destroyed before its replacement loads.
                    preloadNativeBannerAd(act)
                    isAdPreloading = false
                }, 1000)
            }

            override fun onAdShow(view: View?, type: Int) {
                Log.d("NativeBannerAd", "广告展示")
            }

            override fun onRenderFail(
                view: View?,
                msg: String?,
                code: Int,
            ) {
                Log.e("NativeBannerAd", "广告渲染失败: $msg, 错误码: $code")
                isAdRendering = false
                // Retries run 500 ms apart. After the third failure, mCachedAd shows rendered but
                // not successful and isAdRendering is false, so checkAdStatusAndSetupBanner
                // reaches its plain-banner branch.
                adRenderAttempts++

                // 更新缓存状态
                mCachedAd?.apply {
                    isRendered = true
                    renderSuccess = false
                    this.adView = null
                }

                if (adRenderAttempts < maxRenderAttempts) {
                    Log.d("NativeBannerAd", "尝试重新渲染广告，尝试次数: $adRenderAttempts")
                    binding.banner.postDelayed({
                        ad.render()
                    }, 500)
                } else {
                    Log.w("NativeBannerAd", "达到最大重试次数，使用普通Banner")
                    checkAdStatusAndSetupBanner()
                }
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                Log.d("NativeBannerAd", "广告渲染成功，尺寸: $width × $height")
                isAdRendering = false
                adRenderAttempts = 0

                // 安全获取adView
                val adView: View? = view ?: try {
                    ad.getExpressAdView()
                } catch (e: Exception) {
                    null
                }

                // 更新缓存状态
                mCachedAd?.apply {
                    isRendered = true
                    renderSuccess = adView != null
                    this.adView = adView
                    isAttached = false
                }

                checkAdStatusAndSetupBanner()
            }
        })

        // The dislike callback is attached before rendering starts.
        bindDislike(act, ad)

        Log.d("NativeBannerAd", "开始渲染广告")
        isAdRendering = true
        // The flag is set before render(), so a status check during rendering waits instead of
        // falling back.
        ad.render()
    }

    // 设置Dislike功能
    private fun bindDislike(act: Activity, nativeExpressAD: TTNativeExpressAd) {
        // Choosing a dislike reason turns the ad off for the rest of this fragment's life. The
        // cached ad is destroyed, and the plain banner is posted to the banner's queue.
        nativeExpressAD.setDislikeCallback(
            act,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(
                    position: Int,
                    value: String?,
                    enforce: Boolean,
                ) {
                    Log.d("NativeBannerAd", "用户选择不喜欢: $value")
                    // 设置不显示广告标志
                    shouldShowAd = false
                    clearAdCache()
                    binding.banner.post {
                        setupNormalBanner()
                    }
                    Log.d("NativeBannerAd", "用户关闭广告，广告位已移除")
                }

                override fun onShow() {
                    Log.d("NativeBannerAd", "Dislike弹窗显示")
                }

                override fun onCancel() {
                    Log.d("NativeBannerAd", "用户取消Dislike选择")
                }
            },
        )
    }

    // 检查广告状态并设置Banner
    internal fun checkAdStatusAndSetupBanner() {
        // Waits until both banner data and the ad load have finished; each arrival calls this
        // again. While the ad is still rendering, it checks again every second until a render
        // callback changes the flags.
        if (!hasBannerDataLoaded) {
            Log.d("NativeBannerAd", "等待Banner数据加载")
            return
        }

        if (!hasAdLoaded) {
            Log.d("NativeBannerAd", "等待广告加载")
            return
        }

        if (!shouldShowAd) {
            Log.d("NativeBannerAd", "用户关闭广告，只显示普通Banner")
            setupNormalBanner()
            return
        }

        // 检查缓存的广告
        val cachedAd = mCachedAd
        if (cachedAd == null) {
            Log.e("NativeBannerAd", "没有可用的广告，使用普通Banner")
            setupNormalBanner()
        } else if (cachedAd.isRendered && cachedAd.renderSuccess) {
            // 广告已渲染成功
            Log.d("NativeBannerAd", "使用预渲染成功的广告")
            setupMixedBannerWithCachedAd()
        } else if (isAdRendering) {
            Log.d("NativeBannerAd", "广告正在渲染中，等待渲染完成")
            // 延迟再次检查
            binding.banner.postDelayed({
                checkAdStatusAndSetupBanner()
            }, 1000)
        } else {
            Log.e("NativeBannerAd", "广告渲染失败，使用普通极光Banner")
            setupNormalBanner()
        }
    }

    // 使用缓存广告设置混合Banner
    private fun setupMixedBannerWithCachedAd() {
        Log.d("NativeBannerAd", "设置带缓存广告的混合Banner")

        val cachedAd = mCachedAd
        // The mixed banner needs a successfully rendered view. Otherwise it falls back to the
        // plain banner, which also destroys the cached ad.
        if (cachedAd == null || !cachedAd.renderSuccess || cachedAd.adView == null) {
            Log.e("NativeBannerAd", "缓存广告不可用")
            setupNormalBanner()
            return
        }

        // 检查Banner数据是否存在
        if (bannerData.isEmpty()) {
            Log.e("NativeBannerAd", "Banner数据为空")
            return
        }

        // 创建混合数据项列表
        val mixedItems = mutableListOf<Any>()

        // 只添加一个广告项（位置0）
        mixedItems.add(CachedAdItem(cachedAd))
        mixedItems.addAll(bannerData)

        Log.d("NativeBannerAd", "混合Banner总项目数: ${mixedItems.size}")

        // 创建稳定的混合适配器
        binding.banner.setAdapter(StableMixedBannerAdapter(mixedItems))
        // Pages turn every 3000 ms, the same interval as the plain banner.
        binding.banner.setLoopTime(3000)
    }

    // 稳定的混合Banner适配器
    class StableMixedBannerAdapter(private val mixedList: List<Any>) :
        BannerAdapter<Any, StableMixedBannerAdapter.StableBannerHolder>(mixedList) {

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): StableBannerHolder {
            // item_mixed_banner holds both an image and an ad container. Each bind shows exactly
            // one of them.
            val view = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.item_mixed_banner, parent, false)
            return StableBannerHolder(view)
        }

        override fun onBindView(holder: StableBannerHolder, data: Any, position: Int, size: Int) {
            when (data) {
                is CachedAdItem -> {
                    showCachedAdItem(holder, data)
                }

                is BannerResponse.PageBean.ListBean -> {
                    showNormalBannerItem(holder, data)
                }
            }
        }

        /**
         * Shows the cached ad view in place of the image. A view can have only one parent, so
         * addView throws if the ad view is still attached elsewhere; the catch then shows the
         * image instead.
         */
        private fun showCachedAdItem(holder: StableBannerHolder, adItem: CachedAdItem) {
            val cachedAd = adItem.cachedAd

            if (cachedAd.renderSuccess && cachedAd.adView != null) {
                try {
                    val adView = cachedAd.adView!!

                    holder.adContainer.removeAllViews()
                    holder.adContainer.addView(adView)

                    holder.imageView.visibility = View.GONE
                    holder.adContainer.visibility = View.VISIBLE

                    // isAttached is set only after the view was added and the container made
                    // visible.
                    cachedAd.isAttached = true
                } catch (e: Exception) {
                    Log.e("StableBannerAdapter", "显示广告失败")
                    holder.imageView.visibility = View.VISIBLE
                    holder.adContainer.visibility = View.GONE
                }
            } else {
                holder.imageView.visibility = View.VISIBLE
                holder.adContainer.visibility = View.GONE
            }
        }

        /**
         * The image is loaded with 30 px rounded corners. The click listener that opens
         * BannerDetailActivity is set only when media exists.
         */
        private fun showNormalBannerItem(holder: StableBannerHolder, data: BannerResponse.PageBean.ListBean) {
            holder.imageView.visibility = View.VISIBLE
            holder.adContainer.visibility = View.GONE

            if (data.media.isNotEmpty()) {
                Glide.with(holder.imageView)
                    .load(data.media[0])
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                    .into(holder.imageView)

                holder.imageView.setOnClickListener {
                    ActivityUtils.startActivity(
                        bundleOf(
                            Pair("ListBean", data),
                            Pair("title", "文章"),
                        ),
                        BannerDetailActivity::class.java,
                    )
                }
            }
        }

        class StableBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Both child views are looked up once, when the holder is created.
             */
            val imageView: ImageView = itemView.findViewById(R.id.banner_image)
            val adContainer: FrameLayout = itemView.findViewById(R.id.fl_ad_container)
        }
    }

    // 设置普通Banner
    private fun setupNormalBanner() {
        // With no items, the banner is hidden and no adapter is set.
        if (bannerData.isEmpty()) {
            Log.d("NativeBannerAd", "没有Banner数据")
            binding.banner.visibility = View.GONE
            return
        }

        // A cached ad is destroyed and its flags reset. Showing the mixed banner later needs a new
        // preload.
        if (mCachedAd != null) {
            clearAdCache()
        }

        // 创建普通Banner
        binding.banner.visibility = View.VISIBLE
        binding.banner.setAdapter(object : BannerImageAdapter<BannerResponse.PageBean.ListBean>(bannerData) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: BannerResponse.PageBean.ListBean,
                position: Int,
                size: Int,
            ) {
                if (data.media.isNotEmpty()) {
                    Glide.with(holder.imageView)
                        .load(data.media[0])
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                        .into(holder.imageView)

                    // A tap opens BannerDetailActivity with the item and a fixed title, through
                    // the single-click guard.
                    holder.imageView.setOnGlobalSingleClickListener {
                        ActivityUtils.startActivity(
                            bundleOf(
                                Pair("ListBean", data),
                                Pair("title", "文章"),
                            ),
                            BannerDetailActivity::class.java,
                        )
                    }
                }
            }
        })
        // Pages turn every 3000 ms.
        binding.banner.setLoopTime(3000)
    }

    // 清理广告缓存
    private fun clearAdCache() {
        // Detaches the ad view from any parent and destroys the ad, and exceptions are only
        // logged. The flags below are reset even when no ad was cached, so hasAdLoaded is false
        // again afterwards.
        mCachedAd?.let { cachedAd ->
            try {
                cachedAd.adView?.let { adView ->
                    if (adView.parent != null) {
                        (adView.parent as? ViewGroup)?.removeView(adView)
                    }
                }
                cachedAd.nativeExpressAd.destroy()
                Log.d("NativeBannerAd", "广告缓存清理完成")
            } catch (e: Exception) {
                Log.e("NativeBannerAd", "清理广告缓存失败: ${e.message}")
            }
        }
        mCachedAd = null
        hasAdLoaded = false
        isAdRendering = false
        adRenderAttempts = 0
    }

    override fun onDestroyView() {
        Log.d("Fragment生命周期", "HomeFragment onDestroyView")
        // Runs before super while binding still refers to the live view. The banner loop, the ad
        // and location updates are all stopped here.
        binding.banner.stop()
        clearAdCache()
        mLocationUtil?.stopLocation()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Presenters and EventBus stay attached until the fragment itself is destroyed, not only
        // its view.
        bannerPresenter.unBindView()
        storePresenter.unBindView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // After onDestroyView has already cleared the ad, this second call finds no ad and only
        // resets the flags.
        clearAdCache()
        super.onDestroy()
    }

    private fun initClick() {
    }

}
