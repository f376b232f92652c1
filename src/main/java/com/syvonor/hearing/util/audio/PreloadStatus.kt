/*
 * Snapshot of one URL's preload progress, with completion and failure flags defaulting to false.
 */
package com.syvonor.hearing.util.audio

data class PreloadStatus(
    val url: String,
    val progress: Float,
    val isCompleted: Boolean = false,
    val isFailed: Boolean = false
)
