package com.syvonor.hearing.util.record_voice

/**
 * The recorder's handler built from lambdas: a failed start goes to onError. The permission
 * steps are handled by the caller before recording, so those lambdas are only kept here.
 */
class DefaultPermissionHandler(
    private val onShowRationale: () -> Unit = {},
    private val onPermissionDenied: () -> Unit = {},
    private val onPermissionGranted: () -> Unit = {},
    private val onError: (Exception) -> Unit = {}
) : PermissionHandler {

    override fun onRecordingStarted() {
    }

    override fun onRecordingError(e: Exception) {
        onError(e)
    }
}
