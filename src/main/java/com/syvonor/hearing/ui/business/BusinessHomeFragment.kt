/*
 * Runs the business home screen: it shows the last saved place name at once, then starts a
 * location fix if the fine-location permissions are already granted, or asks for them after 500 ms
 * and shows a default city if they are refused. A location fix, a pick returned from
 * LocationActivity and a MapEvent each set both the title text and the address field, and clicking
 * the title hands that field back to LocationActivity. Store statistics come from
 * GetStoreIndexInfoPresenter, using storeId and uid read from MMKV. Banners come from
 * BannerPresenter. Their callbacks fill the score rings and counters and post the two scores on
 * EventBus.
 */
package com.syvonor.hearing.ui.business

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.syvonor.commonlibrary.dialog.getCountString
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.event.MapEvent
import com.syvonor.hearing.event.StoreTotalAndFitScoreEvent
import com.syvonor.hearing.presenter.BannerPresenter
import com.syvonor.hearing.presenter.GetStoreIndexInfoPresenter
import com.syvonor.hearing.request.GetStoreIndexInfoRequest
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.response.GetBannerRequest
import com.syvonor.hearing.response.GetStoreIndexInfoResponse
import com.syvonor.hearing.response.HistoryAndLocationBean
import com.syvonor.hearing.ui.business.authentication.AuthenticationActivity
import com.syvonor.hearing.ui.business.fit_technician.FitTechnicianActivity
import com.syvonor.hearing.ui.home.fragment.BannerDetailActivity
import com.syvonor.hearing.ui.home.fragment.listenercheck.ListenerCheckActivity
import com.syvonor.hearing.ui.home.fragment.products.ProductsActivity
import com.syvonor.hearing.ui.search.LocationActivity
import com.syvonor.hearing.ui.search.SearchActivity
import com.syvonor.hearing.ui.store.StoreCommentMaganeActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.LocationUtil
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.permission.PermissionDescription
import com.syvonor.hearing.util.permission.PermissionInterceptor
import com.syvonor.hearing.view.SelectSingleListDialog
import com.syvonor.hearing.view.dialog.DialogPermissionDescription
import com.tencent.mmkv.MMKV
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.databinding.FragmentHomeBusinessBinding

class BusinessHomeFragment : BaseFragment() , BannerPresenter.BannerCallback, GetStoreIndexInfoPresenter.Callback {
    lateinit var binding: FragmentHomeBusinessBinding
    private var bannerPresenter = BannerPresenter()
    /**
     * Created lazily and kept for the fragment's life; it is unbound in onDestroyView and bound
     * again in initData each time a view is created.
     */
    var mGetStoreIndexInfoPresenter: GetStoreIndexInfoPresenter? = null
    private var mLocationUtil: LocationUtil? = null
    /**
     * The first entry maps to request type 1 and any other pick to type 0 in the count dialog.
     */
    private val typeList = listOf("累计", "今天")
    /**
     * Both are reread from MMKV in initData; no statistics request is sent unless both are
     * non-null.
     */
    var storeId: String? = null
    var uid: String? = null
    private var mDialogPermissionDescription: DialogPermissionDescription? = null

    /**
     * These hold the last scores received and stay 0.0 until a successful response carries them;
     * they go to the comment-management screen and into StoreTotalAndFitScoreEvent.
     */
    private var mTotalScore = 0.0
    private var mFitScore = 0.0


    //地址回调
    private val locationListener = AMapLocationListener { location ->
        if (location != null) {
            if (location!!.getErrorCode() == 0) {
                // 定位成功
                address = location.poiName
                binding.title.text = location.poiName
                Log.d("AMapLocationListener",  "location===" + location.toString())
                MMKV.defaultMMKV().putString("latitude",location.latitude.toString())
                MMKV.defaultMMKV().putString("longitude",location.longitude.toString())
                MMKV.defaultMMKV().putString("cityCode",location.cityCode.toString())
                MMKV.defaultMMKV().putString("cityName",location.city)
                MMKV.defaultMMKV().putString("LocationName",location.poiName)
                mLocationUtil?.stopLocation()
            } else {
                // 定位失败
                Log.e("AMapLocationListener", "定位失败: ${location.errorCode}${location.errorInfo}")
            }
        }
    }

    /**
     * The place name currently shown in the title; it is sent to LocationActivity as the "address"
     * extra.
     */
    private var address: String =""

