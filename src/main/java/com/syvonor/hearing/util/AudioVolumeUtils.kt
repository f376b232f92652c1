/*
 * Wraps AudioManager for the music stream: reading its volume, jumping it to the maximum or
 * minimum, and checking for wired headphones. safeSetMediaVolume chains these steps. It refuses
 * when no wired output is connected, then calls setMediaVolume. Finally, it reads the
 * lastSetDenied flag that setMediaVolume leaves behind to choose between onError and onSuccess.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import com.blankj.utilcode.util.ToastUtils

/**
 * 音量控制工具类
 */
object AudioVolumeUtils {

    /**获取 AudioManager*/
    private fun getAudioManager(context: Context): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**获取当前媒体音量*/
    fun getCurrentMediaVolume(context: Context): Int {
        val am = getAudioManager(context)
        return am.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**最近一次设置音量是否被系统拒绝*/
    private var lastSetDenied = false

    /**设置媒体音量：最大值或最小值（默认显示系统界面）*/
    fun setMediaVolume(context: Context, isMax: Boolean, showUi: Boolean = true) {
        val am = getAudioManager(context)
        // The flag is reset before each attempt so it describes only this call; safeSetMediaVolume
        // reads it right afterwards.
        lastSetDenied = false
        try {
            am.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                if (isMax) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    am.getStreamMinVolume(AudioManager.STREAM_MUSIC)
                } else 0,
                if (showUi)  AudioManager.FLAG_SHOW_UI else 0
            )
        } catch (e: SecurityException) {
            lastSetDenied = true
            ToastUtils.showShort("无权限修改音量设置", 0)
        }
    }

    /**检查是否有耳机连接*/
    fun isHeadsetConnected(context: Context): Boolean {
        val am = getAudioManager(context)
        val devices = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        // Only wired headphones and wired headsets count; any other output type, such as
        // Bluetooth, gives false.
        return devices.any { deviceInfo ->
            deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    deviceInfo.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
        }
    }

    /**安全设置音量：仅当耳机连接时才允许设置*/
    fun safeSetMediaVolume(
        context: Context,
        isMax: Boolean,
        showUi: Boolean = true,
        onSuccess: (() -> Unit)? = null,
        onError: ((String) -> Unit)? = null
    ) {
        if (!isHeadsetConnected(context)) {
            onError?.invoke("请插入耳机")
            return
        }
        setMediaVolume(context, isMax, showUi)
        // When setMediaVolume caught a SecurityException, onError gets the message instead.
        if (lastSetDenied) {
            onError?.invoke("无权限修改音量设置")
            return
        }
        onSuccess?.invoke()
    }
}
