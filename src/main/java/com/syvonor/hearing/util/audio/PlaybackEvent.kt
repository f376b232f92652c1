/*
 * Models playback notifications as a closed set: start, end, and error with a message, each
 * carrying an optional URL and a boolean state.
 */
package com.syvonor.hearing.util.audio

sealed class PlaybackEvent(open val url: String?, open val state: Boolean) {

    data class Started(override val url: String?,   override val state: Boolean) : PlaybackEvent(url, state)
    data class Ended(override val url: String?,   override val state: Boolean) : PlaybackEvent(url, state)
    data class Error(val message: String, override val url: String?, override val state: Boolean) : PlaybackEvent(url, state)
}