    /**
     * Registered as a field initializer so registration happens before the fragment starts, as the
     * result API requires. A result that is not RESULT_OK, or whose "result_key" extra is not a
     * HistoryAndLocationBean, changes nothing; a null name becomes an empty string.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // 接收传递的数据
            val bean = data?.getSerializableExtra("result_key") as? HistoryAndLocationBean
            bean?.let {
                requireActivity().runOnUiThread {
                    binding.title.text = it.name ?: ""
                    address = it.name ?: ""
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is replaced on every view creation, so all later binding access refers to
        // the current view.
        binding = FragmentHomeBusinessBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutParams: ViewGroup.MarginLayoutParams =
            binding.ivSign.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Sets ivSign's top margin to the status bar height.
        layoutParams.topMargin = MachineUtils.getStatusBarHeight(requireContext())
        binding.ivSign.layoutParams = layoutParams

        // Runs before EventBus registration and initView; it fills the title from MMKV first, so
        // the title has text before any fix or permission answer.
        getLocationDetail()

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()

        initData()

    }

    private fun requestLocationPermission() {
        // Reached from a delayed callback, where requireActivity would throw if the fragment had
        // left its activity.
        if (!isAdded || isDetached) {
            return // Fragment不再处于活动状态或已被断开连接，不执行后续操作
        }

        // 检查用户是否已经选择过"永久拒绝"
        val hasShownGoToSetting = MMKV.defaultMMKV().getBoolean("has_shown_go_to_setting_location", false)
        
        if (hasShownGoToSetting) {
            // 用户之前选择过永久拒绝，检查是否需要显示弹窗（3天间隔）
            checkAndShowGoToSetDialog()
            getDefaultAddress()
            return
        }

        // 用户没有选择永久拒绝，正常显示权限弹窗
        XXPermissions.with(this)
            .permissions(Constant.LOCATION_PERMISSIONS)
            .interceptor(PermissionInterceptor())
            .description(PermissionDescription()).request { grantedList, deniedList ->
                if (deniedList.isEmpty()) {
                    // 全部获取到权限
                    Log.d(TAG, "locationPermissionRequest allGranted" )

                    // 100 ms after the grant, the view is shifted by 0.01 px and put back 10 ms
                    // later, which makes it redraw.
                    view?.postDelayed({
                        // 人为制造一个微小的位移然后复原
                        view?.translationX = 0.01f
                        view?.postDelayed({ view?.translationX = 0f }, 10)
                    }, 100)

                    initGaoDe()
                } else {
                    // 用户拒绝了权限
                    val isNever = XXPermissions.isDoNotAskAgainPermissions(requireActivity(), deniedList)
                    if (isNever) {
                        // 用户选择了永久拒绝，记录这个状态
                        MMKV.defaultMMKV().putBoolean("has_shown_go_to_setting_location", true)
                        // 记录显示时间
                        MMKV.defaultMMKV().putLong("last_location_setting_dialog_time", System.currentTimeMillis())

                    }

                    getDefaultAddress()

                }
            }
    }
    /**
     * This only changes the title and the address field; MMKV keeps whatever place name was last
     * saved.
     */
    private fun getDefaultAddress() {

        //设置默认地址
        address = "北京"
        binding.title.text = "北京"
    }
    /**
     * 检查并显示"去设置"弹窗（3天间隔）
     */
    private fun checkAndShowGoToSetDialog() {
        // threeDaysInMillis is 259,200,000 ms. When no time has been stored, the default 0 makes
        // any current time pass the check. The comparison is strict, and when the host is not a
        // BaseActivity nothing is shown and the stored time is not updated.
        val mmkv = MMKV.defaultMMKV()
        val lastDialogTime = mmkv.getLong("last_location_setting_dialog_time", 0)
        val currentTime = System.currentTimeMillis()
        val threeDaysInMillis = 3 * 24 * 60 * 60 * 1000L // 3天的毫秒数

        if (currentTime - lastDialogTime > threeDaysInMillis) {
            // 已满3天间隔，显示弹窗
            if(requireActivity() is BaseActivity){
                (requireActivity() as BaseActivity).showGoToSetDialog(1)
                mmkv.putLong("last_location_setting_dialog_time", currentTime)
                Log.d(TAG, "永久拒绝：已满3天间隔，显示去设置弹窗")
            }

        } else {
            // 未满3天间隔，不显示弹窗
            Log.d(TAG, "永久拒绝：未满3天间隔，不骚扰用户")
        }
    }
    /**
     * 获取定位
     */
    private fun getLocationDetail() {
        getOldLocation()


        var allGranted = true
        // Any single permission that is not granted sends the flow to the delayed request.
        for (permission in Constant.location_Fine_Permission) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                break
            }
        }

        Log.d(TAG, "getGaoGe: allGranted:$allGranted" )
        if (allGranted) {

            initGaoDe()
        } else {
            // 延时后再请求权限
            binding.root.postDelayed({
                if (isAdded && !isDetached) { // 再次检查Fragment状态
                    requestLocationPermission()
                }
            }, 500)
        }

    }

    private fun getOldLocation() {
        Log.d(TAG, "getOldLocation" )
        // The local shadows the field, so this.address is needed to write the field; "北京" is shown
        // when no place name was ever saved.
        val address = MMKV.defaultMMKV().getString("LocationName","北京")
        this.address = address ?: ""
        binding.title.text = address ?: ""
    }

    private fun initData() {
        // The presenter is created once per fragment instance and bound again with each new view,
        // since onDestroyView unbinds it.
        if(mGetStoreIndexInfoPresenter==null){
            mGetStoreIndexInfoPresenter = GetStoreIndexInfoPresenter()
        }
        mGetStoreIndexInfoPresenter!!.bindView(this)
        storeId = MMKV.defaultMMKV().getString("store_id", null)
        uid = MMKV.defaultMMKV().getString("UID", null)
        Log.d(TAG, "initData storeId:$storeId uid:$uid" )
        // Without a store id or uid no request is sent, and the counters keep their layout values.
        if(storeId!=null && uid!=null){
            mGetStoreIndexInfoPresenter?.getStoreIndexInfo(GetStoreIndexInfoRequest(storeId!!,uid!!))
        }

    }
    /**
     * 接收同步事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyn(event: MapEvent) {
        // 在主线程处理事件
        binding.title.text = event.bean.name ?: ""
        address = event.bean.name ?: ""
        event.bean.center?.split(",")
    }
    private fun initGaoDe() {
        // A single LocationUtil is reused across calls; the same listener receives every fix.
        if (mLocationUtil == null) {
            mLocationUtil = LocationUtil()
        }
        mLocationUtil!!.getAddress(requireActivity(), locationListener)
    }
    private fun getTodayFormatted(): String {
        val today = LocalDate.now() // 获取当前日期
        // Produces a four-digit year, then a two-digit month and day, separated by dots.
        val formatter = DateTimeFormatter.ofPattern("yyyy.MM.dd") // 日期格式
        return today.format(formatter)
    }
    private fun initView() {
        binding.time.text =  getTodayFormatted()

        binding.imgProducts.setOnGlobalSingleClickListener {
            //产品页
            ActivityUtils.startActivity(
                ProductsActivity::class.java
            )
        }
        binding.imgListenerCheck.setOnGlobalSingleClickListener {
            //听力检测页面
            ActivityUtils.startActivity(
                ListenerCheckActivity::class.java
            )
        }
        // storeId is passed as it stands, so it may be null in the bundle.
        binding.ll.setOnGlobalSingleClickListener {
            ActivityUtils.startActivity(
                bundleOf("storeId" to storeId),
                SearchActivity::class.java
            )
        }

        // Launched through startForResult so that the chosen place arrives in that callback.
        binding.title.setOnGlobalSingleClickListener {
            val intent = Intent(requireActivity(), LocationActivity::class.java)
            intent.putExtra("address", address)
            startForResult.launch(intent)
        }
        binding.btnCommentManage.setOnGlobalSingleClickListener {
            // 评论管理页面
            StoreCommentMaganeActivity.startStoreCommentMaganeActivity(storeId.toString(),mTotalScore,mFitScore)
        }
        binding.btnStoreInfo.setOnGlobalSingleClickListener {
            //门店信息
            ActivityUtils.startActivity(Intent(requireActivity(), BusinessInfoActivity::class.java))
        }
        binding.btnAuthentication.setOnGlobalSingleClickListener {
            //认证页面
            ActivityUtils.startActivity(
                AuthenticationActivity::class.java 
            )
        }
        binding.btnFitTechnician.setOnGlobalSingleClickListener {
            //验配师页面
            ActivityUtils.startActivity(
                FitTechnicianActivity::class.java
            )
        }
        binding.count.setOnGlobalSingleClickListener {
            // The label changes only when the request can be sent, that is, when both storeId and
            // uid are present.
            SelectSingleListDialog(requireContext(), typeList) { item, _ ->
                val type = if(item == "累计"){
                    1
                }else{
                    0
                }
                if(storeId!=null && uid!=null){
                    binding.txCount.text = item
                    mGetStoreIndexInfoPresenter?.getStoreIndexInfo(GetStoreIndexInfoRequest(storeId!!,uid!!,type))
                }
            }.show()
        }

        //设置banner
        bannerPresenter.bindView(this)
        bannerPresenter.getBanner(GetBannerRequest(1,8,35))
    }

    /**
     * Undoes the fragment-lifetime work: banner presenter binding, location updates and the
     * EventBus registration made in onViewCreated.
     */
    override fun onDestroy() {

        bannerPresenter.unBindView()
        mLocationUtil?.stopLocation()
        // 注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Failures from either presenter leave the screen unchanged; no message is shown.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {

    }

    override fun onBannerSuccess(data: BannerResponse) {
        // Only items with at least one media entry are kept. When none are left, no adapter is set
        // and the banner shows nothing new.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() && data.page.list.isNotEmpty()) {
            val videoAndImageList = mutableListOf<BannerResponse.PageBean.ListBean>()
            data.page.list.forEach { item ->
                if (item.media.isNotEmpty()) {
                    videoAndImageList.add(item)
                }
            }
            if (videoAndImageList.isNotEmpty()) {
                binding.banner.setLoopTime(3000L)
                // The banner loops every 3000 ms. Each page loads its item's first media entry
                // with corner radius 30, and a click opens BannerDetailActivity with that item.
                binding.banner.setAdapter(object : BannerImageAdapter<BannerResponse.PageBean.ListBean>(videoAndImageList) {
                    override fun onBindView(holder: BannerImageHolder, data:  BannerResponse.PageBean.ListBean, position: Int, size: Int) {
                        holder.imageView.setOnGlobalSingleClickListener {
                            ActivityUtils.startActivity(
                                bundleOf(
                                    "ListBean" to data,
                                    "title" to "文章"
                                ),
                                BannerDetailActivity::class.java
                            )

                        }

                        Glide.with(holder.itemView)
                            .load(data.media[0])
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                            .into(holder.imageView)
                    }

                })
            }
        }

    }

    override fun onGetStoreIndexInfoSuccess(data: GetStoreIndexInfoResponse) {
        // && binds tighter than ||, so this accepts a non-null code equal to either the OK code or
        // the 200 code; any other code shows the response message as a toast.
        if(data.code !=null && data.code==HttpStatus.HTTP_STATUS_OK.getCode() || data.code !=null && data.code==HttpStatus.HTTP_STATUS_200.getCode() ){
            val info = data.data

            if(info!=null){
                binding.c1.apply {
                    val totalScore = info.totalScore
                    if (totalScore != null) {
                        mTotalScore=totalScore
                        // The ring runs on tenths, for example a score of 4.76 gives progress 47
                        // and text "4.8". A null score shows "0.0" but leaves progress and the
                        // stored score as they were.
                        progress = (totalScore * 10).toInt()
                        text = "%.1f".format(totalScore)
                    }else{
                        text = "0.0"
                    }
                }
                binding.c2.apply {
                    val fitTechnicianScore = info.fitTechnicianScore
                    if (fitTechnicianScore != null) {
                        mFitScore = fitTechnicianScore
                        progress = (fitTechnicianScore * 10).toInt()
                        text = "%.1f".format(fitTechnicianScore)
                    }else{
                        text = "0.0"
                    }
                }
                // Posted on every successful response, even when a score was null, in which case
                // the previous stored value is sent.
                EventBus.getDefault().post(StoreTotalAndFitScoreEvent(mTotalScore,mFitScore))
                binding.txChatNum.apply {
                    val todayChatMessageCount = info.todayChatMessageCount
                    if (todayChatMessageCount != null) {
                        // The chat count gets the "条" suffix; the other counters are shown without
                        // a suffix.
                        text = String.format("%s条",getCountString(todayChatMessageCount))
                    }else{
                        text = "0条"
                    }
                }
                binding.txNavigationNum.apply {
                    val navigationCount = info.navigationCount
                    if (navigationCount != null) {
                        text = String.format("%s",getCountString(navigationCount))
                    }else{
                        text = "0"
                    }
                }
                binding.txVisitNum.apply {
                    val todayVisitCount = info.todayVisitCount
                    if (todayVisitCount != null) {
                        text = getCountString(todayVisitCount)
                    }else{
                        text = "0"
                    }
                }
            }

        }else{
            ToastUtils.showShort(data.msg)
        }

    }


    override fun onDestroyView() {
        // The banner and the store presenter are tied to the view, while the banner presenter and
        // the location utility are released in onDestroy.
        binding.banner.destroy()
        mGetStoreIndexInfoPresenter?.unBindView()
        super.onDestroyView()
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }
}
