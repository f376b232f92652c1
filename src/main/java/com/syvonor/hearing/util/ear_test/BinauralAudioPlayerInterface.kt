/*
 * Callbacks that a binaural player receives when its track pauses or finishes.
 */
package com.syvonor.hearing.util.ear_test

interface BinauralAudioPlayerInterface {
    fun onAudioTrackPause()

    fun onPlaybackComplete()
}
