/*
 * Computes the great-circle distance in meters between two longitude/latitude points with the
 * haversine formula on a sphere of radius 6,371,000 m, rounded to one decimal, and formats a meter
 * value as a meters or kilometers string.
 */
package com.syvonor.hearing.util.address

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

//计算地图两点之间的距离，单位米
fun calculateDistance(
    myLon: Double,
    myLat: Double,
    yourLon: Double,
    yourLat: Double
): Double {
    val EARTH_RADIUS = 6371000.0 // 地球半径，单位：米

    // 将经纬度转换为弧度
    val myRadLat = Math.toRadians(myLat)
    val yourRadLat = Math.toRadians(yourLat)
    // The deltas are taken in degrees and then converted, which gives the same radians as
    // subtracting the converted values.
    val deltaLat = Math.toRadians(yourLat - myLat)
    val deltaLon = Math.toRadians(yourLon - myLon)

    // 使用 haversine 公式计算距离
    val a = sin(deltaLat / 2) * sin(deltaLat / 2) +
            cos(myRadLat) * cos(yourRadLat) *
            sin(deltaLon / 2) * sin(deltaLon / 2)
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    // HALF_UP at scale 1 turns, for example, 1234.56 into 1234.6.
    return BigDecimal(EARTH_RADIUS * c).setScale(1, RoundingMode.HALF_UP).toDouble()
}

fun Double.formateDisplayDistance(): String {
    // Exactly 1000.0 stays "1000.0m", and 1500.0 gives "1.5km"; the kilometer value is not rounded
    // again.
    return if (this > 1000) {
        val km = this / 1000
        "${km}km"
    } else {
        "${this}m"
    }
}
