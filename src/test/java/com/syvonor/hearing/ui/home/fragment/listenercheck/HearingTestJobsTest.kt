package com.syvonor.hearing.ui.home.fragment.listenercheck

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
import com.syvonor.hearing.ui.home.fragment.listenercheck.record.ProfessionalRecord1Activity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import uni.UNIBC9BF5E.R
import java.time.Duration

/**
 * The hearing jobs (J8-J11) through the app's own screens, against the backend stand-in: its
 * sample data (stubs/backend/sample-data.json) and its generated tones. Robolectric's devices stand
 * for the person's: a quiet room at the microphone, wired headphones, and ears that hear a tone
 * from their threshold up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HearingTestJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("app.base.url", Backend.start().removeSuffix("/"))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            Backend.stop()
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The media players the app made, in order: the person hears the one that plays. */
    private val players = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()

    @Before
    fun signInAndSetUpTheDevices() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        MMKV.defaultMMKV().putString("UID", "10001")
        GlobalSingleClickListener.lastClickTime = 0
        com.blankj.utilcode.util.Utils.init(app)
        // the microphone may be used; the room is quiet (Robolectric's recorder reads silence)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // wired headphones are plugged in
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()))
        // each tone file plays for a second
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, shadow -> players.add(player to shadow) }
    }

    // J8: questionnaire, checks before testing, both ears' pure-tone test, the saved audiogram
    @Test
    fun selfTestSavesTheAudiogramOfWhatThePersonHeard() {
        val check = start(ListenerCheckActivity::class.java)
        click(check.findViewById(R.id.card_check))
        val intro = next()
        click(intro.findViewById(R.id.mbtn_next))

        val q1 = next()
        click(q1.findViewById(R.id.mbtn_next))
        assertTrue(screens.last().get() === q1)  // nothing answered: stays
        q1.findViewById<TextView>(R.id.text_input_edit).text = "小林"
        check(q1, R.id.rbtn_boy)
        check(q1, R.id.rbtn_age3)
        click(q1.findViewById(R.id.mbtn_next))
        val q2 = next()
        check(q2, R.id.rbtn_no)
        check(q2, R.id.rbtn_no2)
        click(q2.findViewById(R.id.mbtn_next))
        val q3 = next()
        check(q3, R.id.rbtn_t4)
        check(q3, R.id.rbtn_c5)
        click(q3.findViewById(R.id.mbtn_next))
        val q4 = next()
        check(q4, R.id.rbtn_t7)
        click(q4.findViewById(R.id.mbtn_next))
        val q5 = next()
        check(q5, R.id.rbtn_1)
        check(q5, R.id.rbtn_no2)
        click(q5.findViewById(R.id.mbtn_next))

        // ambient noise: the quiet room lets the test go on
        val noise = next()
        waitUntil("the noise reading") { noise.findViewById<View>(R.id.mbtn_next).isEnabled }
        assertEquals("噪音正常", noise.findViewById<TextView>(R.id.tx_noise_state).text.toString())
        click(noise.findViewById(R.id.mbtn_next))
        // headphones
        val headset = next()
        waitUntil("the headphones") { headset.findViewById<View>(R.id.mbtn_next).isEnabled }
        click(headset.findViewById(R.id.mbtn_next))
        for (i in 3..6) click(next().findViewById(R.id.mbtn_next))

        // the countdown, then the tones: left ear (the better one) first
        next()
        waitFor(Duration.ofSeconds(5))
        val left = mapOf(1000 to 20, 2000 to 25, 3000 to 30, 4000 to 35, 8000 to 50, 6000 to 40, 1500 to 20, 500 to 15, 750 to 15, 250 to 10, 125 to 10)
        val right = left.mapValues { it.value + 10 }
        listen(next(), left, right)
        click(next().findViewById(R.id.mbtn_next))   // "left ear done, now the right"
        next()
        waitFor(Duration.ofSeconds(5))
        listen(next(), left, right)

        val done = next()
        waitUntil("the saved audiogram") { posts("/api/hearing/audiogram/saveAudiogram").isNotEmpty() }
        val body = posts("/api/hearing/audiogram/saveAudiogram").single()
        println(body)
        assertTrue(body, body.contains("\"initialValuationId\":\"1202\""))
        waitFor(Duration.ofSeconds(3))
        val record = next()
        assertEquals(ProfessionalRecord1Activity::class.java, record.javaClass)
    }

    // ---- the person ----

    /** Answers the tones of one test page: taps the page when a tone plays at or above the ear's threshold, else lets it end. */
    private fun listen(page: Activity, left: Map<Int, Int>, right: Map<Int, Int>) {
        val tone = Regex("/(\\d+)Hz/(\\d+)dB_\\d+Hz\\.wav$")
        var steps = 0
        while (!page.isFinishing) {
            assertTrue("the test never ends", steps++ < 3000)
            val (player, playing) = players.lastOrNull { it.second.state == ShadowMediaPlayer.State.STARTED } ?: (null to null)
            if (player == null || playing == null) {
                // the tone list comes over the network
                Thread.sleep(10)
                waitFor(Duration.ofMillis(100))
                continue
            }
            // a device's reset() ends the looping the app sets after a tone; Robolectric's keeps it
            player.isLooping = false
            val url = ReflectionHelpers.getField<String>(playing.dataSource, "dataSource")
            val (hz, db) = tone.find(url)!!.destructured
            val ear = if (playing.leftVolume > 0f) left else right
            if (db.toInt() >= ear.getValue(hz.toInt())) {
                page.findViewById<View>(R.id.main).performClick()
                idle()
            } else {
                waitFor(Duration.ofMillis(1100))
            }
        }
    }

    // ---- helpers ----

    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() {
        screens.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        ShadowMediaPlayer.resetStaticState()
    }

    private fun <T : Activity> start(c: Class<T>, extras: android.os.Bundle? = null): T {
        val intent = Intent(app, c)
        extras?.let { intent.putExtras(it) }
        return Robolectric.buildActivity(c, intent).setup().also { screens.add(it) }.get()
    }

    /** Opens the screen the app started last, as the system would. */
    private fun next(): Activity {
        val shadow = shadowOf(app)
        waitUntil("a new screen") { shadow.peekNextStartedActivity() != null }
        val intent = shadow.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val c = Class.forName(intent.component!!.className) as Class<Activity>
        screens.lastOrNull { !it.get().isFinishing }?.pause()?.stop()
        return Robolectric.buildActivity(c, intent).setup().also { screens.add(it) }.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(d: Duration) {
        var left = d.toMillis()
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }

    private fun click(v: View) {
        // the app ignores a second click within 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
        idle()
    }

    private fun check(a: Activity, id: Int) {
        a.findViewById<CompoundButton>(id).performClick()
        idle()
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        idle()
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /** The bodies of the writes the backend stand-in recorded for a path. */
    private fun posts(path: String): List<String> =
        Backend.writes().filter { it.split(" ")[1].substringBefore("?") == path }.map { it.substringAfter(" ").substringAfter(" ") }
}
