/*
 * Wraps the platform vibrator in a singleton that is bound on first use. Every play path reaches
 * init with a Context and returns early when the device has no vibrator. One-shot requests go
 * through vibrate, timing arrays with one amplitude per pulse go through vibratePattern, and
 * VibrationConfig objects go through complexVibrate, which presets and createCustomPattern results
 * feed. The fade and pulse helpers build alternating gap and pulse arrays for vibratePattern. The
 * vibrator reference and the init flag are shared state, and release clears both so the next call
 * looks up the service again.
 */
package com.syvonor.hearing.util.vibrate

import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

object VibrationManager {
    private var vibrator: Vibrator? = null
    private var isInitialized = false

    fun init(context: Context) {
        // After the first call, later Contexts are ignored until release resets this flag.
        if (isInitialized) return
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        else
            @Suppress("DEPRECATION") (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        isInitialized = true
    }

    /**
     * Returns false before init and after release, because the vibrator is null then.
     */
    fun hasVibrator(): Boolean = vibrator?.hasVibrator() ?: false
    fun hasAmplitudeControl(): Boolean = vibrator?.hasAmplitudeControl() ?: false

    // 基础振动
    fun vibrate(context: Context, duration: Long = 100, amplitude: Int = 255) {
        init(context)
        if (!hasVibrator()) return

        // The clamp to 1..255 means DEFAULT_AMPLITUDE (-1) is never passed on and becomes 1
        // instead.
        val effect = VibrationEffect.createOneShot(
            duration.coerceAtLeast(1),
            amplitude.coerceIn(1, 255)
        )
        vibrator?.vibrate(effect)
    }

    // 支持频率参数的振动（频率影响振动节奏，数值越大节奏越快）
    fun vibrateWithFrequency(
        context: Context,
        duration: Long = 100,
        amplitude: Int = 255,
        frequency: Float = 1.0f  // 频率系数（1.0为标准，>1.0更快，<1.0更慢）
    ) {
        // With duration 100 and frequency 2.0 this gives 50 ms at amplitude 510, clamped to 255.
        // With frequency 0.5 it gives 200 ms at amplitude 127.
        val adjustedDuration = (duration / frequency).toLong().coerceAtLeast(1)
        vibrate(context, adjustedDuration, (amplitude * frequency).toInt().coerceIn(1, 255))
    }

    // 复杂节奏振动
    fun vibratePattern(
        context: Context,
        pattern: LongArray,
        amplitudes: IntArray? = null,
        repeat: Int = -1
    ) {
        init(context)
        if (!hasVibrator() || pattern.isEmpty()) return

        val effect = when {
            // Amplitudes are used only when there is one per timing pair, so 6 timings need 3
            // amplitudes. With any other count the waveform plays at the default strength.
            amplitudes != null && amplitudes.size == pattern.size / 2 -> {
                // 每对时长（间隔、振动）对应一个振幅，间隔段振幅为 0
                val fullAmplitudes = IntArray(pattern.size) { if (it % 2 == 0) 0 else amplitudes[it / 2] }
                VibrationEffect.createWaveform(pattern, fullAmplitudes, repeat)
            }
            else -> VibrationEffect.createWaveform(pattern, repeat)
        }
        vibrator?.vibrate(effect)
    }

    // 自定义振动效果
    fun createCustomPattern(
        vararg pulses: Pair<Long, Int>
    ): VibrationConfig {
        val durations = mutableListOf<Long>()
        val amplitudes = mutableListOf<Int>()

        // Each pulse becomes a zero gap plus its duration, but only the first clamped amplitude is
        // kept. So (40, 100) and (60, 200) give the pattern [0, 40, 0, 60] with amplitude 100, and
        // no pulses give an empty pattern with amplitude 255.
        pulses.forEach { (duration, amp) ->
            durations.add(0L) // 脉冲前无延迟
            durations.add(duration)
            amplitudes.add(amp.coerceIn(1, 255))
        }

        return VibrationConfig(
            amplitude = amplitudes.firstOrNull() ?: 255,
            pattern = durations
        )
    }

    // 高级配置
    data class VibrationConfig(
        val duration: Long = 100,
        val amplitude: Int = 255,
        val pattern: List<Long>? = null,
        val repeat: Int = -1,
        val frequency: Float = 1.0f,  // 频率系数
        val audioAttributes: AudioAttributes? = null
    )

    fun complexVibrate(context: Context, config: VibrationConfig) {
        init(context)
        if (!hasVibrator()) return

        val effect = when {
            config.pattern != null -> {
                // 应用频率系数到脉冲时长
                var adjustedPattern = config.pattern!!.toLongArray()
                if (config.frequency != 1.0f) {
                    // Gaps are scaled as well as pulses: frequency 0.8 turns [0, 30, 50, 30] into
                    // [0, 37, 62, 37].
                    adjustedPattern = adjustedPattern
                        .map { duration -> (duration / config.frequency).toLong() }
                        .toLongArray()
                }
                // Timings alternate off/on; on segments use config.amplitude, off segments 0.
                val waveAmplitudes = IntArray(adjustedPattern.size) { if (it % 2 == 0) 0 else config.amplitude.coerceIn(1, 255) }
                VibrationEffect.createWaveform(adjustedPattern, waveAmplitudes, config.repeat)
            }
            else -> {
                // 应用频率系数到持续时间
                val adjustedDuration = (config.duration / config.frequency).toLong()
                VibrationEffect.createOneShot(
                    adjustedDuration.coerceAtLeast(1),
                    config.amplitude.coerceIn(1, 255)
                )
            }
        }

        /**
         * Attributes from the caller always win. Without them, Android 12 and later get
         * alarm-usage attributes, and older versions vibrate without any.
         */
        val attrs = config.audioAttributes ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        } else null

        if (attrs != null) {
            vibrator?.vibrate(effect, attrs)
        } else {
            vibrator?.vibrate(effect)
        }
    }

