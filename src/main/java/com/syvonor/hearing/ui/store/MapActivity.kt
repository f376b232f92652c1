/*
 * Shows one store's location on an embedded AMap view and lets the user hand off navigation to an
 * installed external map app. onCreate reads coordinates, address, store name and id from the
 * extras that startMapActivity writes, drops a marker there and centres the camera, then binds the
 * presenter. Each tap on the jump button sends a MapRequest, checks which of two map apps can
 * handle an intent, and opens a dialog offering only the usable ones. Navigation goes through a
 * LocationUtil that is created lazily once location permission is held. The activity forwards its
 * lifecycle calls to the MapView in matching order.
 */
package com.syvonor.hearing.ui.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.MapPresenter
import com.syvonor.hearing.request.MapRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.AppDialog
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.LocationUtil
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.view.dialog.DialogPermissionDescription
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityMapBinding
import uni.UNIBC9BF5E.databinding.DialogMapBinding

/**
 * All four presenter callbacks are empty, so the result of the map request never changes this
 * screen.
 */
class MapActivity : BaseActivity(), MapPresenter.Callback {

    private lateinit var binding: ActivityMapBinding
    private var mapPresenter = MapPresenter()
    /**
     * Empty when the intent carries no "storeId" extra, and sent as-is in every MapRequest.
     */
    private var storeId: String = ""

    /**
     * Assigned in onCreate only after mapView.onCreate has run, so addMarker and moveCamera must
     * not be called before that point.
     */
    private lateinit var aMap: AMap

    //纬度
    var lat: Double = 0.0

    //经度
    var lng: Double = 0.0

    //地址信息
    var addressName: String = ""

    /**
     * Created on the first permission request and reused afterwards, so the same dialog view is
     * shown and removed on every request.
     */
    private var mDialogPermissionDescription: DialogPermissionDescription? = null
    /**
     * Stays null until location permission is granted; onDestroy stops it only if it was ever
     * created.
     */
    var mLocationUtil: LocationUtil? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 ViewBinding
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnGlobalSingleClickListener {
            finish()
        }
        // These keys must match the ones written in startMapActivity.
        lat = intent.getDoubleExtra("latitude", 39.90469)  // 默认北京纬度
        lng = intent.getDoubleExtra("longitude", 116.40717) // 默认北京经度
        addressName = intent.getStringExtra("addressName") ?: ""
        val storeName = intent.getStringExtra("storeName") ?: ""
        storeId = intent.getStringExtra("storeId") ?: ""

        binding.name.text = storeName
        binding.adress.text = addressName
        // MapView needs its own onCreate with the saved state before its map is read; the
        // overrides below forward resume, pause, destroy and save.
        binding.mapView.onCreate(savedInstanceState)
        aMap = binding.mapView.map

        // 添加标记
        addMarker(lat, lng, addressName)
        moveCamera(lat, lng)

