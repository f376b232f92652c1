package com.syvonor.hearing.util.record_voice

/**
 * Told by AudioRecorder how a recording start went.
 */
interface PermissionHandler {
    fun onRecordingStarted()
    fun onRecordingError(e: Exception)
}