    // 预定义效果
    enum class PresetEffect(val id: Int) {
        CLICK(0),
        DOUBLE_CLICK(1),
        HEAVY_CLICK(2),
        TICK(3),
        ERROR(4),
        SUCCESS(5),
        RINGTONE(6)
    }

    /**
     * Each preset becomes a VibrationConfig, so it goes through the same scaling and amplitude
     * rules as complexVibrate.
     */
    fun vibratePreset(context: Context, preset: PresetEffect) {
        // 预设效果不支持直接设置频率，需要通过修改参数实现
        val config = when (preset) {
            PresetEffect.CLICK -> VibrationConfig(
                duration = 20,
                amplitude = 255
            )
            PresetEffect.DOUBLE_CLICK -> VibrationConfig(
                pattern = listOf(0L, 30L, 50L, 30L),
                amplitude = 200
            )
            PresetEffect.HEAVY_CLICK -> VibrationConfig(
                duration = 50,
                amplitude = 255,
                frequency = 0.8f  // 更厚重的感觉
            )
            PresetEffect.TICK -> VibrationConfig(
                duration = 10,
                amplitude = 100
            )
            PresetEffect.ERROR -> VibrationConfig(
                pattern = listOf(0L, 100L, 50L, 100L, 50L, 200L),
                amplitude = 255
            )
            PresetEffect.SUCCESS -> VibrationConfig(
                pattern = listOf(0L, 50L, 30L, 50L, 30L, 50L),
                amplitude = 180
            )
            // repeat = 0 loops the whole pattern until stop or release is called.
            PresetEffect.RINGTONE -> VibrationConfig(
                pattern = listOf(0L, 500L, 200L, 500L, 200L, 500L),
                amplitude = 150,
                repeat = 0
            )
        }
        complexVibrate(context, config)
    }

    // 渐变效果（振幅渐变）
    fun fadeVibrate(
        context: Context,
        totalDuration: Long = 1000,
        steps: Int = 10,
        direction: Int = 1 // 1: 从弱到强, -1: 从强到弱
    ) {
        // Integer division drops any remainder: 1000 ms over 10 steps gives 100 ms each, but over
        // 3 steps it gives 333 ms, 999 ms in total.
        val stepDuration = totalDuration / steps
        val pattern = LongArray(steps * 2)
        val amplitudes = IntArray(steps)

        for (i in 0 until steps) {
            // A negative direction fills the amplitudes in reverse, so the strongest step plays
            // first.
            val index = if (direction > 0) i else steps - 1 - i
            pattern[i * 2] = 0L
            pattern[i * 2 + 1] = stepDuration
            // With 10 steps the amplitudes are 25, 51, … 255. With more than 255 steps the first
            // values would be 0, so they are raised to 1.
            amplitudes[i] = ((index + 1) * 255 / steps).coerceIn(1, 255)
        }

        vibratePattern(context, pattern, amplitudes)
    }

    // 脉冲频率调制
    fun frequencyPulseVibrate(
        context: Context,
        baseFrequency: Float = 100f,  // 基础频率（次数/秒）
        duration: Long = 1000,
        minAmplitude: Int = 50,
        maxAmplitude: Int = 255
    ) {
        val pulseDuration = (1000 / baseFrequency).toLong()
        // A duration shorter than one period still plays a single pulse.
        val count = (duration / pulseDuration).toInt().coerceAtLeast(1)
        val pattern = LongArray(count * 2)
        val amplitudes = IntArray(count)

        for (i in 0 until count) {
            // The gap goes in the even slot because vibratePattern gives even slots amplitude 0.
            // An odd 7 ms period splits into a 3 ms gap and a 4 ms pulse.
            pattern[i * 2] = pulseDuration / 2
            // Each period is half gap, half pulse. At 100 per second for 1000 ms, that is 100
            // pulses of 5 ms with 5 ms gaps, about 1000 ms in total.
            pattern[i * 2 + 1] = pulseDuration - pulseDuration / 2
            // 正弦波形逐渐改变振幅
            val progress = Math.PI * 2 * i / count
            // progress spans one full sine cycle over all pulses. With the defaults the amplitude
            // starts at 152, peaks at 255 a quarter of the way through, and falls to 50 at three
            // quarters.
            amplitudes[i] = (minAmplitude + (maxAmplitude - minAmplitude) * 
                    (sin(progress) * 0.5 + 0.5)).toInt().coerceIn(1, 255)
        }

        vibratePattern(context, pattern, amplitudes)
    }

    fun stop() {
        // Cancels whatever is playing, including a looping RINGTONE preset.
        vibrator?.cancel()
    }

    fun release() {
        // After release, hasVibrator reports false until a play call runs init again.
        stop()
        vibrator = null
        isInitialized = false
    }

    private fun sin(x: Double): Double = Math.sin(x)
}
