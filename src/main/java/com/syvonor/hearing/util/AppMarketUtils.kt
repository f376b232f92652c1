/*
 * Sends the user to an app-store page for this app so they can rate it. gotoMarketForRating picks
 * a store by a substring of the lowercased device manufacturer, and each store method sends an
 * intent aimed at that store's package. When a store cannot be launched, the chain falls back to
 * another store or to a browser link built by openWebFallback. The Boolean that comes back says
 * whether any activity started, and that result, the manufacturer and the caller's tag are then
 * passed to trackEvent.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.net.toUri

object AppMarketUtils {
    /**
     * from defaults to "default" and is copied into the referrer of the store links that carry
     * one.
     */
    fun gotoMarketForRating(context: Context, from: String = "default") {
        val packageName = context.packageName
        // Matching is by substring in the order of the branches below, so the first key found
        // anywhere in the manufacturer string picks the store.
        val manufacturer = Build.MANUFACTURER.lowercase()

        // success is true as soon as any step in the chain starts an activity. It is false only
        // when the final browser fallback also throws.
        val success = when {
            manufacturer.contains("huawei") -> openHuaweiMarket(context, packageName, from)
            manufacturer.contains("xiaomi") -> openXiaomiMarket(context, packageName, from)
            manufacturer.contains("oppo") -> openOppoMarket(context, packageName, from)
            manufacturer.contains("vivo") -> openVivoMarket(context, packageName, from)
            manufacturer.contains("samsung") -> openSamsungMarket(context, packageName, from)
            else -> openDefaultMarket(context, packageName, from)
        }
        //埋点
        trackEvent(
            "market_redirect",
            mapOf("manufacturer" to manufacturer, "from" to from, "success" to success.toString())
        )
    }

    private fun openHuaweiMarket(context: Context, packageName: String, from: String): Boolean {
        return try {
            val intent = Intent().apply {
                setPackage("com.huawei.appmarket")
                // The referrer is already percent-encoded; %3D decodes to "=", so from =
                // "settings" gives utm_source=settings once the store parses it.
                data = "appmarket://details?id=$packageName&referrer=utm_source%3D$from".toUri()
                putExtra("directOpen", true)
                // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application
                // context, start the store.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // If the store is not installed, startActivity throws, and the catch turns that into
            // the web fallback.
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            openWebFallback(context, packageName, "huawei")
        }
    }

    private fun openXiaomiMarket(context: Context, packageName: String, from: String): Boolean {
        return try {
            val intent = Intent().apply {
                setPackage("com.xiaomi.market")
                data = "market://details?id=$packageName&back=true&startAppComment=true".toUri()
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            openWebFallback(context, packageName, "xiaomi")
        }
    }

    private fun openOppoMarket(context: Context, packageName: String, from: String): Boolean {
        return try {
            // Installation is checked up front here, so a missing store goes straight to the
            // fallback without relying on a thrown exception.
            if (isPackageInstalled(context, "com.oppo.market")) {
                val intent = Intent().apply {
                    setPackage("com.oppo.market")
                    data = "market://details?id=$packageName&leaveApp=1".toUri()
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                true
            } else {
                openWebFallback(context, packageName, "oppo")
            }
        } catch (e: Exception) {
            openWebFallback(context, packageName, "oppo")
        }
    }

    private fun openVivoMarket(context: Context, packageName: String, from: String): Boolean {
        return try {
            val intent = Intent().apply {
                setPackage("com.vivo.appstore")
                data = "market://details?id=$packageName&source=1&back=true".toUri()
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            openWebFallback(context, packageName, "vivo")
        }
    }

    private fun openSamsungMarket(context: Context, packageName: String, from: String): Boolean {
        return try {
            // When this store is missing, the next attempt is the generic chain in
            // openDefaultMarket, not the web page.
            if (isPackageInstalled(context, "com.sec.android.app.samsungapps")) {
                val intent = Intent().apply {
                    setPackage("com.sec.android.app.samsungapps")
                    data = "samsungapps://ProductDetail/$packageName".toUri()
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                true
            } else {
                openDefaultMarket(context, packageName, from)
            }
        } catch (e: Exception) {
            openWebFallback(context, packageName, "samsung")
        }
    }

    private fun openDefaultMarket(context: Context, packageName: String, from: String): Boolean {
        return try {
            // 首先尝试 Google Play（如果存在）
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data =
                    "market://details?id=$packageName&referrer=utm_source%3D$from".toUri()
                setPackage("com.android.vending")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // resolveActivity looks for a handler before launching, so a device without this store
            // moves on to the next store instead of throwing.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
                true
            } else {
                // 最后尝试腾讯应用宝
                openTencentMarket(context, packageName, from)
            }
        } catch (e: Exception) {
            openWebFallback(context, packageName, "default")
        }
    }

    private fun openTencentMarket(context: Context, packageName: String, from: String): Boolean {
        return try {
            val intent = Intent().apply {
                setPackage("com.tencent.android.qqdownloader") // 腾讯应用宝
                data = "market://details?id=$packageName&key=10086".toUri()
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            openWebFallback(context, packageName, "tencent")
        }
    }

    private fun openWebFallback(
        context: Context,
        packageName: String,
        marketType: String
    ): Boolean {
        return try {
            // Only two tags have their own web page; every other tag, default included, gets the
            // generic store URL.
            val url = when (marketType) {
                "huawei" -> "https://appgallery.huawei.com/app/$packageName"
                "xiaomi" -> "https://app.mi.com/details?id=$packageName"
                else -> "https://play.google.com/store/apps/details?id=$packageName"
            }
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            // true only means some activity accepted the link; a throw here gives the final false
            // of the whole chain.
            true
        } catch (e: Exception) {
            //跳转失败
            false
        }
    }

    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Flags 0 asks only for basic package info, because the lookup serves purely as a
            // presence test.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun trackEvent(event: String, params: Map<String, Any>) {
    }
}
