package com.syvonor.hearing.util.vibrate

import android.content.Context

/**
 * 答题反馈的短振动, played through VibrationManager.
 */
object VibrateHelper {

    fun vibrateShort(context: Context) {
        VibrationManager.vibratePreset(context, VibrationManager.PresetEffect.CLICK)
    }
}
