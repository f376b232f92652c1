/*
 * Holds an animation's progress, speed, repeat count and status; only status can change.
 */
package com.syvonor.hearing.util

data class AnimationState(
    val progress: Float = 0f,
    var status: AnimationStatus = AnimationStatus.INITIALIZED,
    val speed: Float = 1f,
    val repeatCount: Int = 0
)
