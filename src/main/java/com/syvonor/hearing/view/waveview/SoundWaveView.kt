package com.syvonor.hearing.view.waveview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 说话时的声波: 一排竖条, 从右往左滚动, 每条的高度是一次音量 (0-100, 超出按边界算)
 */
class SoundWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val BAR_COUNT = 30
        private const val MAX_VOLUME = 100f
    }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFF9840")
        strokeCap = Paint.Cap.ROUND
    }

    /** 最近的音量, 最新的在最后 */
    private val volumes = ArrayDeque<Int>()

    /** 清空声波, 重新开始 */
    fun resetWave() {
        volumes.clear()
        invalidate()
    }

    /** 收到一次音量, 声波向左滚动一格 */
    fun handleVolume(volume: Int) {
        volumes.addLast(volume.coerceIn(0, MAX_VOLUME.toInt()))
        while (volumes.size > BAR_COUNT) {
            volumes.removeFirst()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = width / BAR_COUNT.toFloat()
        barPaint.strokeWidth = step / 2
        val centerY = height / 2f
        // 没有音量的格子画成一个点, 有音量的按比例拉高, 上下对称
        volumes.forEachIndexed { i, volume ->
            val x = width - (volumes.size - i - 0.5f) * step
            val half = maxOf(barPaint.strokeWidth / 2, centerY * volume / MAX_VOLUME)
            canvas.drawLine(x, centerY - half, x, centerY + half, barPaint)
        }
    }
}
