/*
 * Synthesizes stereo PCM where each ear plays its own noise, pure tone or chirp at a given level,
 * and streams it through one reused AudioTrack. playDual stops any earlier playback, starts the
 * track and launches an IO coroutine that fills buffers of 2048 interleaved frames. It runs until
 * the duration is reached, isPlaying clears or the job is cancelled. The shared fields isPlaying,
 * playbackJob and audioTrack tie playDual, pause and stop together: pause halts the coroutine but
 * keeps the track, while stop releases it so the next playDual builds a new one. Without a
 * callback, a finished run stops the player only if it is still the current job.
 */
package com.syvonor.hearing.util.ear_test

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.util.Log
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object BinauralAudioPlayer {
    private const val TAG = "BinauralAudioPlayer"
    private const val SAMPLE_RATE = 44100
    const val DEFAULT_DURATION = 1.0 // Double 类型，秒为单位

    @Volatile
    private var isPlaying: Boolean = false

    @Volatile
    private var playbackJob: Job? = null

    @Volatile
    private var audioTrack: AudioTrack? = null
    /**
     * Read by the playback coroutine after a run ends; replaced on each playDual and cleared by
     * stop.
     */
    private var onPlaybackComplete: (() -> Unit)? = null

    @Synchronized
    fun playDual(
        leftConfig: SoundConfig,
        rightConfig: SoundConfig,
        duration: Double = DEFAULT_DURATION,
        onComplete: (() -> Unit)? = null
    ) {
        // pause cancels and joins the previous job, so the earlier writer has exited before a new
        // coroutine starts.
        pause() // 停止当前播放

        // 处理回调更新
        onComplete?.let {
            Log.d(TAG, "Setting new playback callback")
        }
        onPlaybackComplete = onComplete

        // 初始化AudioTrack
        if (audioTrack == null) {
            // The buffer is the platform minimum for 44.1 kHz 16-bit stereo; MODE_STREAM lets the
            // coroutine push samples with blocking writes as it generates them.
            audioTrack = AudioTrack(
                AudioManager.STREAM_MUSIC,
                SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                AudioTrack.getMinBufferSize(
                    SAMPLE_RATE,
                    AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT
                ),
                AudioTrack.MODE_STREAM
            )
        }

        // isPlaying is set only when a track exists; the loop checks it before every buffer, so
        // clearing it from pause or stop ends generation.
        audioTrack?.let {
            it.play()
            isPlaying = true
        }

        // 启动协程播放
        playbackJob = CoroutineScope(Dispatchers.IO).launch {
            // 4096 shorts hold 2048 stereo frames, with left at even indices and right at odd.
            val bufferSize = 4096
            val buffer = ShortArray(bufferSize)
            // 计算总采样点（Double 运算）
            val totalSamples = if (duration > 0) (duration * SAMPLE_RATE).toInt() else Int.MAX_VALUE

            var currentSample = 0

            while (isPlaying && currentSample < totalSamples && isActive) {
                val remainingSamples = totalSamples - currentSample
                // validSamples counts frames, not shorts; only the first validSamples*2 entries
                // are refilled and written.
                val validSamples = minOf(bufferSize / 2, remainingSamples)

                // 生成音频数据
                for (i in 0 until validSamples) {
                    // 当前时间（Double 精度）
                    val time = (currentSample + i).toDouble() / SAMPLE_RATE

                    // 左声道
                    buffer[i * 2] = when (leftConfig.type) {
                        SoundType.NOISE -> generateNoise(leftConfig.db)
                        SoundType.PURE_TONE -> generatePureTone(leftConfig.freq.toDouble(), leftConfig.db, time)
                        // Chirp configs must carry startFreq, endFreq and duration; a null in any
                        // of them throws on the IO coroutine.
                        SoundType.CHIRP -> generateChirp(
                            leftConfig.startFreq!!,
                            leftConfig.endFreq!!,
                            leftConfig.db,
                            time,
                            leftConfig.duration!!
                        )
                    }

                    // 右声道
                    buffer[i * 2 + 1] = when (rightConfig.type) {
                        SoundType.NOISE -> generateNoise(rightConfig.db)
                        SoundType.PURE_TONE -> generatePureTone(rightConfig.freq.toDouble(), rightConfig.db, time)
                        SoundType.CHIRP -> generateChirp(
                            rightConfig.startFreq!!,
                            rightConfig.endFreq!!,
                            rightConfig.db,
                            time,
                            rightConfig.duration!!
                        )
                    }
                }

                // 检查协程的活跃状态和audioTrack的实时状态
                if (audioTrack != null && isActive) {
                    // The streaming write blocks, which paces generation to the playback rate; the
                    // count is in shorts, two per frame.
                    audioTrack?.write(buffer, 0, validSamples * 2)
                } else {
                    break
                }

                currentSample += validSamples
            }

            // 播放正常完成后的清理
            if (isActive) { // 确保协程仍然是活跃的
                if (onPlaybackComplete != null) {
                    // The callback runs on an IO dispatcher thread, not on the caller's thread.
                    onPlaybackComplete?.invoke()
                } else {
                    Log.d(TAG, "没有回调，测试结束")
                    // This run's Job is captured so that, if a later playDual has replaced
                    // playbackJob, the deferred stop leaves the newer run alone.
                    val self = coroutineContext[Job]
                    // This runs in a separate coroutine so the current job can finish without
                    // waiting for the lock that playDual holds while joining it.
                    CoroutineScope(Dispatchers.IO).launch { stopIfCurrent(self) }
                }
            } else {
                Log.d(TAG, "不活跃，测试结束")
            }
        }
    }

    /**
     * Pauses and flushes the track, dropping queued audio, then blocks the caller until the
     * coroutine has finished; it does nothing once isPlaying is false and keeps the track
     * allocated for reuse.
     */
    fun pause() {
        if (isPlaying) {
            Log.e(TAG, "pause")
            audioTrack?.pause()
            audioTrack?.flush()
            isPlaying = false

            runBlocking {
                playbackJob?.cancelAndJoin()
            }
        }
    }

    /**
     * Releases the track and forgets the job and callback, so the next playDual allocates a fresh
     * AudioTrack; cancel does not wait for the coroutine to finish.
     */
    @Synchronized
    fun stop() {
        Log.d(TAG, "stop")
        isPlaying = false
        playbackJob?.cancel()

        try {
            audioTrack?.let {
                it.stop()
                it.release()
            }
        } catch (e: IllegalStateException) {
            // AudioTrack可能已经停止或释放，忽略异常
        }

        playbackJob = null
        audioTrack = null
        onPlaybackComplete = null
    }

    @Synchronized
    private fun stopIfCurrent(job: Job?) {
        // Identity check: only the job that scheduled this call may stop the player.
        if (job != null && playbackJob === job) {
            stop()
        }
    }

    /**
     * Maps 0..120 dB to a peak of 32767 * 10^((db-120)/20), so 120 dB is full scale; 60 dB gives
     * about 33, and 0 dB about 0.03, which truncates to silence.
     */
    private fun dbToAmplitude(db: Double): Double {
        // 使用Double精度计算
        val safeDb = db.coerceIn(0.0, 120.0)
        return 32767.0 * (10.0.pow(safeDb / 20.0) / 10.0.pow(6.0))
    }

    private fun generateNoise(db: Double): Short {
        val amplitude = dbToAmplitude(db)
        // Uniform white noise within plus or minus the amplitude; toInt truncates toward zero.
        return (Random.nextDouble(-amplitude, amplitude)).toInt().toShort()
    }

    private fun generatePureTone(freq: Double, db: Double, time: Double): Short {
        val amplitude = dbToAmplitude(db)
        return (amplitude * sin(2 * PI * freq * time)).toInt().toShort()
    }

    private fun generateChirp(startFreq: Double, endFreq: Double, db: Double, time: Double, duration: Double): Short {
        val amplitude = dbToAmplitude(db)
        // progress runs from 0 at the start to 1 at duration.
        val progress = time / duration
        // Because this frequency is multiplied by absolute time inside sin, halving the sweep term
        // makes the instantaneous frequency move from startFreq to endFreq over duration; for 1000
        // to 2000 Hz over 1 s the phase is 2π(1000t + 500t²), whose rate is 1000 + 1000t Hz.
        val currentFreq = startFreq + (endFreq - startFreq) * progress / 2
        return (amplitude * sin(2 * PI * currentFreq * time)).toInt().toShort()
    }
}
