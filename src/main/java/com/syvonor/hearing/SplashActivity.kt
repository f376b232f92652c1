/*
 * Shows a splash ad and then opens LoginActivity, whichever way the wait ends. onCreate starts an
 * 8 s fallback on the main-thread handler and requests the ad. When rendering succeeds, the ad is
 * placed in binding.main, and its show callback cancels the fallback and starts a 5 s skip
 * countdown. Every exit path (load or render failure, countdown end, skip tap, ad close, the
 * fallback, or a return after onStop) goes through goToMainActivity, where the isJumping flag lets
 * only the first call open the next screen.
 */
package com.syvonor.hearing

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.ui.login.LoginActivity
import uni.UNIBC9BF5E.databinding.ActivityAdSplashBinding

/**
 * 广告闪屏页
 */
class SplashActivity : BaseActivity() {

    companion object {
        // 穿山甲广告位 ID
        private const val SPLASH_CODE_ID = "103731264"
        /**
         * AD_TIME_OUT is passed to loadSplashAd as Int milliseconds. TOTAL_TIME_OUT is 3 s longer
         * and is the fallback that moves the page on when no callback has done so.
         */
        private const val AD_TIME_OUT = 5000L
        private const val TOTAL_TIME_OUT = 8000L
        /**
         * The label counter in startCountDown and the "跳过5s" text in showSkipButton both start at
         * 5 on their own, so a change here must be matched there.
         */
        private const val COUNT_DOWN_TIME = 5000L // 5秒倒计时
    }

    private lateinit var binding: ActivityAdSplashBinding
    /**
     * Holds only the total-timeout runnable, so removeCallbacksAndMessages(null) on it clears
     * exactly that fallback.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var countDownTimer: CountDownTimer? = null

    private var mTTAdNative: TTAdNative? = null
    /**
     * Set in onStop and read in onResume, so coming back after the page left the foreground (for
     * example after an ad click) goes straight on.
     */
    private var mForceGoMain = false
    private var currentAd: CSJSplashAd? = null
    private var hasAdShown = false
    /**
     * Read by goToMainActivity, the fallback and the timer callbacks, so each of them stops once a
     * jump has begun.
     */
    private var isJumping = false // 防止重复跳转

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAdSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化跳过按钮
        initSkipButton()

        // 设置总超时，防止页面一直等待
        handler.postDelayed({
            // Runs only if no ad was shown within 8 s, because onSplashAdShow removes this
            // runnable.
            if (!isFinishing && !isJumping) {
                Log.w(TAG, "页面总超时，强制跳转")
                goToMainActivity()
            }
        }, TOTAL_TIME_OUT)

