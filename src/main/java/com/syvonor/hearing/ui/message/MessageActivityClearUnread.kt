/*
 * Marks the current conversation as read, using the user's id and the friend's id.
 */
package com.syvonor.hearing.ui.message

import com.syvonor.hearing.presenter.ClearUnreadPresenter
import com.syvonor.hearing.request.ClearUnreadRequest

/**
 * 清除未读消息
 * */
internal fun MessageActivity.clearUnreadMessages() {
    // Created and bound only once, then reused on later calls.
    if (mClearUnreadPresenter == null) {
        mClearUnreadPresenter = ClearUnreadPresenter()
        mClearUnreadPresenter!!.bindView(this)
    }

    val clearRequest = ClearUnreadRequest(
        myUid.toInt(),
        bean.friendId
    )

    mClearUnreadPresenter?.clearUnread(clearRequest)
}
