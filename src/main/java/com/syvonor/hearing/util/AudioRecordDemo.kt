/*
 * Measures microphone loudness for any number of subscribers through one shared recorder.
 * getInstance hands out a single, lazily created object. register adds a weakly held
 * VolumeListener, and the first registration starts a coroutine on the IO dispatcher. That
 * coroutine reads 16-bit PCM at 8000 Hz, turns each buffer into a level with calculateVolume and
 * passes it to notifyListeners. unregister lowers the reference count, and when it reaches zero,
 * stopListeningInternal cancels the coroutine and releases the recorder.
 */
package com.syvonor.hearing.util

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import java.lang.ref.WeakReference
import kotlin.math.log10
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/*
 * 噪音检测工具类（基于 AudioRecord + 协程）
 *
 * 主要特性：
 * 1.单例获取 → 懒加载 & 管理，避免重复创建销毁
 * 2.引用计数 → register()/unregister() 管理订阅，无订阅时停止录音并释放资源
 *
 */

class AudioRecordDemo private constructor() {

    // log前缀
    private val TAG = "AudioRecord"

    /**
     * Number of current registrations; a listener registered twice counts twice. register starts
     * recording on the step from 0 to 1, and unregister stops it when the count reaches zero.
     */
    private var refCount = 0

    companion object {

        // 全局单例控制
        @Volatile private var instance: AudioRecordDemo? = null

        // 采样频率8000，44100、22050、8000
        const val SAMPLE_RATE_IN_HZ = 8000

        // 检测间隔(ms)
        var FEEDBACK_INTERVAL = 500L  // 监听间隔

        // 当前需要对比的最小环境音数字
        var NOISE_LEVE = 50

        // 是否需要检测噪音
        var NEED_CHECK_NOISE = true

        /**
         * Minimum buffer size reported by the platform for these settings. It is used both as the
         * recorder's buffer size and as the ShortArray length and sample count of each read.
         */
        val BUFFER_SIZE = AudioRecord.getMinBufferSize(
            SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_DEFAULT,
            AudioFormat.ENCODING_PCM_16BIT
        )

        fun getInstance(): AudioRecordDemo {
            // 懒汉加锁方式
            return instance ?: synchronized(this) {
                // The second null check runs inside the lock, so two threads that both saw null
                // create only one instance.
                instance ?: AudioRecordDemo().also { instance = it }
            }
        }
    }

    // AudioRecord核心实现
    private var mAudioRecord: AudioRecord? = null

    // 协程上下文
    private var audioScope: CoroutineScope? = null

    // 通过 WeakReference 存储监听器
    private val listeners = mutableListOf<WeakReference<VolumeListener>>()
    private val callbacks = mutableListOf<WeakReference<(Double) -> Unit>>()

    /**
     * 注册音量监听器
     */
    fun register(listener: VolumeListener) {
        // 使用 WeakReference 存储监听器，防止内存泄漏
        synchronized(listeners) { listeners.add(WeakReference(listener)) }
        // 引用计数增加，注册侦听时
        refCount++
        // 【关键】只有在第一次注册时才启动监听
        if (refCount == 1) {
            startListeningInternal()
        }

    }

    /**
     * 注销音量监听器
     */
    fun unregister(listener: VolumeListener) {
        // 移除监听器（弱引用匹配）
        val removedCount = synchronized(listeners) {
            val sizeBefore = listeners.size
            // Removes every entry that points to this listener, so a listener added twice goes in
            // one call: refCount 2 becomes 0 and recording stops.
            listeners.removeAll { it.get() == listener }
            sizeBefore - listeners.size
        }
        val removed = removedCount > 0
        if (removed) {
            refCount -= removedCount
            // 【关键】当引用计数归零时，停止监听
            if (refCount <= 0) {
                refCount = 0
                stopListeningInternal()
            }
        }
    }

