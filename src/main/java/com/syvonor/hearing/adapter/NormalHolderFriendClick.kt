/*
 * Click handler that opens the friend detail screen for the captured user, passing the uid as a
 * string plus true.
 */
package com.syvonor.hearing.adapter

import android.view.View
import com.syvonor.hearing.response.UserInfo
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity

internal class NormalHolderFriendClick(
    private val userInfo: UserInfo,
) : (View) -> Unit {
    override fun invoke(v: View) {
        FriendDetailActivity.startFriendDetailActivity(userInfo.uid.toString(), true)
    }
}
