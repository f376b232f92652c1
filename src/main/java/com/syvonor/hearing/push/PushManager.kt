package com.syvonor.hearing.push

import android.content.Context

/**
 * 推送管理 (MainActivity 启用推送并用注册ID绑定设备).
 * Stand-in: the push service it fronts can't be had here, so enabling it registers nothing and
 * the registration id stays empty; MainActivity then binds no device.
 */
object PushManager {

    private var registrationId = ""

    fun enablePush(context: Context) {
    }

    fun getRegistrationId(context: Context): String = registrationId
}
