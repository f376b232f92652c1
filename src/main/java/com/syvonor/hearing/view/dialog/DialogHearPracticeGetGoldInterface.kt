/*
 * Callbacks raised by the reward popup for closing it and for watching an ad with the offered coin
 * amount.
 */
package com.syvonor.hearing.view.dialog

interface DialogHearPracticeGetGoldInterface {
    fun closeDialog()
    fun goToWatchAd(newRewardCoin: Int)
}
