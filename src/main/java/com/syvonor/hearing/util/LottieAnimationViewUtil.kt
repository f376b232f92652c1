package com.syvonor.hearing.util

import android.animation.Animator
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import java.lang.ref.WeakReference

object LottieAnimationViewUtil {

    private val TAG = LottieAnimationViewUtil::class.java.simpleName

    // Playback state recorded for each LottieAnimationView
    private val animationStates = mutableMapOf<WeakReference<LottieAnimationView>, AnimationState>()

    // WeakReference compares by identity, so entries are matched by the view they refer to
    private fun findState(view: LottieAnimationView): AnimationState? =
        animationStates.entries.firstOrNull { it.key.get() === view }?.value

    fun loadAnimationFromRaw(
        lottieAnimationView: LottieAnimationView,
        rawResId: Int
    ) {
        // 1. Load the animation from a raw resource
        LottieCompositionFactory.fromRawRes(
            lottieAnimationView.context, rawResId
        ).addListener { composition ->
            // 2. Apply it once parsed
            lottieAnimationView.setComposition(composition)
            lottieAnimationView.playAnimation()  // play right away
        }.addFailureListener { error ->
            // 3. Error handling
            Log.e("Lottie", "动画加载失败: ${error.message}")
        }
    }
    /**
     * Despite its name, this String overload loads from assets, not raw resources.
     */
    fun loadAnimationFromRaw(
        lottieAnimationView: LottieAnimationView,
        assestsFileString: String
    ) {
        // Delegates to loading from assets
         loadAnimationFromAssets(
            lottieAnimationView, assestsFileString)
    }

    fun loadAnimationFromAssets(
        lottieAnimationView: LottieAnimationView,
        assetsFileString: String
    ) {
        // 1. Load the animation from an assets file
        LottieCompositionFactory.fromAsset(
            lottieAnimationView.context, assetsFileString
        ).addListener { composition ->
            // 2. Apply it once parsed
            lottieAnimationView.setComposition(composition)
            lottieAnimationView.playAnimation()  // play right away
        }.addFailureListener { error ->
            // 3. Error handling
            Log.e("Lottie", "动画加载失败: ${error.message}")
        }
    }
    /**
     * Pauses the LottieAnimationView animation if it is running.
     */
    fun stopLottieAnimation(lottieAnimationView: LottieAnimationView) {
        // Only a running animation is paused, so an idle view is left untouched.
        if (lottieAnimationView.isAnimating) {
            lottieAnimationView.pauseAnimation()
        }
    }

    /**
     * Resumes the LottieAnimationView animation if it is not running.
     */
    fun resumeLottieAnimation(lottieAnimationView: LottieAnimationView) {
        // Resumes only when not running, so a playing animation is not restarted.
        if (!lottieAnimationView.isAnimating) {
            lottieAnimationView.resumeAnimation()
        }
    }

