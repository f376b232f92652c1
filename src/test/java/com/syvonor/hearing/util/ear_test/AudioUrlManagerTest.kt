/*
 * Starts the local backend once per class and fetches its tone list from getOssAllAudioFiles. Gson
 * parses the list into AudioResponse. Each test feeds that list to a fresh AudioUrlManager, then
 * checks the URL it picks for a frequency, level, ear and tone type, and the level bounds it
 * reports. The backend lists one file per ear folder and frequency for every 5 dB step from 0 to
 * 120 dB. That is why 120 is the ceiling and odd levels such as 42 find nothing.
 */
package com.syvonor.hearing.util.ear_test

import backend.Backend
import com.google.gson.Gson
import com.syvonor.hearing.response.AudioResponse
import com.syvonor.hearing.util.ear_test.url_audio_play.HearTestPlayInterface.AudioType.PURE_TONE
import com.syvonor.hearing.util.ear_test.url_audio_play.HearTestPlayInterface.AudioType.WARBLE_TONE
import com.syvonor.hearing.util.ear_test.url_audio_play.HearTestPlayInterface.EarSide.LEFT
import com.syvonor.hearing.util.ear_test.url_audio_play.HearTestPlayInterface.EarSide.RIGHT
import com.syvonor.hearing.util.ear_test.url_audio_play.url_audio_impl.AudioUrlManager
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The tone file the test plays for an ear, a frequency and a level, from the server's tone list. */
class AudioUrlManagerTest {

    companion object {
        /**
         * One client serves both the tone-list fetch and the downloads of chosen files.
         */
        private val http = OkHttpClient()
        private lateinit var base: String
        private lateinit var tones: AudioResponse

        @BeforeClass @JvmStatic
        fun start() {
            // The returned base URL ends in "/", so API paths are appended without a leading
            // slash.
            base = Backend.start()
            val body = http.newCall(Request.Builder().url(base + "api/hearing/hearingTest/getOssAllAudioFiles").build())
                .execute().use { it.body!!.string() }
            // The list is parsed once and shared. Tests only read it through their own managers.
            tones = Gson().fromJson(body, AudioResponse::class.java)
        }

        @AfterClass @JvmStatic
        fun stop() = Backend.stop()
    }

    /**
     * A new manager per test keeps one test's calls from affecting another's results.
     */
    private fun manager() = AudioUrlManager().apply { setAudioData(tones) }

    @Test
    fun theChosenToneIsTheFileOfThatEarAndLevelAndItPlays() {
        val url = manager().getSingleAudioUrl(1000, 40, LEFT, PURE_TONE)!!
        assertTrue(url, url.endsWith("/left_ear/1000Hz/40dB_1000Hz.wav"))
        http.newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals(200, it.code)
            // A WAV file starts with the bytes "RIFF". Checking them shows the URL served a real
            // generated tone, not just any 200 reply.
            assertEquals("RIFF", String(it.body!!.bytes().copyOf(4)))
        }
    }

    @Test
    fun levelsMatchWholeTokensOnly() {
        val m = manager()
        // "0dB" must not pick "100dB" or "10dB"
        assertTrue(m.getSingleAudioUrl(2000, 0, RIGHT, PURE_TONE)!!.endsWith("/right_ear/2000Hz/0dB_2000Hz.wav"))
        // levels between the files' 5 dB steps have no file
        assertNull(m.getSingleAudioUrl(2000, 42, RIGHT, PURE_TONE))
        // a warble tone comes from the convert list, whatever the ear
        assertTrue(m.getSingleAudioUrl(500, 30, RIGHT, WARBLE_TONE)!!.endsWith("/convert_test/500Hz/30dB_500Hz.wav"))
    }

    @Test
    fun maskingPairsTheTestEarWithNoiseForTheOtherEar() {
        // The pair is the test-ear tone first, then the masking noise. For LEFT, the noise comes
        // from the opposite ear's mask_right_ear folder at the masking level of 50.
        val (bad, noise) = manager().getMaskingAudioUrlsNew(1000, 70, 50, LEFT, PURE_TONE)
        assertTrue(bad, bad!!.endsWith("/left_ear/1000Hz/70dB_1000Hz.wav"))
        assertTrue(noise, noise!!.endsWith("/mask_right_ear/1000Hz/50dB_1000Hz.wav"))
        // With a warble tone on the right ear, the tone moves to convert_test, but the noise still
        // follows the opposite ear, here mask_left_ear.
        val (warble, noise2) = manager().getMaskingAudioUrlsNew(1000, 70, 50, RIGHT, WARBLE_TONE)
        assertTrue(warble, warble!!.endsWith("/convert_test/1000Hz/70dB_1000Hz.wav"))
        assertTrue(noise2, noise2!!.endsWith("/mask_left_ear/1000Hz/50dB_1000Hz.wav"))
    }

    @Test
    fun levelBoundsAreTheFilesCappedByEachFrequencysRange() {
        val m = manager()
        // files go to 120 dB; 125 Hz is capped at 80, 8000 Hz at 100
        assertEquals(80, m.getMaxDbForFrequency(125, LEFT))
        assertEquals(100, m.getMaxDbForFrequency(8000, LEFT))
        assertEquals(120, m.getMaxDbForFrequency(1000, LEFT))
        assertEquals(0, m.getMinDbForFrequency(1000, LEFT))
        // 0 to 80 in 5 dB steps gives 17 levels for 125 Hz, matching its 80 dB cap.
        assertEquals((0..80 step 5).toList(), m.getAvailableDbValuesForFrequency(125, LEFT))
        // without a tone list the table's defaults stand
        assertEquals(110, AudioUrlManager().getMaxDbForFrequency(6000, RIGHT))
    }
}
