package com.syvonor.hearing.util.ear_test

import com.syvonor.hearing.util.ear_test.url_audio_play.FiveUpTenDownImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The level steps of the pure-tone test (down 10 dB after a heard tone, up 5 dB after a miss). */
class FiveUpTenDownTest {

    @Test
    fun heardTwiceAtOneLevelIsTheThreshold() {
        val stairs = FiveUpTenDownImpl()
        stairs.resetForNewFrequency(40)
        // the first steps up are 10 dB until the first answer
        stairs.onUserNoResponse()
        assertEquals(50, stairs.currentDb)
        stairs.onUserResponse()
        assertEquals(40, stairs.currentDb)
        assertFalse(stairs.isThresholdFound)
        // after an answer the steps up are 5 dB
        stairs.onUserNoResponse()
        assertEquals(45, stairs.currentDb)
        stairs.onUserNoResponse()
        assertEquals(50, stairs.currentDb)
        stairs.onUserResponse()
        assertTrue(stairs.isThresholdFound)
        assertEquals(50, stairs.threshold)
        // once found, answers change nothing until the next frequency
        stairs.onUserNoResponse()
        stairs.onUserResponse()
        assertEquals(50, stairs.threshold)
        assertEquals(40, stairs.currentDb)
    }

    @Test
    fun heardAtAnotherLevelStartsAgainBelowIt() {
        val stairs = FiveUpTenDownImpl()
        stairs.resetForNewFrequency(40)
        stairs.onUserResponse()          // heard at 40 -> 30
        stairs.onUserResponse()          // heard at 30 -> 20, not yet confirmed
        assertFalse(stairs.isThresholdFound)
        assertEquals(30, stairs.threshold)
        assertEquals(20, stairs.currentDb)
        stairs.onUserNoResponse()        // 25
        stairs.onUserNoResponse()        // 30
        stairs.onUserResponse()          // heard at 30 again
        assertTrue(stairs.isThresholdFound)
        assertEquals(30, stairs.threshold)

        // the next frequency starts from its level, unconfirmed, again in 10 dB steps
        stairs.resetForNewFrequency(30)
        assertFalse(stairs.isThresholdFound)
        stairs.onUserNoResponse()
        assertEquals(40, stairs.currentDb)
    }

    @Test
    fun heardTwiceAtZeroDbIsTheThreshold() {
        val stairs = FiveUpTenDownImpl()
        stairs.resetForNewFrequency(0)
        stairs.onUserResponse()          // heard at 0 -> -10
        stairs.onUserNoResponse()        // -5
        stairs.onUserNoResponse()        // 0
        stairs.onUserResponse()          // heard at 0 again
        assertTrue(stairs.isThresholdFound)
        assertEquals(0, stairs.threshold)
    }
}
