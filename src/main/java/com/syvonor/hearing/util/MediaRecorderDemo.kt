/*
 * Records microphone audio as AMR narrow-band into a file path and, while recording, logs a
 * decibel estimate every 100 ms from the recorder's peak amplitude. startRecord creates and
 * configures the recorder, starts it and begins the polling loop. stopRecord stops and releases
 * the recorder and returns the elapsed milliseconds. The recorder field acts as the shared flag:
 * polling continues only while it is non-null, so clearing it in stopRecord or on a start failure
 * ends the loop at its next tick.
 */
package com.syvonor.hearing.util

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.IOException

class MediaRecorderDemo {

    private val TAG = "MediaRecord"
    private var mMediaRecorder // 录音器
            : MediaRecorder? = null

    /**
     * 文件录制地址路径
     */
    private var filePath = "/dev/null"

    private var endTime: Long = 0
    private var startTime: Long = 0


    constructor() {}

    constructor(mRecAudioFile: File) {
        filePath = mRecAudioFile.absolutePath
    }


    fun startRecord() {
        if (mMediaRecorder == null) mMediaRecorder = MediaRecorder()
        try {
            // MediaRecorder needs source, format, encoder and output file set before prepare, and
            // prepare before start; a different order throws IllegalStateException.
            mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC) // 设置麦克风
            mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
            mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            mMediaRecorder?.setOutputFile(filePath)
            // 设置录音的最大持续时间, 单位毫秒
            mMediaRecorder?.setMaxDuration(MAX_LENGTH)
            mMediaRecorder?.prepare()
            mMediaRecorder?.start()
            startTime = System.currentTimeMillis();

            updateMicStatus()
            Log.i("ACTION_START", "startTime" + startTime)
        } catch (e: IllegalStateException) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.message)
            mMediaRecorder?.release()
            mMediaRecorder = null
        } catch (e: IOException) {
            Log.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.message)
            mMediaRecorder?.release()
            mMediaRecorder = null
        }
    }

    fun stopRecord(): Long {
        // Returns 0 when recording never started or start failed, since both leave the recorder
        // null.
        if (mMediaRecorder == null) return 0
        endTime = System.currentTimeMillis()
        Log.i("ACTION_END", "endTime" + endTime) // 结束时间*
        try {
            // stop can throw when too little audio was captured; the recorder is still reset and
            // released below either way.
            mMediaRecorder?.stop()
        } catch (e: RuntimeException) {
            Log.i(TAG, "call stopRecord() failed!" + e.message)
        }
        mMediaRecorder?.reset()
        mMediaRecorder?.release()
        mMediaRecorder = null

        Log.i("ACTION_LENGTH", "Time" + (endTime - startTime))
        return endTime - startTime
    }


    private val mHandler = Handler(Looper.getMainLooper())
    private val mUpdateMicStatusTimer: Runnable = object : Runnable {
        override fun run() {
            updateMicStatus()
        }
    }

    private val BASE = 1
    private val SPACE = 100

    // 更新麦克状态
    private fun updateMicStatus() {
        if (mMediaRecorder != null) {
            var db = 0.0 // 分贝
            // maxAmplitude gives the peak since the previous read, so each poll covers roughly the
            // last 100 ms; dividing by BASE 1 leaves it unchanged.
            val maxAplitude = (mMediaRecorder?.maxAmplitude
                ?: 0).toDouble() / BASE

            // For a peak of 1000 this gives 20 × 3 = 60; peaks of 0 or 1 leave db at 0.
            if (maxAplitude > 1) { //mMediaRecorder.getMaxAmplitude() : 获取录制音频时在一定时间内的最大振幅
                //Math.log10 ： 求已10为底的对数
                // 获得当前分贝值
                db = 20 * Math.log10(maxAplitude)
            }
            Log.d(TAG, "分贝值：$db")

            // The timer calls back into this method, so the loop keeps itself going until a tick
            // finds the recorder null.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE.toLong())
        }
    }

    companion object {
        /**
         * 1000 × 60 × 10 = 600000 ms, or ten minutes, passed to setMaxDuration.
         */
        const val MAX_LENGTH: Int = 1000 * 60 * 10 // 最大录音时长(毫秒)
    }
}
