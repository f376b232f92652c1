/*
 * Calls LocationUtil's two navigation helpers from a plain Activity and reads the intents they
 * start. For each map app it checks the target package and the route Uri that app receives.
 */
package com.syvonor.hearing.util

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Navigate: the store's place handed to the AMap and Baidu map apps. */
@RunWith(RobolectricTestRunner::class)
class LocationUtilNavigationTest {

    @Test
    fun storePlaceGoesToTheMapAppsAsTheirRouteTarget() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The origin is given as zeros with an empty name; only the destination part of the Uri is
        // checked.
        LocationUtil().startAmapNavigation(activity, 0.0, 0.0, "", 30.2741, 120.1551, "西湖店 & 验配")
        val amap = shadowOf(activity).nextStartedActivity
        assertEquals("com.autonavi.minimap", amap.`package`)
        val route = amap.data.toString()
        assertTrue(route, route.startsWith("amapuri://route/plan/?dlat=30.2741&dlon=120.1551&dname="))
        // the name is encoded, so a "&" in it can't end the parameter
        assertTrue(route, route.contains("dname=%E8%A5%BF%E6%B9%96%E5%BA%97+%26+"))

        LocationUtil().startBaiduMapNavigation(activity, 0.0, 0.0, 30.2741, 120.1551, "西湖店")
        val baidu = shadowOf(activity).nextStartedActivity
        assertEquals("com.baidu.BaiduMap", baidu.`package`)
        // Baidu receives the destination as a single latitude,longitude pair.
        assertTrue(baidu.data.toString().contains("destination=30.2741,120.1551"))
    }
}
