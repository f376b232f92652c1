/*
 * Plays two URL sources at once, one MediaPlayer per config, kept in this singleton so the next
 * play or stop call can release them. playDualByUrl first stops any previous pair, then prepares
 * both players asynchronously, and each starts on its own when its preparation finishes. Volume
 * comes from each config's db through a linear mapping. Only the left player's completion, or an
 * error it leaves unhandled, reaches onComplete.
 */
package com.syvonor.hearing.util.ear_test

import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log

object UrlBinauralAudioPlayer {
    private var leftChannelPlayer: MediaPlayer? = null
    private var rightChannelPlayer: MediaPlayer? = null

    /**
     * 播放双声道独立音频（基于外链，根据每侧db匹配音量）
     * @param leftConfig 左声道音频配置
     * @param rightConfig 右声道音频配置
     * @param onComplete 左声道音频播放完成回调
     */
    fun playDualByUrl(
        leftConfig: UrlBasedBinauralAudioHelper.UrlSoundConfig,
        rightConfig: UrlBasedBinauralAudioHelper.UrlSoundConfig,
        onComplete: () -> Unit
    ) {
        // Releases the previous pair first, so overlapping calls never leave two sets of players
        // alive.
        stop()

        leftChannelPlayer = MediaPlayer().apply {
            setDataSource(leftConfig.url)
            setAudioStreamType(AudioManager.STREAM_MUSIC)

            val leftVolume = calculateVolume(leftConfig.db)
            // The same value goes to both output sides of this player, e.g. db 60 gives 0.55 on
            // each.
            setVolume(leftVolume, leftVolume)

            prepareAsync()
            setOnPreparedListener { start() }
            setOnCompletionListener { onComplete() }
            setOnErrorListener { _, what, extra ->
                Log.e("UrlBinauralPlayer", "左声道播放错误：what=$what, extra=$extra")
                // Returning false leaves the error unhandled, so MediaPlayer then calls
                // onComplete.
                false
            }
        }

        rightChannelPlayer = MediaPlayer().apply {
            setDataSource(rightConfig.url)
            setAudioStreamType(AudioManager.STREAM_MUSIC)

            val rightVolume = calculateVolume(rightConfig.db)
            setVolume(rightVolume, rightVolume)
            prepareAsync()
            setOnPreparedListener { start() }

            setOnErrorListener { _, what, extra ->
                Log.e("UrlBinauralPlayer", "右声道播放错误：what=$what, extra=$extra")
                // Returning true marks the error as handled, so this player reports no completion
                // and onComplete never comes from the right side.
                true
            }
        }
    }

    /** 暂停双声道音频 */
    fun pause() {
        // Players are kept, not released, so stop() is still needed to free them.
        leftChannelPlayer?.pause()
        rightChannelPlayer?.pause()
    }

    /** 停止并释放资源 */
    fun stop() {
        leftChannelPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        rightChannelPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        // Nulling after release keeps later pause() or stop() calls from touching released
        // players.
        leftChannelPlayer = null
        rightChannelPlayer = null
    }

    /**
     * 根据dB值计算音量
     * @param db 目标dB值
     * @return 音量值（0.1f～1.0f）
     */
    private fun calculateVolume(db: Double): Float {
        return when {
            // Below-range input is pinned to the same 0.1 the formula gives at 0 dB.
            db <= 0 -> 0.1f    // 最小音量0.1
            db >= 120 -> 1.0f  // 最大音量1.0
            else -> (db / 120 * 0.9 + 0.1).toFloat()  // 线性映射
        }
    }
}
