/*
 * Singleton supplier that returns the current user id from UserInfoManager, possibly null, each
 * time it is invoked.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import com.syvonor.hearing.util.UserInfoManager
import kotlin.jvm.internal.Lambda

internal object UserIdProvider : Lambda<String?>(0), () -> String? {
    override fun invoke(): String? {
        return UserInfoManager.getUserId()
    }
}
