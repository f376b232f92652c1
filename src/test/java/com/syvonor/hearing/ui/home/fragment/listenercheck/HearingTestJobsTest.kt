package com.syvonor.hearing.ui.home.fragment.listenercheck

import android.Manifest
import android.app.Activity
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syvonor.hearing.ScreenJobTest
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.request.AddQuestionnaireRequest
import com.syvonor.hearing.ui.home.fragment.HomeFragment
import com.syvonor.hearing.ui.home.fragment.listenercheck.aftercheck.ProfessionalTestAfter2Activity
import com.syvonor.hearing.ui.home.fragment.listenercheck.record.ProfessionalRecord1Activity
import com.syvonor.hearing.util.ear_test.url_audio_play.AudioListener
import com.syvonor.hearing.util.ear_test.url_audio_play.UrlAudioPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import uni.UNIBC9BF5E.R
import java.time.Duration

/**
 * The hearing jobs through the app's own screens, against the backend stand-in: its
 * sample data (stubs/backend/sample-data.json) and its generated tones. Robolectric's devices stand
 * for the person's: a quiet room at the microphone, wired headphones, and ears that hear a tone
 * from their threshold up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HearingTestJobsTest : ScreenJobTest() {

    private companion object {
        const val SAVE_AUDIOGRAM = "/api/hearing/audiogram/saveAudiogram"
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The media players the app made, in order: the person hears the one that plays. */
    private val players = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()

    private val headphones = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()

    @Before
    fun setUpTheDevices() {
        // the microphone may be used; the room is quiet (Robolectric's recorder reads silence)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // wired headphones are plugged in
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audio).setOutputDevices(listOf(headphones))
        // each tone file plays for a second
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, shadow -> players.add(player to shadow) }
    }

    @After
    fun resetThePlayers() = ShadowMediaPlayer.resetStaticState()

    /** The audiograms saved before this test (the backend stand-in keeps the writes of the class's tests). */
    private val savedBefore = posts(SAVE_AUDIOGRAM).size

    /** The audiogram the app saves in this test. */
    private fun savedAudiogram(): JsonObject {
        waitUntil("the saved audiogram") { posts(SAVE_AUDIOGRAM).size > savedBefore }
        return JsonParser.parseString(posts(SAVE_AUDIOGRAM).last()).asJsonObject
    }

    // from the Home tab's button: questionnaire, checks before testing, both ears' pure-tone
    // test, the saved audiogram
    @Test
    fun selfTestSavesTheAudiogramOfWhatThePersonHeard() {
        val home = start(BaseActivity::class.java)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        // the Home tab first asks the system for location, left unanswered (the stored place stands in)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started().action)
        click(home.findViewById(R.id.img_recommend))
        click(next().findViewById(R.id.card_check))
        // a countdown, then the tones: the better (left) ear first, then the right one
        val left = mapOf(125 to 10, 250 to 10, 500 to 15, 750 to 15, 1000 to 20, 1500 to 20, 2000 to 25, 3000 to 30, 4000 to 35, 6000 to 40, 8000 to 50)
        val right = left.mapValues { it.value + 10 }
        testBothEars(left, right)

        next()
        val saved = savedAudiogram()
        // the questionnaire's own valuation: a new id, that no audiogram saved before carries
        val valuation = saved["initialValuationId"].asString
        assertTrue(valuation.toLong() > 1201 && posts(SAVE_AUDIOGRAM).dropLast(1).none { JsonParser.parseString(it).asJsonObject["initialValuationId"]?.asString == valuation })
        val ears = saved["hearingImgList"].asJsonArray.map { it.asJsonObject }
        // 750, 1500 and 6000 Hz are tested only where their neighbours differ by 20 dB or more
        val measured = listOf(125, 250, 500, 1000, 2000, 3000, 4000, 8000)
        for ((ear, heard, average) in listOf(Triple(ears[0], left, "23"), Triple(ears[1], right, "33"))) {
            val points = ear["hearingImgValueList"].asJsonArray.associate { it.asJsonObject["frequency"].asInt to it.asJsonObject["decibelLevel"].asInt }
            assertEquals(measured.associateWith { heard.getValue(it) }, points)
            // the pure-tone average of 500, 1000, 2000 and 4000 Hz
            assertEquals(average, ear["hearingRating"].asString)
        }
        reportShows(nextInTime(), "23", "33")
        // the archive lists it first
        click(start(ListenerCheckActivity::class.java).findViewById(R.id.card_file))
        val list = next().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the archive") { (list.adapter?.itemCount ?: 0) > 1 }
        assertEquals("小林", row(list, 0).findViewById<TextView>(R.id.tx_name).text.toString())
        // with each ear's average, as saved
        assertEquals("23", row(list, 0).findViewById<TextView>(R.id.tx_left_value).text.toString())
        assertEquals("33", row(list, 0).findViewById<TextView>(R.id.tx_right_value).text.toString())
    }

    /** The report opened after saving shows the audiogram just saved: each ear's pure-tone average. */
    private fun reportShows(report: Activity, left: String, right: String) {
        assertEquals(ProfessionalRecord1Activity::class.java, report.javaClass)
        waitUntil("the report") { report.findViewById<TextView>(R.id.tx_left_value).text.toString() == left }
        assertEquals("$right dBHL", report.findViewById<TextView>(R.id.tx_ill_right_value).text.toString())
    }

    /** From the test's first page: the questionnaire (once with nothing answered), the checks before testing, both ears' tones. */
    private fun testBothEars(left: Map<Int, Int>, right: Map<Int, Int>) {
        listen(toTheTones(), left, right)
        click(next().findViewById(R.id.mbtn_next))
        listen(countDown(), left, right)
    }

    /** From the test's first page to the first ear's tones. */
    private fun toTheTones(): Activity {
        click(next().findViewById(R.id.mbtn_next))
        val q1 = next()
        click(q1.findViewById(R.id.mbtn_next))
        assertNull("nothing answered yet", shadowOf(app).peekNextStartedActivity())
        q1.findViewById<TextView>(R.id.text_input_edit).text = "小林"
        check(q1, R.id.rbtn_boy, R.id.rbtn_age3)
        click(q1.findViewById(R.id.mbtn_next))
        answer(next(), R.id.rbtn_no, R.id.rbtn_no2)
        answer(next(), R.id.rbtn_t4, R.id.rbtn_c5)
        answer(next(), R.id.rbtn_t7)
        answer(next(), R.id.rbtn_1, R.id.rbtn_no2)   // the left ear hears better, no tinnitus

        // ambient noise: the quiet room lets the test go on
        val noise = next()
        waitUntil("the noise reading") { noise.findViewById<View>(R.id.mbtn_next).isEnabled }
        assertEquals("噪音正常", noise.findViewById<TextView>(R.id.tx_noise_state).text.toString())
        click(noise.findViewById(R.id.mbtn_next))
        // the headphones are found
        val headset = next()
        waitUntil("the headphones") { headset.findViewById<View>(R.id.mbtn_next).isEnabled }
        click(headset.findViewById(R.id.mbtn_next))
        for (i in 3..6) click(next().findViewById(R.id.mbtn_next))
        return countDown()
    }

    // the headphones pulled out pause the tones under a prompt; plugged back in, the prompt
    // goes and the tones go on
    @Test
    fun tonesGoOnWhenTheHeadphonesArePluggedBackIn() {
        // the app's headset monitor is one per process: made again on this test's audio service
        com.syvonor.hearing.util.CoroutineHeadsetMonitor.releaseInstance()
        click(start(ListenerCheckActivity::class.java).findViewById(R.id.card_check))
        toTheTones()
        waitUntil("a tone") { waitFor(Duration.ofMillis(100)); tone() != null }
        val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        audio.removeOutputDevice(headphones, true)
        waitUntil("the headphones' prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        audio.addOutputDevice(headphones, true)
        waitUntil("the tones again") { waitFor(Duration.ofMillis(100)); !ShadowDialog.getLatestDialog().isShowing && tone() != null }
    }

    // where the ears differ by 40 dB at a frequency, the worse ear is tested again with noise
    // in the better one; its masked level is saved, marked as masked
    @Test
    fun earsApartBy40DbAreRetestedWithMasking() {
        click(start(ListenerCheckActivity::class.java).findViewById(R.id.card_check))
        val left = mapOf(125 to 20, 250 to 20, 500 to 20, 750 to 20, 1000 to 20, 1500 to 20, 2000 to 20, 3000 to 20, 4000 to 20, 6000 to 20, 8000 to 20)
        val right = left.mapValues { if (it.key == 1000) 65 else 30 }
        testBothEars(left, right)
        val prompt = next()
        assertEquals("进行掩蔽检测", prompt.findViewById<TextView>(R.id.mbtn_next).text.toString())
        click(prompt.findViewById(R.id.mbtn_next))
        listen(next(), left, right)

        next()
        val ears = savedAudiogram()["hearingImgList"].asJsonArray.map { it.asJsonObject }
        val rightPoints = ears[1]["hearingImgValueList"].asJsonArray.map { it.asJsonObject }.associate { it["frequency"].asInt to (it["decibelLevel"].asInt to it["testMethod"].asInt) }
        assertEquals(65 to 2, rightPoints[1000])
        assertEquals(30 to 1, rightPoints[2000])
        assertTrue(ears[0]["hearingImgValueList"].asJsonArray.all { it.asJsonObject["testMethod"].asInt == 1 })
    }

    // a questionnaire kept from before, edited: the age group picked, 9-14, is the one saved
    @Test
    fun editedRecordSavesTheAgeGroupPicked() {
        click(start(ProfessionalTestingBefore1Activity::class.java).findViewById(R.id.tx_input))
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the records") { (list.adapter?.itemCount ?: 0) > 0 }
        click(row(list, 0).findViewById(R.id.img_ed_clikc))
        val edit = ShadowDialog.getLatestDialog()
        click(views<RadioButton>(row(edit.findViewById(R.id.recyclerView), 2)).first { it.text == "9-14" })
        click(edit.findViewById<com.hjq.bar.TitleBar>(R.id.bar).rightView)
        waitUntil("the saved record") { posts("/api/hearing/sync").isNotEmpty() }
        assertEquals(2, JsonParser.parseString(posts("/api/hearing/sync").last()).asJsonObject["ageGroup"].asInt)
    }

    // the microphone refused once before: the noise check explains why it is needed, and 取消
    // there leads to the note on the settings, which 取消 closes, instead of the same request again
    @Test
    fun microphoneExplanationClosesOnCancel() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        val noise = start(ProfessionalTestBeforeKnow1Activity::class.java)
        fun shown() = noise.supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog }.filter { it.isShowing }
        repeat(2) { click(shown().single().findViewById(R.id.btnNegative)) }
        assertTrue(shown().isEmpty())
    }

    // a paper audiogram entered by dragging each frequency's point, the left ear then the
    // right, saved as an archive; the name is required
    @Test
    fun paperAudiogramIsEnteredPerEarAndSaved() {
        click(start(ListenerCheckActivity::class.java).findViewById(R.id.card_upload))
        click(next().findViewById(R.id.mbtn_next))
        val q1 = next()
        check(q1, R.id.rbtn_girl, R.id.rbtn_age2)
        click(q1.findViewById(R.id.mbtn_next))
        assertNull("no name yet", shadowOf(app).peekNextStartedActivity())
        q1.findViewById<TextView>(R.id.text_input_edit).text = "林阿姨"
        click(q1.findViewById(R.id.mbtn_next))
        // the answers that warn before a test only count here: the audiogram was made elsewhere
        answer(next(), R.id.rbtn_yes, R.id.rbtn_no2)
        answer(next(), R.id.rbtn_t1, R.id.rbtn_c1)
        answer(next(), R.id.rbtn_t3)
        answer(next(), R.id.rbtn_2, R.id.rbtn_no2)

        // one column per frequency: 125, 250, 500, 1k, 2k, 4k, 8k (the others on demand)
        val left = mapOf(2 to 30, 3 to 35, 4 to 40, 5 to 50)
        val right = mapOf(2 to 40, 3 to 45, 4 to 55, 5 to 60)
        for (ear in listOf(left, right)) {
            val page = next()
            val chart = page.findViewById<LineChart>(R.id.lineChart)
            text(chart)   // laid out as on a phone
            ear.forEach { (column, db) -> drag(chart, column, db) }
            click(page.findViewById(R.id.mbtn_next))
        }
        val ears = savedAudiogram()["hearingImgList"].asJsonArray.map { it.asJsonObject }
        val hz = listOf(125, 250, 500, 1000, 2000, 4000, 8000)
        for ((ear, entered, average) in listOf(Triple(ears[0], left, "38"), Triple(ears[1], right, "50"))) {
            val points = ear["hearingImgValueList"].asJsonArray.associate { it.asJsonObject["frequency"].asInt to it.asJsonObject["decibelLevel"].asInt }
            assertEquals(hz.indices.associate { hz[it] to (entered[it] ?: 0) }, points)
            assertEquals(average, ear["hearingRating"].asString)
        }
        reportShows(next(), "38", "50")
    }

    // the archive lists the reports; one opens with its audiogram drawn, the loss per ear and
    // the comparisons made, and its link can be shared
    @Test
    fun archiveOpensAReportWithItsAudiogram() {
        click(start(ListenerCheckActivity::class.java).findViewById(R.id.card_file))
        val list = next().findViewById<RecyclerView>(R.id.recyclerView)
        // the sample report, after those the other tests saved
        waitUntil("the reports") { (list.adapter?.itemCount ?: 0) > 0 }
        val sample = row(list, list.adapter!!.itemCount - 1)
        assertEquals("45", sample.findViewById<TextView>(R.id.tx_left_value).text.toString())
        click(sample)
        val report = next()
        waitUntil("the report") { report.findViewById<TextView>(R.id.tx_left_value).text.toString() == "45" }
        assertEquals("中度损伤", report.findViewById<TextView>(R.id.tx_ill_state_left).text.toString())
        assertEquals("55 dBHL", report.findViewById<TextView>(R.id.tx_ill_right_value).text.toString())
        // the chart: one column per frequency (750, 1500, 3000 and 6000 Hz only when measured),
        // each ear's levels at its frequencies' columns
        val chart = report.findViewById<LineChart>(R.id.lineChart).data
        val columns = listOf(125, 250, 500, 1000, 2000, 4000, 8000)
        fun line(i: Int) = chart.getDataSetByIndex(i).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).run { columns[x.toInt()] to y.toInt() } } }
        assertEquals(listOf(250 to 30, 500 to 35, 1000 to 40, 2000 to 45, 4000 to 60, 8000 to 70), line(0))
        assertEquals(listOf(250 to 40, 500 to 45, 1000 to 50, 2000 to 55, 4000 to 70, 8000 to 80), line(1))
        // the comparisons made after this report
        waitUntil("the comparisons") { report.findViewById<View>(R.id.con_compare_list).visibility == View.VISIBLE }

        click(report.findViewById<com.hjq.bar.TitleBar>(R.id.bar).rightView)
        click(report.window.decorView.findViewById(R.id.img_copy_link))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.endsWith("/hearingFile/index.html?id=1101"))
    }

    // a budget typed past the range of a whole number leaves the bound open, the questions stay
    @Test
    fun budgetPastAWholeNumbersRangeLeavesTheBoundOpen() {
        val needs = start(ProfessionalTestAfter2Activity::class.java, bundleOf("hearingArchivesId" to "1101", "AddQuestionnaireRequest" to AddQuestionnaireRequest()))
        check(needs, R.id.rbtn3_1)
        needs.findViewById<TextView>(R.id.ed_price_start).text = "99999999999"
        assertTrue(!needs.isFinishing)
    }

    // the brand picker open while the phone turns closes: its restored copy has lost the brands and the answer
    @Test
    fun brandPickerOpenAcrossARotationCloses() {
        start(ProfessionalTestAfter2Activity::class.java, bundleOf("hearingArchivesId" to "1101", "AddQuestionnaireRequest" to AddQuestionnaireRequest()))
        val needs = screens.last()
        val picker = { (needs.get() as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("multi_select_dialog") }
        check(needs.get(), R.id.rbtn1_1)
        click(needs.get().findViewById(R.id.linear1))
        waitUntil("the brand picker") { picker() != null }
        needs.recreate()
        idle()
        assertNull(picker())
    }

    // from a report to the needs questions, the recommended aids per ear and a comparison of two
    @Test
    fun recommendationLeadsFromTheReportToAComparison() {
        val report = start(ProfessionalRecord1Activity::class.java, bundleOf("audiogramId" to "1101", "from" to 1))
        val goAfter = report.findViewById<View>(R.id.mbtn_go_after)
        waitUntil("the report") { goAfter.visibility == View.VISIBLE && report.findViewById<TextView>(R.id.tx_left_value).text.toString() == "45" }
        click(goAfter)
        val needs = next()
        click(needs.findViewById(R.id.mbtn_next))
        assertEquals("请填写所有问卷", toastText())
        answer(needs, R.id.rbtn_t1, R.id.rbtn2_t1, R.id.rbtn3_1)
        answer(next(), R.id.rbtn1_2, R.id.rbtn3_2)
        waitUntil("the questionnaire") { posts("/api/hearing/questionnaire").isNotEmpty() }
        val questionnaire = JsonParser.parseString(posts("/api/hearing/questionnaire").single()).asJsonObject
        assertEquals(listOf(1101, 1, "7", "1"), listOf(questionnaire["audiogramId"].asInt, questionnaire["isWiredModel"].asInt, questionnaire["catalogId"].asString, questionnaire["chargingStyle"].asString))

        val recommended = next()
        val compare = recommended.findViewById<TextView>(R.id.tx_compare)
        // both ears are recommended the same two aids: a tab for both ears, then one per ear
        waitUntil("the recommendations") { recommended.findViewById<ViewPager2>(R.id.viewPage).adapter?.itemCount == 3 }
        val both = views<RecyclerView>(recommended.findViewById(R.id.viewPage)).first { it.id == R.id.recyclerView }
        waitUntil("the brand's aids") { both.adapter?.itemCount == 1 }
        // the brand's row is drawn again after each pick
        fun aid(i: Int) = row(both, 0).findViewById<ViewGroup>(R.id.linear).getChildAt(i).findViewById<View>(R.id.constraint_root)
        click(aid(0))
        assertTrue(!compare.isEnabled)
        click(aid(1))
        assertEquals("去对比(2/10)", compare.text.toString())
        click(compare)
        waitUntil("the comparison") { posts("/api/product/compare/record/save").isNotEmpty() }
        assertTrue(posts("/api/product/compare/record/save").single().contains("\"recommendDescId\":\"1402\""))
        assertEquals("902", started().getStringExtra("spuCompareId"))
    }

    // a tone asked to sound twice ends after its second time, and ends again when played once more
    @Test
    fun repeatedToneEndsAfterItsRepeats() {
        var ended = 0
        val player = UrlAudioPlayer()
        player.setListener(object : AudioListener {
            override fun onPrepared() = player.play()
            override fun onCompletion() { ended++ }
            override fun onError(error: String) {}
            override fun onBufferingUpdate(percent: Int) {}
        })
        val url = "http://127.0.0.1/left_ear/1000Hz/40dB_1000Hz.wav"
        player.prepare(url, repeatCount = 2)
        waitFor(Duration.ofSeconds(3))
        assertEquals(1, ended)
        player.prepare(url, repeatCount = 2)
        waitFor(Duration.ofSeconds(3))
        assertEquals(2, ended)
    }

    // a masked tone whose noise loads later is ready once, when the noise has loaded too
    @Test
    fun maskedToneIsReadyOnceItsNoiseHasLoaded() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, if (ReflectionHelpers.getField<String>(it, "dataSource").contains("/mask_")) 300 else 0) }
        val noiseLoaded = mutableListOf<Boolean>()
        val player = UrlAudioPlayer()
        player.setListener(object : AudioListener {
            override fun onPrepared() { noiseLoaded.add(player.isMaskPrepared) }
            override fun onCompletion() {}
            override fun onError(error: String) {}
            override fun onBufferingUpdate(percent: Int) {}
        })
        player.prepare("http://127.0.0.1/left_ear/1000Hz/40dB_1000Hz.wav", "http://127.0.0.1/mask_1000Hz/50dB.wav", testType = UrlAudioPlayer.TestType.MASKING)
        waitFor(Duration.ofSeconds(1))
        assertEquals(listOf(true), noiseLoaded)
    }

    // ---- the person ----

    /** Answers the tones of one test page: taps the page when a tone plays at or above the ear's threshold, else lets it end. */
    private fun listen(page: Activity, left: Map<Int, Int>, right: Map<Int, Int>) {
        val tone = Regex("/(\\d+)Hz/(\\d+)dB_\\d+Hz\\.wav$")
        var steps = 0
        while (!page.isFinishing) {
            assertTrue("the test never ends", steps++ < 3000)
            val (player, playing) = tone() ?: (null to null)
            if (player == null || playing == null) {
                // the countdown runs, the tone list comes over the network
                Thread.sleep(10)
                waitFor(Duration.ofMillis(100))
                continue
            }
            // a device's reset() ends a looping set before; Robolectric's keeps it
            player.isLooping = false
            val (hz, db) = tone.find(url(playing))!!.destructured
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

    /** The player of the tone that plays, not of the masking noise played to the other ear. */
    private fun tone() = players.lastOrNull { it.second.state == ShadowMediaPlayer.State.STARTED && !url(it.second).contains("/mask_") }

    private fun url(player: ShadowMediaPlayer) = ReflectionHelpers.getField<String>(player.dataSource, "dataSource")

    /** Drags a column's point of the audiogram to a level, as a finger would. */
    private fun drag(chart: LineChart, column: Int, db: Int) {
        val p = chart.getPixelForValues(column.toFloat(), db.toFloat(), YAxis.AxisDependency.LEFT)
        val move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, p.x.toFloat(), p.y.toFloat(), 0)
        chart.dispatchTouchEvent(move)
        move.recycle()
    }

    /** The countdown page before each ear: its animation runs out. */
    private fun countDown(): Activity {
        next()
        return nextInTime()
    }

    /** Lets the clock run until the app starts a screen (at the end of a countdown, a delay after a reply). */
    private fun nextInTime(): Activity {
        waitUntil("a new screen in time") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).peekNextStartedActivity() != null
        }
        return next()
    }

    private fun waitFor(d: Duration) {
        for (t in 0 until d.toMillis() step 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun check(a: Activity, vararg ids: Int) = ids.forEach {
        a.findViewById<CompoundButton>(it).performClick()
        idle()
    }

    /** Checks the answers of a questionnaire page and goes on. */
    private fun answer(a: Activity, vararg ids: Int) {
        check(a, *ids)
        click(a.findViewById(R.id.mbtn_next))
    }
}
