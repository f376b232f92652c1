/*
 * Keeps the vibration switch in the default MMKV store, and a key that was never written reads as
 * true.
 */
package com.syvonor.hearing.util.vibrate

import com.tencent.mmkv.MMKV

object SettingsManager {
    private val mmkv by lazy { MMKV.defaultMMKV() }

    // 振动开关
    var isVibrationEnabled: Boolean
        get() = mmkv.decodeBool("vibration_enabled", true)
        set(value) = mmkv.encode("vibration_enabled", value)

}
