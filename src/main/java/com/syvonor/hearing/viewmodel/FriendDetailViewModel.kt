/*
 * Holds whether a friend is blocked, so the screen can observe the state as LiveData.
 */
package com.syvonor.hearing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FriendDetailViewModel : ViewModel() {
    // 黑名单状态
    val blockState = MutableLiveData<Boolean>()

    /**
     * 更新拉黑状态
     */
    fun updateBlockState(isBlocked: Boolean) {
        // Setting value directly means this must be called on the main thread.
        blockState.value = isBlocked
    }
}
