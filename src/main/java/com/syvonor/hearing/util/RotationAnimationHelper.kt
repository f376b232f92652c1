/*
 * Keeps a view spinning continuously and lets the caller pause, resume or toggle it. The
 * constructor registers the helper as a lifecycle observer, attach-state listener and layout
 * listener, then resumes at once if the view is VISIBLE, so a visible view starts rotating on
 * creation. Lifecycle onPause saves the angle and pauses. onResume, attach, detach and each layout
 * pass of a visible view resume it unless toggle has set the user pause. onDestroy cancels the
 * animator and removes every registration.
 */
package com.syvonor.hearing.util

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RotationAnimationHelper(
    private val view: View,
    private val lifecycleOwner: LifecycleOwner,
    private val mDuration: Long = 5000L,
    private val isClockwise: Boolean = true
) : DefaultLifecycleObserver, View.OnAttachStateChangeListener {

    private var rotationAnimator: ObjectAnimator? = null
    private var currentRotation: Float = 0f
    private var isPausedByUser = false
    private var isViewVisible = true

    /**
     * Runs on every layout pass, not only on visibility changes, and acts only while the view is
     * VISIBLE.
     */
    private val visibilityListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val isVisible = view.visibility == View.VISIBLE
        Log.d("RotationAnimationHelper",isVisible.toString())
        if (isVisible) {
            handleVisibilityChange()
        }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        view.addOnAttachStateChangeListener(this)
        view.addOnLayoutChangeListener(visibilityListener)
        checkViewVisibility()
    }

    private fun checkViewVisibility() {
        if (view.visibility == View.VISIBLE) {
            handleVisibilityChange()
        }
    }

    private fun handleVisibilityChange() {
        if (isViewVisible) {
            if (!isPausedByUser) {
                resume()
            }
        } else {
            pause()
        }
    }

    private fun setupAnimation() {
        // Each cycle is one full turn from the saved angle, at constant speed, restarting forever.
        // With the defaults that is 5000 ms per turn; counterclockwise from 0 it runs 0 to -360.
        val startRotation = currentRotation
        val endRotation = if (isClockwise) {
            currentRotation + 360f
        } else {
            currentRotation - 360f
        }

        rotationAnimator = ObjectAnimator.ofFloat(view, "rotation",
            startRotation, endRotation).apply {
            duration = mDuration
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
        }
    }

    fun start() {
        if (rotationAnimator == null) {
            setupAnimation()
        }

        // Unlike resume, this ignores isPausedByUser, so an explicit start runs even after toggle
        // paused the rotation.
        if (!rotationAnimator!!.isRunning && isViewVisible) {
            rotationAnimator!!.start()
        }
    }

    fun pause() {
        rotationAnimator?.let { animator ->
            if (animator.isRunning) {
                // currentRotation is updated only here, and both setupAnimation and resume begin
                // their cycle from it.
                currentRotation = view.rotation
                animator.pause()
            }
        }
    }

    fun resume() {
        if (!isViewVisible || isPausedByUser) return

        if (rotationAnimator == null) {
            setupAnimation()
        }

        rotationAnimator?.apply {
            // A paused animator continues where it stopped; one that was never started is given a
            // cycle from currentRotation and started.
            if (isPaused) {
                resume()
            } else if (!isStarted && view.visibility == View.VISIBLE) {
                val startRotation = currentRotation
                val endRotation = if (isClockwise) {
                    currentRotation + 360f
                } else {
                    currentRotation - 360f
                }
                // Sets the cycle to begin at the saved angle; from 120, the cycle runs 120
                // to 480 clockwise.
                setFloatValues(startRotation, endRotation)
                // Inside apply this calls the animator's own start(), not this class's start().
                start()
            }
        }
    }

    fun cancel() {
        rotationAnimator?.cancel()
        // Clearing the reference makes the next start or resume build a new animator.
        rotationAnimator = null
    }

    fun toggle() {
        // While isPausedByUser is true, lifecycle and visibility callbacks leave the rotation
        // paused until toggle runs again.
        isPausedByUser = !isPausedByUser
        if (isPausedByUser) {
            pause()
        } else {
            resume()
        }
    }

    fun isRunning(): Boolean {
        return rotationAnimator?.isRunning ?: false
    }

    override fun onResume(owner: LifecycleOwner) {
        if (!isPausedByUser && isViewVisible) {
            resume()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cleanup()
        super.onDestroy(owner)
    }

    override fun onViewAttachedToWindow(v: View) {
        checkViewVisibility()
    }

    override fun onViewDetachedFromWindow(v: View) {
        checkViewVisibility()
    }

    private fun cleanup() {
        cancel()
        view.removeOnAttachStateChangeListener(this)
        view.removeOnLayoutChangeListener(visibilityListener)
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
