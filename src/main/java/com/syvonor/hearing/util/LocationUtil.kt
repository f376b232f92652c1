/*
 * Gets a single device location through the AMap location client and caches it in the default MMKV
 * store. It also launches external map apps for driving routes, or checks whether they can open.
 * startLocation wraps getAddress with a listener that, on success, stops the client, writes
 * latitude, longitude, city code, city name and POI name under fixed keys, then hands the location
 * to the caller. getAddress owns locationClient and locationOption, and it tears down any earlier
 * client before building a new one. The navigation methods only build view intents and never touch
 * the location state.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.tencent.mmkv.MMKV
import java.net.URLEncoder

class LocationUtil {
    //声明mlocationClient对象
    private var locationClient: AMapLocationClient? = null

    //声明mlocationOption对象
    private var locationOption: AMapLocationClientOption? = null
    /**
     * Set at each getAddress call; the t1 and t2 logs report the milliseconds elapsed since then,
     * for client setup and for the first successful fix.
     */
    private var startTime: Long = 0

    /**
     * 获取定位
     */
    fun startLocation(context: Context, locationSuccess: (AMapLocation) -> Unit) {
        getAddress(context, AMapLocationListener {
            // 定位成功时保存位置信息并回调
            if (it?.errorCode == AMapLocation.LOCATION_SUCCESS) {
                // Stopping first means this client reports no further locations for the request
                // before the values are cached and the caller is notified.
                stopLocation()
                Log.d("AMapLocationListener", "location===$it")
                // Every value is stored as a string, so readers must parse latitude and longitude
                // back into numbers.
                MMKV.defaultMMKV().putString("latitude", it.latitude.toString())
                MMKV.defaultMMKV().putString("longitude", it.longitude.toString())
                MMKV.defaultMMKV().putString("cityCode", it.cityCode.toString())
                MMKV.defaultMMKV().putString("cityName", it.city)
                MMKV.defaultMMKV().putString("LocationName", it.poiName)
                locationSuccess(it)
                Log.d("AMapLocationListener", "t2=${System.currentTimeMillis() - startTime}")
            } else if (it != null) {
                // Failures are only logged: locationSuccess is not called and the client is not
                // stopped here.
                Log.e("AMapLocationListener", "定位失败: ${it.errorCode}${it.errorInfo}")
            }
        })
    }


    fun getAddress(
        context: Context,
        locationListener: AMapLocationListener
    ) {
        startTime = System.currentTimeMillis()
        //初始化locationClient
        locationClient?.stopLocation()
        // Stopping and destroying the previous client first keeps repeated calls from leaving an
        // older client running with an older listener.
        locationClient?.onDestroy()
        // The application context is used so the client does not keep an Activity passed in as
        // context.
        locationClient = AMapLocationClient(context.applicationContext)
        //通过此对象设置定位参数
        locationOption = AMapLocationClientOption().apply {
            this.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            this.isOnceLocation = true//一次定位就够了
            this.isOnceLocationLatest = true
            this.interval = 2000
            this.httpTimeOut = 8000
            this.isNeedAddress = true
            // Cache is off and once-latest is on, so each request asks for a fresh fix rather than
            // a stored one.
            this.isLocationCacheEnable = false
            this.isGpsFirst = false
            this.isSensorEnable = false
            this.isWifiScan = true
        }


        //给定位客户端对象设置定位参数
        locationClient?.setLocationOption(locationOption)
        Log.d("AMapLocationListener", "t1=${System.currentTimeMillis() - startTime}")
        //设置定位监听
        locationClient?.setLocationListener(locationListener)
        // Options and listener are set before starting so the first result already uses them and
        // reaches the listener.
        locationClient?.startLocation()
    }


    /**
     * 停止定位
     */
    fun stopLocation() {
        locationClient?.stopLocation()
    }


    /**
     * 启动百度地图导航
     */
    fun startBaiduMapNavigation(
        context: Context,
        startLatitude: Double,
        startLongitude: Double,
        targetLat: Double,
        targetLng: Double,
        targetAddress: String
    ) {
        // Any failure to launch, such as the app not being installed, is caught and dropped, so
        // the caller gets no signal; isMapAvailable can be checked beforehand.
        try {
            val intent = Intent()
            // Coordinates are appended with Double's toString, so 31.2 becomes "31.2"; origin and
            // destination are each a latitude,longitude pair.
            intent.data = Uri.parse(
                "baidumap://map/direction?" +
                        "origin=" + startLatitude + "," + startLongitude +
                        "&destination=" + targetLat + "," + targetLng +
                        "&mode=driving" +  //以（常规）驾车导航为例，根据需求自己变更参数，公交线路为transit
                        "&src=your_app_name"
            )
            intent.action = Intent.ACTION_VIEW
            // Restricting the intent to this package means no other app can answer it.
            intent.setPackage("com.baidu.BaiduMap") // 设置 package
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * 启动高德地图导航
     */
    fun startAmapNavigation(
        context: Context,
        startLatitude: Double, startLongitude: Double, startname: String,
        targetLat: Double, targetLng: Double, targetAddress: String
    ) {
        try {
            val intent = Intent()
            // dname is URL-encoded because the address can hold spaces, Chinese text or '&'.
            // startname is not used.
            intent.data = Uri.parse(
                "amapuri://route/plan/?" +
                        "dlat=" + targetLat +
                        "&dlon=" + targetLng +
                        "&dname=" + URLEncoder.encode(targetAddress, "UTF-8") +
                        "&lat=" + startLatitude +
                        "&lon=" + startLongitude +
                        "&dev=0"
            )
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setPackage("com.autonavi.minimap") // 设置 package
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }


    fun isMapAvailable(context: Context, packageName: String): Boolean {
        val intent = Intent()
        intent.setPackage(packageName)
        intent.action = Intent.ACTION_VIEW
        //根据包名 去拼接 很方便
        intent.data = Uri.parse("${if (packageName == "com.autonavi.minimap") "amapuri" else "baidumap"}://")
        // True when some activity inside that package can open the scheme-only URI.
        return intent.resolveActivity(context.packageManager) != null
    }
}
