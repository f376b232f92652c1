/*
 * Draws a scrolling line graph of the last 200 volume samples, with the newest sample at the right
 * edge. Callers push samples through updateVolume or updateWithDecibel. Each sample is written
 * into a fixed circular buffer, the write index advances, and a redraw is requested. onSizeChanged
 * derives the vertical centre and the wave amplitude from the view height. onDraw then walks the
 * buffer backwards from the newest sample to build one path, and clear resets the buffer so
 * nothing is drawn until the next sample arrives.
 */
package com.syvonor.hearing.view.waveview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.media.AudioManager
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class VolumeOscilloscopeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_WIDTH = 400
        private const val DEFAULT_HEIGHT = 200
        private const val MAX_DATA_POINTS = 200
    }

    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 5f
        strokeCap = Paint.Cap.ROUND
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 36f
        textAlign = Paint.Align.CENTER
    }

    /**
     * Circular buffer: dataIndex is the slot the next sample goes into, so the newest sample is at
     * (dataIndex - 1) modulo 200.
     */
    private val volumeData = FloatArray(MAX_DATA_POINTS) // 存储实时音量数据
    private var dataIndex = 0
    /**
     * Set once the write index wraps back to 0. From then on all 200 slots hold samples and
     * drawWave draws every one; only clear resets it.
     */
    private var isDataFull = false
    private var centerY = 0f
    private var waveAmplitude = 0f

    private var audioManager: AudioManager? = null
    private var maxVolume = 0
    private var currentVolume = 0

    init {
        initializeAudioManager()
        // 设置点击不响应
        isClickable = false
        isFocusable = false
    }

    private fun initializeAudioManager() {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 15
    }

    /**
     * Asks for 400 x 200 px. resolveSize uses the parent's size under EXACTLY, the smaller of the
     * two under AT_MOST, and the default when unspecified.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.resolveSize(DEFAULT_WIDTH, widthMeasureSpec)
        val height = View.resolveSize(DEFAULT_HEIGHT, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun measureDimension(defaultSize: Int, measureSpec: Int): Int {
        var result = defaultSize
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        when (specMode) {
            MeasureSpec.EXACTLY -> {
                result = specSize
            }
            MeasureSpec.AT_MOST -> {
                result = min(result, specSize)
            }
        }
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the laid-out height; for example, 200 px gives centre 100 and amplitude 90, leaving
        // a 10 px margin above and below the wave.
        centerY = height / 2f
        waveAmplitude = height * 0.45f
    }

    /**
     * 添加实时音量数据点
     * @param volume 音量值（0.0-1.0）
     */
    fun updateVolume(volume: Float) {
        volumeData[dataIndex] = volume
        // After slot 199 is written the index wraps to 0, which is also the moment the buffer
        // first becomes full.
        dataIndex = (dataIndex + 1) % MAX_DATA_POINTS

        if (dataIndex == 0) {
            isDataFull = true
        }

        // 更新音量信息
        currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        invalidate() // 触发重绘
    }

    /**
     * 根据分贝值更新音量（0-100 dB）
     * @param decibel 分贝值
     */
    fun updateWithDecibel(decibel: Float) {
        // 将分贝值映射到 0.0-1.0 范围
        val normalizedVolume = (decibel / 100f).coerceIn(0f, 1f)
        // For example, 65 dB becomes 0.65, and values below 0 or above 100 are clamped to 0 or 1
        // before being stored.
        updateVolume(normalizedVolume)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawWave(canvas)
    }

    private fun drawWave(canvas: Canvas) {
        // Nothing is drawn before the first sample or right after clear.
        if (dataIndex == 0 && !isDataFull) return

        val width = width.toFloat()
        // The spacing always assumes a full buffer: 200 points span the whole width, so a 400 px
        // view gives a step of about 2.01 px. With fewer samples the line covers only the
        // right-hand part.
        val step = width / (MAX_DATA_POINTS - 1)
        val path = Path()

        val dataCount = if (isDataFull) MAX_DATA_POINTS else dataIndex
        var isFirstPoint = true

        for (i in 0 until dataCount) {
            // The local name shadows the field, hence this.dataIndex. With dataIndex 5, i = 0
            // reads slot 4 and i = 5 reads slot 199; adding MAX_DATA_POINTS keeps the value
            // non-negative before the modulo.
            val dataIndex = (this.dataIndex - 1 - i + MAX_DATA_POINTS) % MAX_DATA_POINTS
            val volume = volumeData[dataIndex]
            // The newest sample sits at x = width, and each older one is one step further left, so
            // the 200th lands at x = 0.
            val x = width - i * step // 向左移动
            // Volume 0 maps to centerY + waveAmplitude and volume 1 to centerY - waveAmplitude.
            // With height 200 these are 100 and 90, so volume 1 gives y = 10, volume 0.5 gives
            // y = 100, and volume 0 gives y = 190.
            val y = centerY + waveAmplitude * (1 - 2 * volume) // 将0-1范围映射到正确的位置

            if (isFirstPoint) {
                path.moveTo(x, y)
                isFirstPoint = false
            } else {
                path.lineTo(x, y)
            }
        }

        canvas.drawPath(path, wavePaint)
    }

    private fun drawVolumeText(canvas: Canvas) {
        val text = "Volume: $currentVolume/$maxVolume"
        val textY = 50f
        canvas.drawText(text, width / 2f, textY, textPaint)
    }

    /**
     * 设置波形颜色
     */
    fun setWaveColor(color: Int) {
        // Paint changes apply only on the next draw, hence the invalidate.
        wavePaint.color = color
        invalidate()
    }

    /**
     * 设置波形线宽
     */
    fun setWaveStrokeWidth(width: Float) {
        wavePaint.strokeWidth = width
        invalidate()
    }

    /**
     * 设置波形振幅比例
     */
    fun setWaveAmplitudeRatio(ratio: Float) {
        // Uses the current height, so before layout this yields 0. The next onSizeChanged
        // overwrites it with 0.45 of the height.
        waveAmplitude = height * ratio.coerceIn(0f, 1f)
        invalidate()
    }

    /**
     * 清空所有数据
     */
    fun clear() {
        // Zeroing the array is not needed for drawing, because the index and flag reset already
        // hide old samples; it only leaves no stale values behind.
        volumeData.fill(0f)
        dataIndex = 0
        isDataFull = false
        invalidate()
    }
}
