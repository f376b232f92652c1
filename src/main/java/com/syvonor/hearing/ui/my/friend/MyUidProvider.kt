/*
 * Returns the current user's uid from UserInfoManager, throwing if the user info, its result or
 * the uid is null.
 */
package com.syvonor.hearing.ui.my.friend

import com.syvonor.hearing.util.UserInfoManager

internal object MyUidProvider : () -> String {
    override fun invoke(): String {
        return UserInfoManager.getUserInfo()?.result?.uid!!
    }
}
