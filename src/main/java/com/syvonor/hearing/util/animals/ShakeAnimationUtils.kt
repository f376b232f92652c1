/*
 * Runs property animations that signal error, success or attention on views, and slides a view in
 * from a screen edge with an overshoot. Most list-based effects build one animator per non-null
 * view and share one local counter of finished animators, so onEnd runs once, after the last one
 * ends. An empty or all-null list calls onEnd right away. onUpdate fires on every frame of every
 * animator. The single-view overloads wrap the view in a one-item list, and the fly-in helpers
 * force the view visible and take no callbacks.
 */
package com.syvonor.hearing.util.animals

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.CycleInterpolator
import android.view.animation.DecelerateInterpolator

object ShakeAnimationUtils {

    /**
     * 抖动效果 - 表示错误 (支持单个View和多个View)
     * 不会修改控件的可见性
     */
    @JvmOverloads
    fun shakeError(views: List<View?>, onUpdate: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        // CycleInterpolator(1f) maps progress to one sine period, so translationX swings to +15,
        // back through 0 to -15, and returns to 0 within 300 ms.
        startMultiAnimation(views, "translationX", floatArrayOf(0f, 15f), 1f, onUpdate, onEnd)
    }

    /**
     * 摆动效果 - 表示成功 (支持单个View和多个View)
     * 不会修改控件的可见性
     */
    @JvmOverloads
    fun shakeSuccess(views: List<View?>, onUpdate: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        // With no cycle, the keyframes 0, 2, 0, -2, 0 degrees play once under a
        // DecelerateInterpolator.
        startMultiAnimation(views, "rotation", floatArrayOf(0f, 2f, 0f, -2f, 0f), null, onUpdate, onEnd)
    }


    /**
     * 向上跳跃效果 - 表示成功 (支持单个View和多个View)
     * 不会修改控件的可见性
     */
    @JvmOverloads
    fun jump(views: List<View?>, onUpdate: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        val validViews = views.filterNotNull()
        if (validViews.isEmpty()) {
            onEnd?.invoke()
            return
        }

        // The counter is shared by every listener's closure and compared with the non-null count.
        var finishedCount = 0
        for (view in validViews) {
            // Posting defers the work until after layout, so width and height are measured. The
            // pivot at the bottom center makes the squash and stretch happen from the view's base.
            view.post {
                view.pivotX = view.width / 2f
                view.pivotY = view.height.toFloat()

                // The four keyframes split the 600 ms into three 200 ms segments. In the first,
                // the view squashes to 0.75 height and 1.1 width. In the second, it stretches to
                // 1.1 height and 0.95 width while rising 80 px. In the third, it settles back.
                val anim = ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 0.75f, 1.1f, 1f),
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 0.95f, 1f),
                    PropertyValuesHolder.ofFloat("translationY", 0f, 0f, -80f, 0f)
                ).apply {
                    duration = 600
                    interpolator = AccelerateDecelerateInterpolator()
                    onUpdate?.let { callback ->
                        addUpdateListener { callback() }
                    }
                }

                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        finishedCount++
                        if (finishedCount == validViews.size) {
                            onEnd?.invoke()
                        }
                    }
                })

                anim.start()
            }
        }
    }

    /**
     * 上下抖动效果 (支持单个View和多个View)
     * 不会修改控件的可见性
     */
    @JvmOverloads
    fun shakeTopToBottom(views: List<View?>, onUpdate: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        startMultiAnimation(views, "translationY", floatArrayOf(0f, -10f, 0f), null, onUpdate, onEnd)
    }

    /**
     *  从左侧飞入并回弹
     */
    fun View.flyInFromLeftAndBounce(duration: Long = 1000L) {
        // For a 1080 px screen, the view starts at -1080, overshoots to 216 in 60% of the
        // duration, then settles at 0 in the remaining 40%.
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        translationX = -screenWidth
        visibility = View.VISIBLE // 强制显示

        val fromLeft = ObjectAnimator.ofFloat(
            this, "translationX", -screenWidth, screenWidth * 0.2f
        ).apply {
            this.duration = (duration * 0.6).toLong()
            interpolator = AccelerateDecelerateInterpolator()
        }

        val bounceBack = ObjectAnimator.ofFloat(
            this, "translationX", screenWidth * 0.2f, 0f
        ).apply {
            this.duration = (duration * 0.4).toLong()
            interpolator = DecelerateInterpolator()
        }

        AnimatorSet().apply {
            playSequentially(fromLeft, bounceBack)
            start()
        }
    }

    /**
     * The extension compiles to the same JVM signature as this overload, so a distinct JVM name
     * avoids the clash.
     */
    @JvmName("flyInFromLeftAndBounceOf")
    fun flyInFromLeftAndBounce(view: View, duration: Long = 1000L) = view.flyInFromLeftAndBounce(duration)


    /**
     *  从右侧飞入并回弹
     */
    fun View.flyInFromRightAndBounce(duration: Long = 1000L) {
        // This mirrors the left fly-in: the view starts one screen width to the right, overshoots
        // to -20% of the width, then settles at 0.
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        translationX = screenWidth
        visibility = View.VISIBLE // 强制显示

        val fromRight = ObjectAnimator.ofFloat(
            this, "translationX", screenWidth, -screenWidth * 0.2f
        ).apply {
            this.duration = (duration * 0.6).toLong()
            interpolator = AccelerateDecelerateInterpolator()
        }

        val bounceIn = ObjectAnimator.ofFloat(
            this, "translationX", -screenWidth * 0.2f, 0f
        ).apply {
            this.duration = (duration * 0.4).toLong()
            interpolator = DecelerateInterpolator()
        }

        AnimatorSet().apply {
            playSequentially(fromRight, bounceIn)
            start()
        }
    }

    @JvmName("flyInFromRightAndBounceOf")
    fun flyInFromRightAndBounce(view: View, duration: Long = 1000L) = view.flyInFromRightAndBounce(duration)

    /**
     * 内部方法 - 处理多个View的动画
     * 不会修改控件的可见性
     */
    private fun startMultiAnimation(
        views: List<View?>,
        propertyName: String,
        values: FloatArray,
        cycle: Float? = null,
        onUpdate: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        // Nulls are dropped first, so the finished count matches only animators that actually
        // start.
        val validViews = views.filterNotNull()
        if (validViews.isEmpty()) {
            onEnd?.invoke()
            return
        }

        var finishedCount = 0
        for (view in validViews) {
            val anim = ObjectAnimator.ofFloat(view, propertyName, *values)
            anim.duration = 300

            onUpdate?.let { callback ->
                anim.addUpdateListener { callback() }
            }

            // Only shakeError passes a cycle; the other effects use deceleration.
            cycle?.let {
                anim.interpolator = CycleInterpolator(it)
            } ?: run {
                anim.interpolator = DecelerateInterpolator()
            }

            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    finishedCount++
                    if (finishedCount == validViews.size) {
                        onEnd?.invoke()
                    }
                }
            })

            anim.start()
        }
    }

    // 单个View的重载方法
    @JvmOverloads
    fun shakeError(view: View?, onUpdate: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        // A null view gives an all-null list, so onEnd is called immediately.
        shakeError(listOf(view), onUpdate, onEnd)
    }

    @JvmOverloads
    fun shakeSuccess(view: View?, onUpdate: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        shakeSuccess(listOf(view), onUpdate, onEnd)
    }

    @JvmOverloads
    fun jump(view: View?, onUpdate: (() -> Unit)? = null, onEnd: (() -> Unit)? = null) {
        jump(listOf(view), onUpdate, onEnd)
    }
}
