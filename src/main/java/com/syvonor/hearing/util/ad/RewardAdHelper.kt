/*
 * Loads and plays rewarded-video ads through TTAdSdk, keeping at most one loaded ad per scene key
 * built from the reward name and amount. preload fills mAdCache in the background, and
 * mLoadingKeys blocks a second preload for a key already in flight. show plays a ready cached ad
 * and drops it from the cache; otherwise it loads a fresh ad and plays it once its video is
 * cached. loadInternal builds the request and reports through InternalLoadListener. executeShow
 * routes playback events to the caller's OnRewardAdListener, decides whether a reward is granted,
 * and records the last ecpm in eTmp.
 */
package com.syvonor.hearing.util.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.syvonor.hearing.Constant
import com.syvonor.hearing.util.UserInfoManager
import org.json.JSONObject

object RewardAdHelper {
    private const val TAG = "RewardAdHelper"

    // 广告缓存 Map：Key=场景标识
    private val mAdCache = mutableMapOf<String, TTRewardVideoAd>()

    //记录正在加载中的 Key，防止重复触发请求
    private val mLoadingKeys = mutableSetOf<String>()

    /**
     * Holds the ecpm from the most recent onRewardArrived. It stays 0.0 until then and is set to
     * 0.0 when that callback carries no ecpm.
     */
    var eTmp  = 0.0

    // 生成唯一的场景 Key
    private fun getCacheKey(name: String?, amount: Int) = "${name ?: "default"}_$amount"

    /**
     * 检查广告是否已经缓存好
     */
    fun isReady(rewardName: String? = null, rewardAmount: Int = 0): Boolean {
        // A null name maps to "default", so isReady() with no arguments checks the key default_0.
        val key = getCacheKey(rewardName, rewardAmount)
        val ad = mAdCache[key]
        // A cached ad that the mediation layer no longer reports as ready counts as not ready, so
        // preload and show will replace it.
        return ad != null && ad.mediationManager.isReady
    }

    /**
     * 预加载广告
     */
    fun preload(context: Context, rewardName: String? = null, rewardAmount: Int = 0) {
        val key = getCacheKey(rewardName, rewardAmount)

        // 如果正在加载 或 已经缓存好，则直接跳过
        if (mLoadingKeys.contains(key) || isReady(rewardName, rewardAmount)) return

        // Passes null as rewardId, so preloaded requests carry only the name and amount in their
        // extras. The ad enters the cache only once its video is cached.
        loadInternal(context, rewardName, rewardAmount, null, object : InternalLoadListener {
            override fun onLoaded(ad: TTRewardVideoAd) {
                mAdCache[key] = ad
            }
            override fun onError(code: Int, msg: String?) {
                // The failure is only logged. loadInternal has already cleared the loading mark,
                // so a later preload can retry.
                Log.e("AD_TAG", "场景 $key 预加载失败: $msg")
            }
        })
    }

    /**
     * 核心展示方法
     */
    fun show(
        act: Activity,
        rewardName: String? = null,
        rewardAmount: Int = 0,
        rewardId: Int? = null,
        listener: OnRewardAdListener,
    ) {
        // Example: show(act, "coin", 10, ...) looks up coin_10, the same key that preload(ctx,
        // "coin", 10) fills.
        val key = getCacheKey(rewardName, rewardAmount)
        val cachedAd = mAdCache[key]
        Log.d(TAG, "===> Step 1: Request Show [Key: $key]")

        if (cachedAd != null && cachedAd.mediationManager.isReady) {
            Log.d(TAG, "Result: Cache HIT. Ad Hash: ${System.identityHashCode(cachedAd)}")
            // 缓存命中
            executeShow(act, cachedAd, rewardName, rewardAmount, listener)
            // 展示后移除缓存，下次重新加载
            mAdCache.remove(key)
        } else {
            // 缓存未命中，进入现场加载
            Log.d(TAG, "Result: Cache MISS. Starting Fresh Load.")

            // On a miss the fresh ad is played directly and never stored. show does not consult
            // mLoadingKeys, so a preload already running for this key continues and caches its own
            // ad.
            loadInternal(act, rewardName, rewardAmount, rewardId, object : InternalLoadListener {
                override fun onLoaded(ad: TTRewardVideoAd) {
                    Log.d(TAG, "Fresh Load Success. Ad Hash: ${System.identityHashCode(ad)}")
                    executeShow(act, ad, rewardName, rewardAmount, listener)
                }
                override fun onError(code: Int, msg: String?) {
                    Log.e(TAG, "Fresh Load Failed: $msg")
                    // Load errors reach the caller, whose default onError shows a toast.
                    listener.onError(code, msg)
                }
            }
            )

        }
    }

