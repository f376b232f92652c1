/*
 * Lists the phases an animation moves through, from set-up to stopped.
 */
package com.syvonor.hearing.util

enum class AnimationStatus {
    INITIALIZED,
    PLAYING,
    PAUSED,
    COMPLETED,
    STOPPED
}