        // 开始加载广告
        initAd()
    }

    /**
     * 初始化跳过按钮点击事件
     */
    private fun initSkipButton() {
        // Hidden until onSplashAdShow calls showSkipButton, so the user can skip only while an ad
        // is on screen.
        binding.txTimeBtn.visibility = View.GONE

        binding.txTimeBtn.setOnClickListener {
            Log.d(TAG, "用户点击跳过按钮")
            onSkipButtonClicked()
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // The label comes from this counter, not from millisUntilFinished. Each tick shows the
        // counter and then lowers it, giving 5s, 4s, 3s and so on.
        var countDownSeconds = 5

        countDownTimer = object : CountDownTimer(COUNT_DOWN_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Stops further ticks once the page is closing or a jump has started.
                if (isFinishing || isJumping) {
                    cancel()
                    return
                }
                binding.txTimeBtn.text = "跳过${countDownSeconds}s"
                countDownSeconds--
            }

            override fun onFinish() {
                if (!isFinishing && !isJumping) {
                    binding.txTimeBtn.text = "跳过0s"
                    // 倒计时结束，自动跳转
                    Log.d(TAG, "倒计时结束，自动跳转")
                    // After an ad is shown, this is the automatic exit path.
                    goToMainActivity()
                }
            }
        }.start()
    }

    /**
     * 用户点击跳过按钮
     */
    private fun onSkipButtonClicked() {
        // 取消倒计时
        countDownTimer?.cancel()

        Log.d(TAG, "用户主动跳过")

        // 跳转到主页面
        goToMainActivity()
    }

    /**
     * 显示跳过按钮
     */
    fun showSkipButton() {
        binding.txTimeBtn.visibility = View.VISIBLE
        binding.txTimeBtn.text = "跳过5s"

        // 开始倒计时
        startCountDown()
    }

    /**
     * 初始化广告
     */
    private fun initAd() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)

        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels

        // 创建广告请求参数
        val mediationSplashRequestInfo = object : MediationSplashRequestInfo(
            "pangle", //pangle-穿山甲-adm, ks-快手, sigmob-sigmob
            "893433187",
            "YOUR_PANGLE_APP_ID",
            ""
        ) {}

        // 构建广告请求
        val adSlot = AdSlot.Builder()
            .apply {
                setCodeId(SPLASH_CODE_ID)
                // The image size is given in pixels, while the express size below is in dp. For
                // example, 1080x2340 at density 3.0 becomes 360x780.
                setImageAcceptedSize(width, height)

                // 中介融合请求信息
                setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(mediationSplashRequestInfo)
                        .build()
                )

                // 模版渲染时需要设置期望的view大小
                setExpressViewAcceptedSize(width.toDp().toFloat(), height.toDp().toFloat())

                // 设置广告加载类型
                setAdLoadType(TTAdLoadType.PRELOAD)
            }
            .build()

        // 加载开屏广告
        mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {

            // Only logs here; display happens in onSplashRenderSuccess.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                Log.d(TAG, "广告素材加载成功")
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                Log.e(TAG, "广告加载失败: ${csjAdError.code}, ${csjAdError.msg}")
                // A load failure leaves at once, and that call also clears the fallback.
                goToMainActivity()
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                Log.d(TAG, "广告渲染成功")

                // 安全处理
                if (csjSplashAd == null) {
                    Log.e(TAG, "广告对象为空")
                    goToMainActivity()
                    return
                }

                // 检查页面是否有效
                if (binding.main == null || isFinishing || isJumping) {
                    Log.e(TAG, "广告容器为空或页面已销毁")
                    goToMainActivity()
                    return
                }

                // 标记广告已展示
                hasAdShown = true
                currentAd = csjSplashAd

                // 设置广告监听器
                csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {

                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                        Log.d(TAG, "广告展示")
                        // 广告已展示，取消总超时，由倒计时负责跳转
                        handler.removeCallbacksAndMessages(null)
                        // 显示跳过按钮
                        showSkipButton()
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                        Log.d(TAG, "广告被点击")
                        // 点击时不跳转
                    }

                    // The closeType is only logged; every close type leads to the same jump.
                    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                        // closeType: 0跳过 1倒计时结束 2其他
                        Log.d(TAG, "广告关闭，关闭类型: $closeType (0=跳过, 1=倒计时结束, 2=其他)")
                        // 广告关闭，跳转到主页面
                        goToMainActivity()
                    }
                })

                // 清空容器并展示广告
                binding.main.removeAllViews()

                // 隐藏广告自带的跳过按钮
                csjSplashAd.hideSkipButton()

                // 展示广告
                csjSplashAd.showSplashView(binding.main)

                Log.d(TAG, "广告展示成功")
            }

            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError) {
                Log.e(TAG, "广告渲染失败: ${csjAdError.code}, ${csjAdError.msg}")
                // 渲染失败时，立即跳转
                goToMainActivity()
            }
        }, AD_TIME_OUT.toInt())
    }

    /**
     * 跳转到主页面
     */
    fun goToMainActivity() {
        // Several paths can fire together, such as the countdown ending and the ad closing, but
        // only the first call passes this guard and starts LoginActivity.
        if (isJumping || isFinishing) return
        isJumping = true

        // 清除所有延迟任务
        handler.removeCallbacksAndMessages(null)
        // Removes the fallback and stops the countdown so neither calls back after the jump.
        countDownTimer?.cancel()

        Log.d(TAG, "跳转到主页面")

        // 在主线程执行跳转
        runOnUiThread {
            try {
                ActivityUtils.startActivity(LoginActivity::class.java)
                // finish removes the splash from the back stack. The zero transition that follows
                // suppresses the exit animation.
                finish()
                overridePendingTransition(0, 0)
            } catch (e: Exception) {
                Log.e(TAG, "跳转异常: ${e.message}")
                // Even when the start fails, the splash is closed rather than left waiting.
                finish()
            }
        }
    }

    /**
     * 页面停止后再回到前台时跳转到主页面
     */
    override fun onResume() {
        super.onResume()
        // isJumping keeps a resume that happens during a jump from starting it twice.
        if (mForceGoMain && !isJumping) {
            goToMainActivity()
        }
    }

    override fun onStop() {
        super.onStop()
        // Any stop, including one caused by an ad click, makes the next onResume leave the page.
        mForceGoMain = true
    }

    override fun onDestroy() {
        super.onDestroy()

        // 清理资源
        handler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        // Detaches the ad view from the container and drops the reference to the shown ad.
        binding.main.removeAllViews()
        currentAd = null
    }

    /**
     * 像素转换为 dp
     */
    private fun Int.toDp(): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest dp, so 1080 px at
        // density 2.75 gives 392.7 + 0.5, which is 393.
        return (this / density + 0.5f).toInt()
    }
}
