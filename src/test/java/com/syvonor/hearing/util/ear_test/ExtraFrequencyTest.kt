/*
 * Drives HearTestStateManager for the left ear through a whole test. After startTest, it reads
 * getCurrentFrequency until -1, records each frequency, gives it the threshold from the map and
 * moves on. The recorded order shows the fixed sequence. 1500, 750 and 6000 are inserted only
 * where the thresholds of their neighbours differ by 20 dB or more, and 6000 is always tested with
 * tinnitus.
 */
package com.syvonor.hearing.util.ear_test

import com.syvonor.hearing.util.ear_test.url_audio_play.HearTestPlayInterface.EarSide.LEFT
import com.syvonor.hearing.util.ear_test.url_audio_play.url_audio_impl.HearTestStateManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which frequencies the pure-tone test plays, in order, for an ear's thresholds. */
@RunWith(RobolectricTestRunner::class)
class ExtraFrequencyTest {

    private fun tested(thresholds: Map<Int, Int>, tinnitus: Boolean = false): List<Int> {
        val test = HearTestStateManager()
        test.setTestParams(tinnitus, false, LEFT)
        test.startTest()
        val played = mutableListOf<Int>()
        while (test.getCurrentFrequency() != -1) {
            val hz = test.getCurrentFrequency()
            played += hz
            // getValue throws if a frequency missing from the map is played, so an unexpected
            // frequency fails the test instead of being skipped.
            test.setThreshold(hz, thresholds.getValue(hz))
            test.moveToNextFrequency()
        }
        return played
    }

    @Test
    fun inBetweenFrequenciesAreAddedWhereTheirNeighboursDifferBy20DbOrMore() {
        // The map holds a threshold for every frequency that could be played, including those
        // expected to be skipped.
        val ear = mapOf(1000 to 20, 2000 to 40, 3000 to 45, 4000 to 50, 8000 to 65, 6000 to 55, 1500 to 30, 500 to 20, 750 to 20, 250 to 15, 125 to 10)
        // 1000/2000 differ by 20: 1500 is tested; 500/1000 by 0: no 750; 4000/8000 by 15: no 6000
        assertEquals(listOf(1000, 2000, 3000, 4000, 8000, 1500, 500, 250, 125), tested(ear))
        // with tinnitus 6000 Hz is always tested
        assertEquals(listOf(1000, 2000, 3000, 4000, 8000, 6000, 1500, 500, 250, 125), tested(ear, tinnitus = true))
    }
}
