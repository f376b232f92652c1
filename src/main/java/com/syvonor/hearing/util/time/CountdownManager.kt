/*
 * Runs a second-by-second countdown on an Android ValueAnimator that counts an integer down from
 * the total seconds to zero over the same number of seconds. Both entry points convert through
 * TimeDiffResult.Success: seconds are split into days, hours, minutes and seconds for each tick,
 * and a structured start value is added back up into seconds before the animator is built. The
 * caller owns the returned animator.
 */
package com.syvonor.hearing.util.time

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.syvonor.hearing.util.time.TimeDifferenceCalculator.TimeDiffResult

/**
 * Countdowns run on an Android ValueAnimator, so they must start on a Looper thread, and
 * onTick/onFinish arrive on that thread. The started animator is returned; cancelling it stops
 * the countdown (and calls onFinish).
 */
object CountdownManager {

    // 由秒数启动倒计时
    fun startSecondsCountdown(
        totalSeconds: Int,
        onTick: (TimeDiffResult.Success) -> Unit,
        onFinish: () -> Unit
    ): ValueAnimator {
        // Zero is allowed: it yields a zero-length animation that ends at once and calls onFinish.
        require(totalSeconds >= 0) { "倒计时秒数不能为负数" }

        // 将总秒数转换为结构化时间
        val initialTimeDiff = convertSecondsToTimeDiff(totalSeconds.toLong())
        return startCountdown(initialTimeDiff, onTick, onFinish)
    }

    // 由结构化时间启动倒计时
    fun startCountdown(
        initialDiff: TimeDiffResult.Success,
        onTick: (TimeDiffResult.Success) -> Unit,
        onFinish: () -> Unit
    ): ValueAnimator {
        // 计算总秒数
        val totalSeconds = calculateTotalSeconds(initialDiff)

        // 创建动画，从总秒数到0
        val animator = ValueAnimator.ofInt(totalSeconds.toInt(), 0).apply {
            // The duration is in milliseconds, so it moves the value down by one second of
            // countdown per real second.
            duration = totalSeconds * 1000 // 每秒1000毫秒
            interpolator = LinearInterpolator()

            // This fires on every animation frame, not once per second, so onTick receives the
            // same remaining value repeatedly until the integer changes.
            addUpdateListener { animation ->
                val secondsLeft = animation.animatedValue as Int
                val updatedTimeDiff = convertSecondsToTimeDiff(secondsLeft.toLong())
                onTick(updatedTimeDiff)
            }

            addListener(object : android.animation.AnimatorListenerAdapter() {
                // onAnimationEnd also runs after cancel(), so onFinish is reached whether the
                // countdown completes or is cancelled.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    onFinish()
                }
            })
        }

        animator.start()
        return animator
    }

    // 计算总秒数
    private fun calculateTotalSeconds(timeDiff: TimeDiffResult.Success): Long {
        // This is the inverse of convertSecondsToTimeDiff: 0 days, 1 hour, 2 minutes and 5 seconds
        // gives 3725.
        return (timeDiff.days * SECONDS_PER_DAY +
                timeDiff.hours * SECONDS_PER_HOUR +
                timeDiff.minutes * SECONDS_PER_MINUTE +
                timeDiff.seconds)
    }

    // 将秒数转换为结构化时间
    private fun convertSecondsToTimeDiff(totalSeconds: Long): TimeDiffResult.Success {
        // Zero or negative input gives an all-zero value rather than negative fields.
        if (totalSeconds <= 0) {
            return TimeDiffResult.Success(0, 0, 0, 0)
        }

        // Each field takes the remainder of the larger unit: 3725 gives 0 days, 3725 / 3600 = 1
        // hour, 125 / 60 = 2 minutes and 5 seconds.
        val days = totalSeconds / SECONDS_PER_DAY
        val hours = (totalSeconds % SECONDS_PER_DAY) / SECONDS_PER_HOUR
        val minutes = (totalSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE
        val seconds = totalSeconds % SECONDS_PER_MINUTE

        return TimeDiffResult.Success(days, hours, minutes, seconds)
    }

    private const val SECONDS_PER_MINUTE = 60
    private const val SECONDS_PER_HOUR = 3600  // 60 * 60
    private const val SECONDS_PER_DAY = 86400  // 60 * 60 * 24
}
