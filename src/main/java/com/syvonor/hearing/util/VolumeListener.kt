/*
 * Callback contract for receiving a volume value as a Double.
 */
package com.syvonor.hearing.util

interface VolumeListener {
    fun onVolumeChanged(volume: Double)
}