        // Binding before initView means the presenter already has a view when the first click
        // sends a request.
        mapPresenter.bindView(this)
        initView()
        // Pads the root by the system bar insets so content is not drawn under the status and
        // navigation bars; returning the insets leaves them for children too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initView() {
        // 打开第三方地图应用
        binding.jump.setOnGlobalSingleClickListener {
            //调用地图接口
            mapPresenter.map(
                MapRequest(
                    storeId = storeId,
                    uid = MMKV.defaultMMKV().getString("UID", "")!!
                )
            )
            //本机那些地图能跳转
            val isAppInstalledAndCanHandleIntentAMap = MachineUtils.isAppInstalledAndCanHandleIntent(
                this@MapActivity,
                "com.autonavi.minimap"
            )
            // Both checks run on every tap, so an app installed or removed while this screen is
            // open is picked up on the next tap.
            val isAppInstalledAndCanHandleIntentBaidu = MachineUtils.isAppInstalledAndCanHandleIntent(
                this@MapActivity,
                "com.baidu.BaiduMap"
            )

            // A fresh dialog layout is inflated per tap; each branch hides the option that cannot
            // be handled and wires only the remaining buttons.
            val view = DialogMapBinding.inflate(layoutInflater)
            //都可以跳转
            if (isAppInstalledAndCanHandleIntentAMap && isAppInstalledAndCanHandleIntentBaidu) {
                val dialog = AppDialog.showCustomDialog(
                    this@MapActivity,
                    view.root,
                    true
                )
                // The start point is passed as 0.0, 0.0 with an empty name, and the store's lat,
                // lng and address form the destination.
                view.map1.setOnGlobalSingleClickListener {
                    // 初始化定位服务
                    initLocationUtil()
                    mLocationUtil?.startAmapNavigation(
                        context = this,
                        startLatitude = 0.0,
                        startLongitude = 0.0,
                        startname = "",
                        lat,
                        lng,
                        addressName
                    )
                    // The dialog closes after the call whether or not mLocationUtil existed.
                    dialog.dismiss()
                }
                view.map2.setOnGlobalSingleClickListener {
                    // 初始化定位服务
                    initLocationUtil()
                    mLocationUtil?.startBaiduMapNavigation(
                        context = this,
                        startLatitude = 0.0,
                        startLongitude = 0.0,
                        lat,
                        lng,
                        addressName
                    )
                    dialog.dismiss()
                }
                view.cancel.setOnGlobalSingleClickListener { dialog.dismiss() }
            }
            //高德地图可以跳转
            else if (isAppInstalledAndCanHandleIntentAMap) {
                val dialog = AppDialog.showCustomDialog(
                    this@MapActivity,
                    view.root,
                    true
                )
                // Only the first option stays visible in this case.
                view.map2.visibility = View.GONE
                view.map1.setOnGlobalSingleClickListener {
                    // 初始化定位服务
                    initLocationUtil()
                    mLocationUtil?.startAmapNavigation(
                        context = this,
                        startLatitude = 0.0,
                        startLongitude = 0.0,
                        startname = "",
                        lat,
                        lng,
                        addressName
                    )
                    dialog.dismiss()
                }
                view.cancel.setOnGlobalSingleClickListener { dialog.dismiss() }
            }
            //百度地图可以跳转
            else if (isAppInstalledAndCanHandleIntentBaidu) {
                val dialog = AppDialog.showCustomDialog(
                    this@MapActivity,
                    view.root,
                    true
                )
                // Only the second option stays visible in this case.
                view.map1.visibility = View.GONE
                view.map2.setOnGlobalSingleClickListener {
                    // 初始化定位服务
                    initLocationUtil()
                    mLocationUtil?.startBaiduMapNavigation(
                        context = this,
                        startLatitude = 0.0,
                        startLongitude = 0.0,
                        lat,
                        lng,
                        addressName
                    )
                    dialog.dismiss()
                }
                view.cancel.setOnGlobalSingleClickListener { dialog.dismiss() }
            }
            //没有安装地图软件
            else {
                // No dialog is shown when neither app can handle the intent.
                ToastUtils.showLong("未安装地图软件！")
            }
        }
    }

    /**
     * Creates LocationUtil only when the permissions in Constant.LOCATION_PERMISSIONS are already
     * granted; otherwise it starts the request flow and returns at once, so on that tap
     * mLocationUtil can still be null and the following ?. call does nothing.
     */
    fun initLocationUtil() {
        if (XXPermissions.isGrantedPermissions(this@MapActivity, Constant.LOCATION_PERMISSIONS)) {
            if (mLocationUtil == null) {
                mLocationUtil = LocationUtil()
            }
        } else {
            getLocationPermission()

        }

    }

    private fun getLocationPermission() {
        if (mDialogPermissionDescription == null) {
            mDialogPermissionDescription = DialogPermissionDescription(this)
        }
        // The description dialog sits over the decor view while the system prompt is up, and
        // onResult removes it whatever the outcome.
        DecorViewDialogHelper.showCustomDialog(this, mDialogPermissionDescription!!)
        // Fine and coarse location are requested together in one prompt.
        XXPermissions.with(this)
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: MutableList<IPermission>,
                    deniedList: MutableList<IPermission>
                ) {
                    // Counts as success only when nothing was denied; denying either of the two
                    // permissions takes the failure path.
                    val allGranted = deniedList.isEmpty()
                    DecorViewDialogHelper.removeDialog(this@MapActivity, mDialogPermissionDescription!!)
                    if (!allGranted) {
                        Log.d(TAG, "权限 失败获取通知权限")
                        return
                    }
                    Log.d(TAG, "权限 成功获取通知权限")
                    // The null check keeps an instance created earlier from being replaced.
                    if (mLocationUtil == null) {
                        mLocationUtil = LocationUtil()
                    }
                }
            })
    }


    private fun addMarker(latitude: Double, longitude: Double, title: String) {
        val markerOptions = MarkerOptions()
            .position(LatLng(latitude, longitude))
            .title(title)
            .icon(BitmapDescriptorFactory.defaultMarker()) // 标记点
        // showInfoWindow opens the title bubble straight away instead of waiting for a tap.
        aMap.addMarker(markerOptions).showInfoWindow() // 显示信息窗口
    }

    private fun moveCamera(latitude: Double, longitude: Double) {
        // Jumps without animation to zoom level 15 centred on the given point.
        val update = CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f) // 缩放级别
        aMap.moveCamera(update)
    }


    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    /**
     * The location helper and the map are torn down and the presenter unbound before super, so no
     * presenter callback reaches this activity after it is destroyed.
     */
    override fun onDestroy() {
        mLocationUtil?.stopLocation()
        binding.mapView.onDestroy()
        mapPresenter.unBindView()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map writes its state into the same bundle after the activity's own state.
        binding.mapView.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Writes the five extras that onCreate reads back under the same keys; lat and lng travel
         * as Double, so the Beijing defaults apply only when the extras are missing.
         */
        fun startMapActivity(
            context: Context,
            lat: Double,
            lng: Double,
            addressName: String,
            storeName: String,
            storeId: String
        ) {
            val intent = Intent(context, MapActivity::class.java)
            intent.putExtra("latitude", lat)
            intent.putExtra("longitude", lng)
            intent.putExtra("addressName", addressName)
            intent.putExtra("storeName", storeName)
            intent.putExtra("storeId", storeId)
            context.startActivity(intent)
        }
    }

    /**
     * Left empty, as are the other three callbacks below, so begin, finish, failure and success of
     * the map request all go unhandled here.
     */
    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
    }

    override fun onMapSuccess(data: BaseResponse) {
    }
}
