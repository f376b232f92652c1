/*
 * Wraps one MediaPlayer so a caller can load a URL, play, pause, resume, seek and stop, and get
 * callbacks through one MediaPlayerListener. The player is created once in init and reused.
 * playUrl resets it and prepares it asynchronously, and the prepared, completion and error
 * callbacks keep the isPrepared and isPlaying flags in step with it. While playing, a scheduled
 * executor posts ticks to the main thread that report position and duration. After release, later
 * calls reach no player.
 */
package com.syvonor.hearing.util.ear_test.voice_player

import android.media.MediaPlayer
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService

class MediaPlayerController {

    interface MediaPlayerListener {
        fun onPrepared()
        fun onCompletion()
        fun onError(error: String)
        fun onProgressUpdate(currentPosition: Int, duration: Int)
    }

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only by the prepared callback and cleared by reset, stop, release and errors; position,
     * duration, seek and resume all check it first.
     */
    private var isPrepared = false
    private var isPlaying = false
    private var currentUrl: String? = null
    private var listener: MediaPlayerListener? = null
    /**
     * Carries playUrl's autoPlay choice to the asynchronous prepared callback, which consumes it
     * once.
     */
    private var startWhenPrepared = false

    private var scheduledExecutor: ScheduledExecutorService? = null

    companion object {
        private const val PROGRESS_UPDATE_INTERVAL = 100L
    }

    init {
        initMediaPlayer()
    }

    private fun initMediaPlayer() {
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener {
                isPrepared = true
                listener?.onPrepared()
                if (startWhenPrepared) {
                    startWhenPrepared = false
                    start()
                    // The qualified name is needed because inside apply a bare isPlaying would
                    // resolve to MediaPlayer.isPlaying, which is read-only.
                    this@MediaPlayerController.isPlaying = true
                }
                // Started even without autoplay; ticks only report while isPlaying is true, so
                // nothing is sent until resume or a later playUrl starts playback.
                startProgressUpdates()
            }

            setOnCompletionListener {
                this@MediaPlayerController.isPlaying = false
                listener?.onCompletion()
                stopProgressUpdates()
            }

            setOnErrorListener { _, what, extra ->
                this@MediaPlayerController.isPlaying = false
                isPrepared = false
                val error = "MediaPlayer error: what=$what, extra=$extra"
                listener?.onError(error)
                stopProgressUpdates()
                // Returning true marks the error as handled, so the completion callback is not
                // also fired.
                true
            }
        }
    }

    fun playUrl(url: String, autoPlay: Boolean = false) {
        // When the same URL is already prepared, playback continues from the current position
        // instead of reloading; calling again while playing does nothing.
        if (currentUrl == url && isPrepared) {
            if (!isPlaying) {
                mediaPlayer?.start()
                isPlaying = true
                startProgressUpdates()
            }
            return
        }

        resetMediaPlayer()
        currentUrl = url

        try {
            mediaPlayer?.apply {
                setDataSource(url)
                if (autoPlay) {
                    startWhenPrepared = true
                    prepareAsync()
                } else {
                    startWhenPrepared = false
                    prepareAsync()
                }
            }
        } catch (e: IOException) {
            // Failures are reported through the listener rather than thrown, and the flags stay
            // cleared from the reset, so resume and seek do nothing.
            listener?.onError("设置数据源失败: ${e.message}")
        } catch (e: IllegalArgumentException) {
            listener?.onError("参数错误: ${e.message}")
        } catch (e: SecurityException) {
            listener?.onError("安全异常: ${e.message}")
        } catch (e: IllegalStateException) {
            listener?.onError("状态异常: ${e.message}")
        }
    }

    fun pause() {
        if (isPlaying) {
            mediaPlayer?.pause()
            isPlaying = false
            stopProgressUpdates()
        }
    }

    fun resume() {
        if (isPrepared && !isPlaying) {
            mediaPlayer?.start()
            isPlaying = true
            startProgressUpdates()
        }
    }

    fun stop() {
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
        }
        isPlaying = false
        isPrepared = false
        stopProgressUpdates()
    }

    fun playDirectly(url: String) {
        // stop clears isPrepared, so playUrl always reloads and starts from the beginning, even
        // when the URL is unchanged.
        stop()
        playUrl(url, autoPlay = true)
    }

    fun seekTo(position: Int) {
        if (isPrepared) {
            mediaPlayer?.seekTo(position)
        }
    }

    fun getCurrentPosition(): Int {
        return if (isPrepared) mediaPlayer?.currentPosition ?: 0 else 0
    }

    fun getDuration(): Int {
        return if (isPrepared) mediaPlayer?.duration ?: 0 else 0
    }

    fun isPlaying(): Boolean {
        return isPlaying
    }

    fun setVolume(leftVolume: Float, rightVolume: Float) {
        mediaPlayer?.setVolume(leftVolume, rightVolume)
    }

    fun setLooping(looping: Boolean) {
        mediaPlayer?.isLooping = looping
    }

    fun setListener(listener: MediaPlayerListener) {
        this.listener = listener
    }

    fun removeListener() {
        this.listener = null
    }

    fun release() {
        stopProgressUpdates()
        mediaPlayer?.apply {
            try {
                stop()
            } catch (e: IllegalStateException) {
            }
            release()
        }
        mediaPlayer = null
        isPrepared = false
        isPlaying = false
        currentUrl = null
        listener = null
    }

    private fun resetMediaPlayer() {
        stopProgressUpdates()
        mediaPlayer?.reset()
        isPrepared = false
        isPlaying = false
    }

    private fun startProgressUpdates() {
        // Stopping first keeps a single executor running, since each call creates a new
        // single-thread executor.
        stopProgressUpdates()
        scheduledExecutor = java.util.concurrent.Executors.newSingleThreadScheduledExecutor()
        scheduledExecutor?.scheduleAtFixedRate(
            {
                // At 100 ms per tick this is about 10 updates per second. Values are read on the
                // main thread, where the player and its flags are used.
                // Deliver progress on the main thread
                android.os.Handler(android.os.Looper.getMainLooper()).post {
                    if (isPrepared && isPlaying) {
                        val currentPosition = getCurrentPosition()
                        val duration = getDuration()
                        listener?.onProgressUpdate(currentPosition, duration)
                    }
                }
            },
            0, PROGRESS_UPDATE_INTERVAL, java.util.concurrent.TimeUnit.MILLISECONDS
        )
    }

    private fun stopProgressUpdates() {
        // Under the default policy, shutdown cancels the periodic task; ticks already posted to
        // the main thread still run but check the flags first.
        scheduledExecutor?.shutdown()
        scheduledExecutor = null
    }
}