    //核心加载逻辑：只加载素材，不触发播放
    private fun loadInternal(
        context: Context,
        rewardName: String?,
        rewardAmount: Int,
        rewardId: Int?,
        internalListener: InternalLoadListener
    ) {
        val key = getCacheKey(rewardName, rewardAmount)
        Log.d(TAG, "===> Step 2: loadInternal Starting [Key: $key]")
        // Marks the key as loading before the request goes out. Only the error and cached
        // callbacks below clear this mark.
        mLoadingKeys.add(key)

        // The object stays empty when rewardName is null, and in that case no extras are attached
        // to the slot.
        var jsonInfo = JSONObject()

        if (rewardName != null) {
            jsonInfo.put("rewardName", rewardName)
            jsonInfo.put("rewardAmount", rewardAmount)
            // A rewardId is sent only together with a reward name.
            if (rewardId != null) jsonInfo.put("rewardId", rewardId)

            Log.d(TAG, "loadInternal: rewardAmount=$rewardAmount rewardName=$rewardName rewardId=$rewardId")
        }

        val requestInfo = jsonInfo.toString()

        Log.d(TAG, "loadInternal: ${Constant.MEDIATION_REWARD_CODE_ID}")

        // A new TTAdNative is created from the given context for every load.
        val ttan = TTAdSdk.getAdManager().createAdNative(context)
        ttan.loadRewardVideoAd(AdSlot.Builder()
            .setCodeId(Constant.MEDIATION_REWARD_CODE_ID)
            // 竖屏
            .setOrientation(1)
            .setUserID(UserInfoManager.getUserId())
            .setMediationAdSlot(MediationAdSlot.Builder().apply {
                setMuted(true)
                if (rewardName != null) {
                    // The same JSON string is attached under four ad-network keys.
                    setExtraObject("pangle", requestInfo)
                    setExtraObject("gdt", requestInfo)
                    setExtraObject("baidu", requestInfo)
                    setExtraObject("ks", requestInfo)
                }
            }.build())
            .build(), object : TTAdNative.RewardVideoAdListener {
            // Clearing the mark lets the same key be requested again.
            override fun onError(code: Int, msg: String?) {
                Log.e(TAG, "loadInternal Error: $msg [Key: $key]")
                mLoadingKeys.remove(key)
                internalListener?.onError(code, msg)
            }

            // Plain load success is ignored. The caller is notified only from the cached callback,
            // once the video is ready to play.
            override fun onRewardVideoAdLoad(p0: TTRewardVideoAd?) {}
            override fun onRewardVideoCached() {}
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                // The mark is cleared even when ad is null; in that case no listener method is
                // called at all.
                mLoadingKeys.remove(key)
                ad?.let {
                    Log.d(TAG, "loadInternal Cached Success. Ad Hash: ${System.identityHashCode(it)}")
                    internalListener?.onLoaded(it)
                }
            }
        })

    }

    /**
     * 展示实现
     */
    private fun executeShow(
        act: Activity, ad: TTRewardVideoAd,
        rewardName: String?, rewardAmount: Int,
        listener:OnRewardAdListener
    ) {
        // Set by onVideoComplete and read in onRewardArrived. Each call creates a new listener, so
        // this flag belongs to one showing only.
        var isVideoComplete = false
        val addHashCode = System.identityHashCode(ad)
        Log.d(TAG, "===> Step 3: executeShow Called. Ad Hash: $addHashCode")
        // The listener is installed before showRewardVideoAd at the end, so it is in place when
        // playback starts.
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow() {
                Log.d(TAG, "Event: onAdShow [Hash: $addHashCode]")
                listener.onAdShow()
            }


            override fun onAdVideoBarClick() {
            }

            override fun onAdClose() {
                Log.d(TAG, "Event: onAdClose [Hash: $addHashCode]")
                listener.onAdClose()
            }

            override fun onVideoComplete() {
                Log.d(TAG, "Event: onVideoComplete [Hash: $addHashCode]")
                // 记录标记：播放结束即可作为发奖凭证
                isVideoComplete = true
            }

            override fun onVideoError() {
                // Playback errors go to the caller's onError with code -1; no reward decision is
                // sent from here.
                listener.onError(-1, "播放异常")
            }

            override fun onRewardArrived(isRewardValid: Boolean, type: Int, extra: Bundle?) {
                // 广告附加信息
                val price = ad.mediaExtraInfo
                // 交易 id
                val transId = extra?.getString("transId")
                // 成功计费的 adn
                val adnName = extra?.getString("adnName")

                // Example: with no ecpm in extra this yields "", which becomes "0.0" and sets eTmp
                // to 0.0; "12.5" sets eTmp to 12.5.
                var ecpm = extra?.getString("ecpm")?:""
                val finalEcpm = if (ecpm.isEmpty()) "0.0" else ecpm

                eTmp = finalEcpm.toDouble()


                Log.d(TAG, "奖励有效，交易ID: ecpm=$ecpm finalEcpm=$finalEcpm $price $transId $adnName ")
                // 记录结算结果
                Log.d(TAG, "onRewardArrived: ${isRewardValid} ${isVideoComplete}")
                Log.d(TAG, "Event: onRewardArrived [Hash: $addHashCode] Valid: $isRewardValid")
                // 只要有一个为 true，就允许发奖
                if (isRewardValid || isVideoComplete) {
                    // Example: if isRewardValid is false but the video played to the end, the
                    // caller still gets true. If both are false, it gets false.
                    listener.onRewardVerify(true)
                }else{
                    listener.onRewardVerify(false)
                }
            }

            // Skips and this onRewardVerify overload are ignored; the reward decision comes only
            // from onRewardArrived.
            override fun onSkippedVideo() {}
            override fun onRewardVerify(
                p0: Boolean,
                p1: Int,
                p2: String?,
                p3: Int,
                p4: String?
            ) {}
        })
        ad.showRewardVideoAd(act)
    }

    /**
     * Result channel for loadInternal. onLoaded receives an ad whose video is cached, and onError
     * receives the SDK's load error.
     */
    interface InternalLoadListener {
        fun onLoaded(ad: TTRewardVideoAd)
        fun onError(code: Int, msg: String?)
    }
}
