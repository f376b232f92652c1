/*
 * Abstract base that decides what happens after the audio player pauses or finishes. When
 * PLAY_CONTROL_FLAG is PAUSE_START_NEW, it resets the flag to PAUSE_IDLE and starts the next
 * frequency. Otherwise, a finished playback plays the next level while isTesting is true, or
 * cancels pending work. Subclasses supply startNextFre and playNextDb and set the flag and
 * isTesting. Follow-up work goes through launchSafely, which first cancels what is running in
 * scope, so each newer follow-up replaces an earlier one.
 */
package com.syvonor.hearing.util.ear_test

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class BinauralAudioPlayerControl: BinauralAudioPlayerInterface {
    // 标记是否正在测试中
    protected var isTesting = false

    // 测试协程作用域
    protected val scope = CoroutineScope(Dispatchers.IO)

    abstract suspend fun startNextFre()
    abstract suspend fun playNextDb()
    val TAG = this.javaClass.simpleName
    protected var PLAY_CONTROL_FLAG: PlayControl = PlayControl.PAUSE_IDLE
    override fun onAudioTrackPause() {
        when(PLAY_CONTROL_FLAG) {
            PlayControl.PAUSE_START_NEW -> {
                Log.d(TAG, "onAudioTrackPause PLAY_CONTROL_FLAG=$PLAY_CONTROL_FLAG")

                PLAY_CONTROL_FLAG = PlayControl.PAUSE_IDLE
                // The flag is reset before launching, so a second callback for the same stop falls
                // into PAUSE_IDLE and starts nothing more.
                launchSafely { startNextFre() }
            }
            PlayControl.PAUSING -> {}
            PlayControl.PAUSE_IDLE -> {}
        }
    }

    override fun onPlaybackComplete() {
        Log.d(TAG, "onPlaybackComplete isTesting=$isTesting")
        when(PLAY_CONTROL_FLAG) {
            PlayControl.PAUSE_START_NEW -> {
                Log.d(TAG, "onPlaybackComplete PLAY_CONTROL_FLAG=$PLAY_CONTROL_FLAG")
                PLAY_CONTROL_FLAG = PlayControl.PAUSE_IDLE
                launchSafely { startNextFre() }
            }
            else -> {
                if (isTesting) {
                    launchSafely {
                        // isTesting is checked again inside the coroutine because it may have been
                        // cleared between the launch and the moment this block runs.
                        if (isTesting) {
                            playNextDb()
                        }
                    }
                } else {
                    scope.coroutineContext.cancelChildren()
                }

            }
        }

    }

    /**
     * The default dispatcher is Default, not the IO dispatcher scope was built with, so callers
     * that leave it out run their block on Default.
     */
    protected fun launchSafely(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
        block: suspend () -> Unit
    ): Job {
        // Cancelling first keeps a stale startNextFre or playNextDb from running alongside the new
        // block.
        cancelAllChildren()
        return scope.launch(dispatcher) {
            block()
        }
    }
    private fun cancelAllChildren(reason: String = "") {
        // CoroutineScope(...) adds a Job to the context, so the lookup finds it and only its
        // children are cancelled, which leaves scope usable for later launches.
        scope.coroutineContext[Job]?.children?.forEach { it.cancel(reason) }
    }
}