    /**
     * Loads an animation and plays it once, reporting the end through a callback.
     *
     * @param lottieAnimationView target LottieAnimationView
     * @param rawResId raw resource id of the Lottie JSON file
     * @param onAnimationEnd callback run when the animation ends (optional)
     */
    fun loadAndPlayOnceFromRaw(
        lottieAnimationView : LottieAnimationView,
        rawResId: Int,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        LottieCompositionFactory.fromRawRes(lottieAnimationView.context, rawResId)
            .addListener { composition ->
                // Apply the parsed animation
                lottieAnimationView.setComposition(composition)
                // Sets a single pass, so any repeat count left on the view from an earlier use
                // does not apply.
                lottieAnimationView.repeatCount = 0 // play once

                // Listener: fire the callback when the animation ends
                lottieAnimationView.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        super.onAnimationEnd(animation)
                        onAnimationEnd?.invoke() // run the callback
                        // The listener removes itself, so the callback fires once per load, not on
                        // later ends of this view.
                        lottieAnimationView.removeAnimatorListener(this) // avoid repeated callbacks
                    }
                })
                lottieAnimationView.playAnimation() // start playing

            }
            .addFailureListener { error ->
                // Loading failed
                android.util.Log.e("Lottie", "动画加载失败: ${error.message}")
            }
    }
    /**
     * Loads an animation from assets with fromAsset, plays it once and fires a callback when it ends.
     *
     * @param lottieAnimationView LottieAnimationView showing the animation
     * @param assestString animation file name inside assets, e.g. "animations/loading.json"
     * @param onAnimationEnd callback run when the animation ends (optional)
     */
    fun loadAndPlayOnceFromAssets(
        lottieAnimationView: LottieAnimationView,
        assestString: String,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        LottieCompositionFactory.fromAsset(lottieAnimationView.context, assestString)
            .addListener { composition ->
                // Set the animation
                lottieAnimationView.setComposition(composition)
                lottieAnimationView.repeatCount = 0 // play once

                // Listener: callback when the animation ends
                lottieAnimationView.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        super.onAnimationEnd(animation)
                        // Same self-removal as the raw variant, so the callback fires once per
                        // load.
                        lottieAnimationView.removeAnimatorListener(this) // avoid repeated calls
                        onAnimationEnd?.invoke()
                    }
                })
                lottieAnimationView.playAnimation() // start the animation
            }
            .addFailureListener { error ->
                // Error message
                Log.e("Lottie", "动画加载失败: ${error.message}")
            }
    }


    /**
     * Raw-resource variant. The String overload below loads from assets.
     */
    @Deprecated("使用Assest方法来代替")
    fun preloadFirstFrameAndPrepare(
        lottieAnimationView: LottieAnimationView,
        rawResId: Int,
        onReady: (onPlay:(() -> Unit)?) -> Unit // receives a function that starts playback
    ) {
        // Load the Lottie JSON file with fromRawRes
        LottieCompositionFactory.fromRawRes(lottieAnimationView.context, rawResId)
            .addListener { composition ->
                // Loaded successfully
                lottieAnimationView.setComposition(composition)
                // Setting the frame shows the first frame without starting playback. Nothing plays
                // until the function given to onReady is called.
                lottieAnimationView.frame = 0 // hold on the first frame
                // Hand onReady a function that plays the animation on demand
                onReady {
                    lottieAnimationView.repeatCount = 0
                    lottieAnimationView.playAnimation()
                }
            }
            .addFailureListener { error ->
                Log.e("Lottie", "动画加载失败: ${error.message}")
                // onReady runs on failure too, so callers waiting for it always get a function. On
                // failure that function does nothing, and callers cannot tell failure from
                // success.
                onReady {} // hand back an empty function on failure too
            }
    }
    /**
     * Preloads an animation from the assets folder, holds the first frame and, once loaded,
     * hands onReady a function that plays it on demand.
     *
     * @param lottieAnimationView target LottieAnimationView
     * @param assetsString JSON file name inside the assets folder
     * @param onReady called when loading is done, with a function that starts playback
     */
    fun preloadFirstFrameAndPrepare(
        lottieAnimationView: LottieAnimationView,
        assetsString: String,
        onReady: (onPlay:(() -> Unit)?) -> Unit // receives a function that starts playback
    ) {
        // Load the Lottie JSON file with fromAsset
        LottieCompositionFactory.fromAsset(lottieAnimationView.context, assetsString)
            .addListener { composition ->
                // Loaded successfully
                lottieAnimationView.setComposition(composition)
                // Shows the first frame only. Playback waits for the function given to onReady.
                lottieAnimationView.frame = 0 // hold on the first frame
                // Hand onReady a function that plays the animation on demand
                onReady {
                    lottieAnimationView.repeatCount = 0
                    lottieAnimationView.playAnimation()
                }
            }
            .addFailureListener { error ->
                Log.e("Lottie", "动画加载失败: ${error.message}")
                // On failure onReady still runs, with a function that does nothing.
                onReady {} // hand back an empty function on failure too
            }
    }

    fun preloadFirstFrameWithControl(
        lottieAnimationView: LottieAnimationView,
        rawResId: Int,
        onReady: ((((() -> Unit)?) -> Unit)?) -> Unit
    ) {
        LottieCompositionFactory.fromRawRes(lottieAnimationView.context, rawResId)
            .addListener { composition ->
                lottieAnimationView.setComposition(composition)
                // The view stays on the first frame until the play function given to onReady is
                // called.
                lottieAnimationView.frame = 0 // hold on the first frame

                // Play once, then report the end through onEnd
                val play = { onEnd: (() -> Unit)? ->
                    lottieAnimationView.repeatCount = 0 // play once only
                    lottieAnimationView.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            lottieAnimationView.removeAnimatorListener(this)
                            onEnd?.invoke()
                        }
                    })
                    lottieAnimationView.playAnimation()
                }

                // Hand the play function to onReady
                onReady(play)
            }
            .addFailureListener { error ->
                Log.e("Lottie", "动画加载失败: ${error.message}")
                onReady {} // no-op on failure
            }
    }
    fun preloadFirstFrameWithControl(
        lottieAnimationView: LottieAnimationView,
        rawResId: Int,
        repeateCount: Int = 0,
        onReady: ((((() -> Unit)?) -> Unit)?, (() -> Unit)?, (() -> Unit)?) -> Unit
    ) {
        LottieCompositionFactory.fromRawRes(lottieAnimationView.context, rawResId)
            .addListener { composition ->
                lottieAnimationView.setComposition(composition)
                lottieAnimationView.frame = 0 // hold on the first frame


                // Whether playback was paused by the caller
                var isPaused = false
                var endCallback: (() -> Unit)? = null

                onReady(
                    // Play with the configured repeat count
                    { onEnd ->
                        Log.d("LottieAnimationViewUtil", "动画 播放函数")
                        // Starting playback clears the paused state
                        isPaused = false
                        // endCallback keeps only the onEnd from the latest play call. Each play
                        // call adds one more listener, and the first of them to see the end calls
                        // this latest onEnd once.
                        endCallback = onEnd
                        // Repeat count follows ValueAnimator rules: 0 plays once, 2 plays three
                        // times, and -1 repeats forever. The end, and so the callback, comes only
                        // after the last repeat.
                        lottieAnimationView.repeatCount = repeateCount
                        lottieAnimationView.addAnimatorListener(object :android.animation.AnimatorListenerAdapter(){
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                lottieAnimationView.removeAnimatorListener(this)
                                // The end callback is skipped when pause ran after the latest play
                                // call. Pausing alone does not end the animation, so this check
                                // only matters for an end reported after pause.
                                if (!isPaused) {
                                    endCallback?.also { endCallback = null }?.invoke()
                                }
                            }
                        })
                        lottieAnimationView.playAnimation()
                    },




                    // Pause playback
                    {
                        Log.d("LottieAnimationViewUtil", "动画 暂停函数")
                        isPaused = true
                        if (lottieAnimationView.isAnimating) lottieAnimationView.pauseAnimation()
                    },



                    // Restart the animation from frame 0
                    {
                        Log.d("LottieAnimationViewUtil", "动画 重启函数")
                        // Restart clears the pause flag but adds no listener. The end callback
                        // fires only through a listener left by an earlier play call.
                        isPaused = false
                        // Cancel comes first so the running pass stops before frame and progress
                        // are set back to the start and playback begins again.
                        lottieAnimationView.cancelAnimation()
                        lottieAnimationView.frame = 0
                        lottieAnimationView.progress=0f
                        lottieAnimationView.setComposition(composition)// make sure it starts from frame 0
                        lottieAnimationView.playAnimation()
                    }
                )
            }
            .addFailureListener { error ->
                Log.e("Lottie", "动画加载失败: ${error.message}")
                // On failure onReady still gets three callable functions, all of which do nothing.
                onReady({}, {}, {}) // no-ops on failure
            }
    }
    fun preloadFirstFrameWithControl(
        lottieAnimationView: LottieAnimationView,
        assestString: String,
        repeateCount: Int = 0,
        onReady: ((((() -> Unit)?) -> Unit)?, (() -> Unit)?, (() -> Unit)?) -> Unit
    ) {
        LottieCompositionFactory.fromAsset(lottieAnimationView.context, assestString)
            .addListener { composition ->
                lottieAnimationView.setComposition(composition)
                lottieAnimationView.frame = 0 // hold on the first frame


                // Whether playback was paused by the caller
                var isPaused = false
                var endCallback: (() -> Unit)? = null

                onReady(
                    // Play with the configured repeat count
                    { onEnd ->
                        Log.d("LottieAnimationViewUtil", "动画 播放函数")
                        // Starting playback clears the paused state
                        isPaused = false
                        endCallback = onEnd
                        lottieAnimationView.repeatCount = repeateCount
                        lottieAnimationView.addAnimatorListener(object :android.animation.AnimatorListenerAdapter(){
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                lottieAnimationView.removeAnimatorListener(this)
                                if (!isPaused) {
                                    endCallback?.also { endCallback = null }?.invoke()
                                }
                            }
                        })
                        lottieAnimationView.playAnimation()
                    },




                    // Pause playback
                    {
                        Log.d("LottieAnimationViewUtil", "动画 暂停函数")
                        isPaused = true
                        // Pause is requested only while running, but the flag is set either way.
                        if (lottieAnimationView.isAnimating) lottieAnimationView.pauseAnimation()
                    },



                    // Restart the animation from frame 0
                    {
                        Log.d("LottieAnimationViewUtil", "动画 重启函数")
                        isPaused = false
                        lottieAnimationView.cancelAnimation()
                        lottieAnimationView.frame = 0
                        lottieAnimationView.progress=0f
                        lottieAnimationView.setComposition(composition)// make sure it starts from frame 0
                        lottieAnimationView.playAnimation()
                    }
                )
            }
            .addFailureListener { error ->
                Log.e("Lottie", "动画加载失败: ${error.message}")
                onReady({}, {}, {}) // no-ops on failure
            }
    }
    fun resumeAnimation(lottieAnimationView: LottieAnimationView?) {
        lottieAnimationView?.let {
            // No recorded state means the view is left as it is, even if its animation is paused.
            findState(it)?.let { state ->
                Log.d(TAG,"resumeAnimation进入 it.status==AnimationStatus.PAUSED:${state.status==AnimationStatus.PAUSED}")
                if (state.status == AnimationStatus.PAUSED) {
                    it.resumeAnimation()
                    state.status = AnimationStatus.PLAYING
                }
            }
        }
    }

    // Pauses the LottieAnimationView animation and records it as paused
    fun pauseAnimation(lottieAnimationView: LottieAnimationView?) {
        lottieAnimationView?.let {
            // The view is paused whether or not it was playing, and is recorded as PAUSED either
            // way.
            it.pauseAnimation()
            // Only pauseAnimation adds entries. resumeAnimation does nothing for a view that was
            // never paused through this object.
            if (findState(it) == null) {
                animationStates[WeakReference(it)] = AnimationState()
            }
            findState(it)?.apply {
                status = AnimationStatus.PAUSED
                Log.d(TAG,"pauseAnimation设置完毕 it.status==AnimationStatus.PAUSED:${status==AnimationStatus.PAUSED}")
            }
        }
    }
    fun initLottieFromAssetsAndShowFirst(
        lottieView: LottieAnimationView,
        assetName: String,
        repeatCount: Int = 0,
        startFrame: Int = 0,
        endFrame: Int = 0,
        onReady: (LottieController) -> Unit
    ) {
        LottieCompositionFactory.fromAsset(lottieView.context, assetName)
            .addListener { composition ->
                lottieView.setComposition(composition)
                // The repeat count is set once at load, and every later play call uses it.
                lottieView.repeatCount = repeatCount

                // Hold on the start frame
                lottieView.frame = startFrame
                // Pausing after setting the frame keeps the view still on startFrame until play is
                // called.
                lottieView.pauseAnimation()


                // Controller handed to the caller
                val controller = object : LottieController {
                    // Listener registered by the latest play call
                    private var currentListener: android.animation.Animator.AnimatorListener? = null

                    override fun play(onAnimationEnd: (() -> Unit)?) {
                        Log.d("LottieUtil", "Play animation: $assetName")




                        // Drop the listener left by the previous play call
                        currentListener?.let { lottieView.removeAnimatorListener(it) }
                        // Create the new listener
                        val listener = object : android.animation.AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                // Jump to endFrame once playback ends
                                lottieView.frame = endFrame
                                Log.d("LottieUtil", "Animation Ended, back to frame 0")


                                onAnimationEnd?.invoke()
                            }
                        }

                        // Keep the listener in the controller
                        currentListener = listener

                        // Register the new listener
                        lottieView.addAnimatorListener(listener)

                        lottieView.playAnimation()
                    }

                    override fun pause() {
                        if (lottieView.isAnimating) {
                            lottieView.pauseAnimation()
                        }
                    }

                    override fun reset() {
                        // Stops playback and returns to startFrame without playing again.
                        lottieView.cancelAnimation()
                        lottieView.frame = startFrame
                    }

                    override fun release() {
                        Log.d("LottieUtil", "Release resources")
                        // Unbind listeners
                        lottieView.removeAllAnimatorListeners()
                        currentListener = null
                        if (lottieView.isAnimating) {
                            lottieView.cancelAnimation()
                        }
                        // clearAnimation is the View method for view animations. The Lottie
                        // composition stays set on the view.
                        lottieView.clearAnimation()
                    }
                }

                onReady(controller)
            }
            .addFailureListener { error ->
                Log.e("LottieUtil", "Failed to load animation: ${error.message}")
            }
    }

    fun initLottieFromAssetsAndShowOnce(
        lottieView: LottieAnimationView,
        assetName: String,
        repeatCount: Int = 0,
        keepLastFrame : Boolean = false,
        onReady: (LottieController) -> Unit
    ) {
        // No failure listener is attached, so onReady is never called if loading fails.
        LottieCompositionFactory.fromAsset(lottieView.context, assetName)
            .addListener { composition ->
                lottieView.setComposition(composition)
                lottieView.repeatCount = repeatCount
                lottieView.frame = 0
                // The view is held on frame 0 until the controller's play is called.
                lottieView.pauseAnimation()// hold on frame 0 once loaded
                val controller = object : LottieController {
                    private var currentListener: android.animation.Animator.AnimatorListener? = null
                    override fun play(onAnimationEnd: (() -> Unit)?) {
                        // Drop a listener registered earlier
                        currentListener?.let { lottieView.removeAnimatorListener(it) }

                        // Create the new listener
                        val listener = object : android.animation.AnimatorListenerAdapter() {
                            // The flag belongs to this listener. Each play call creates a new
                            // listener, so the guard applies to one play call, not to the
                            // controller.
                            private var isCallbackFired = false // guards against repeated callbacks


                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                if (isCallbackFired) return // callback already fired
                                isCallbackFired = true

                                if(!keepLastFrame){// end on frame 0
                                    lottieView.frame = 0
                                }else{// end on the last frame
                                    // The last frame is counted from 0. For example,
                                    // durationFrames 60.0 gives frame 59.
                                    lottieView.frame = composition.durationFrames.toInt() -1
                                }
                                lottieView.removeAnimatorListener(this)
                                // Run the callback
                                onAnimationEnd?.invoke()
                            }
                        }
                        // Keep the listener in the controller
                        currentListener = listener

                        // Register the new listener
                        lottieView.addAnimatorListener(listener)

                        // Start the animation
                        lottieView.playAnimation()
                    }

                    override fun pause() {
                    }

                    override fun reset() {
                    }

                    override fun release() {
                        Log.d("LottieUtil", "Release resources")
                        // Unbind listeners
                        lottieView.removeAllAnimatorListeners()
                        currentListener = null
                        if (lottieView.isAnimating) {
                            lottieView.cancelAnimation()
                        }
                        lottieView.clearAnimation()
                    }
                }

                onReady(controller)
            }
    }
    // Releases the Lottie resources
    fun releaseAnimation(lottieAnimationView: LottieAnimationView?) {
        // A null view is ignored.
        lottieAnimationView?.apply {
            removeAllAnimatorListeners()
            if (isAnimating) {
                cancelAnimation()
            }
            clearAnimation()
        }
    }


    interface LottieController {
        fun play(onAnimationEnd: (() -> Unit)? = null)
        fun pause()
        fun reset()
        fun release()
        /**
         * The default does nothing. Only implementations that override it act on the digit.
         */
        fun updateTensDigit(digit: String){}
    }
}
