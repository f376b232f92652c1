/*
 * Declares a progress callback that takes the current index and the maximum.
 */
package com.syvonor.hearing.util.ear_test

interface PlayBinauralAudioHelperInterface {
    fun refreshProgress(currentIndex: Int, max: Int)
}