    /** 真正启动录音循环（第一次注册时调用）*/
    @SuppressLint("MissingPermission")
    private fun startListeningInternal() {
        // 防止重复启动
        if (audioScope != null) {
            Log.e(TAG,"已在监听中，无需重复开启")
            return
        }
        // 创建新的协程作用域
        audioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // 重新初始化 AudioRecord
        mAudioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_DEFAULT,
            AudioFormat.ENCODING_PCM_16BIT,
            BUFFER_SIZE
        )

        // If the recorder could not be initialized, it is released and the new scope is cancelled
        // and cleared. audioScope is then null again, so a later start builds a fresh scope and
        // recorder.
        if (mAudioRecord?.state != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "AudioRecord 初始化失败")
            releaseRecorder()
            audioScope?.cancel()
            audioScope = null
            return
        }
        // The local copy keeps the loop on this recorder even after releaseRecorder sets
        // mAudioRecord to null.
        val recorder = mAudioRecord
        audioScope?.launch {
            try {
                recorder?.startRecording()
                val audioBuffer = ShortArray(BUFFER_SIZE)
                delay(200) // 启动录音后先等待 200ms

                while (isActive) {
                    // read returns the number of samples filled, and a null recorder counts as
                    // zero. Nothing is reported or delayed for a count that is not positive.
                    val bytesRead = recorder?.read(audioBuffer, 0, BUFFER_SIZE) ?: 0
                    if (bytesRead > 0) {
                        val volume = calculateVolume(audioBuffer, bytesRead)
                        Log.d(TAG, "当前环境噪音：$volume")
                        // Listeners are called from this IO coroutine, not from the main thread.
                        notifyListeners(volume)
                        // FEEDBACK_INTERVAL is read on each pass, so a new value takes effect at
                        // the next wait.
                        delay(FEEDBACK_INTERVAL)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG,"监听异常: ${e.message}")
            }finally {
                recorder?.release()
            }
        }

    }

    /** 通知所有有效的监听器 */
    private fun notifyListeners(volume: Double) {
        // Strong references are collected under the lock and the listeners are called outside it,
        // so a listener that registers or unregisters during its callback does not change the list
        // while it is being iterated.
        val validListeners = mutableListOf<VolumeListener>()
        synchronized(listeners) {
            listeners.forEach { weakRef ->
                weakRef.get()?.let { validListeners.add(it) }
            }
        }
        // 通知所有有效的监听器
        validListeners.forEach {
            it.onVolumeChanged(volume)
        }
        // 清理失效的弱引用
        synchronized(listeners) { listeners.removeIf { it.get() == null } }
    }

    /** 真正停止录音循环（引用计数归零时调用）*/
    private fun stopListeningInternal() {

        // Cancelling ends the loop at its next delay or isActive check. Its finally block releases
        // only that loop's own recorder again, which is harmless once it is released.
        audioScope?.cancel()
        audioScope = null

        releaseRecorder()

        Log.i(TAG,"监听已关闭（当前无界面使用）")
    }

    private fun releaseRecorder() {
        try {
            mAudioRecord?.let {
                // stop is called only while recording, but release always runs. The finally block
                // clears the field even if either call throws.
                if (it.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    it.stop()
                }
                it.release()
            }
        } catch (e: Exception) {
            Log.e(TAG, "释放资源失败: ${e.message}")
        } finally {
            mAudioRecord = null
        }
    }

    private fun calculateVolume(buffer: ShortArray, length: Int): Double {
        var value: Long = 0
        for (i in 0 until length) {
            // Each product is computed as an Int before widening; the square of the largest 16-bit
            // magnitude still fits in an Int.
            value += (buffer[i] * buffer[i]).toLong()
        }

        // For example, an rms of 32767 gives 0 dBFS + 90 = 90, and an rms of 327.67 gives -40 + 90
        // = 50. An all-zero buffer has an rms of 0 and returns 0.0 instead of negative infinity.
        val rms = sqrt(value.toDouble() / length)
        return if (rms > 0) {
            // 【说明】公式：20 * log10(rms / 32767) 得到的是 dB FS（满量程），为负值
            // 加上 90 是经验系数，用于将结果校准到常见的环境噪声分贝范围
            20 * log10(rms / 32767) + 90
        } else 0.0
    }



}
