package com.syvonor.hearing.ui.hearhelper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.syvonor.hearing.ScreenJobTest
import com.syvonor.hearing.response.CommitAnswerRecordResponse
import com.syvonor.hearing.response.Content
import com.syvonor.hearing.response.GetUnitByUnitIdResponse
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.MainActivity
import com.syvonor.hearing.adapter.HearPracticeTierAdapter
import com.syvonor.hearing.ui.hearhelper.practice.HearPracticeCheckInActivity
import com.syvonor.hearing.ui.hearhelper.practice.HearPracticeFragment
import com.syvonor.hearing.ui.hearhelper.practice.HearPracticeLoadingActivity
import com.syvonor.hearing.ui.hearhelper.practice.HearPracticeUnitEndActivity
import com.syvonor.hearing.ui.hearhelper.practice.HearPracticeTaskCenterActivity
import com.syvonor.hearing.ui.hearhelper.practice.parts.Part8View
import com.syvonor.hearing.ui.hearhelper.practice.parts.PartParentInterface
import com.syvonor.hearing.ui.hearhelper.practice.revenue.RevenueCenterActivity
import com.syvonor.hearing.ui.message.websocket.WebSocketService
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.audio.AudioGlobalManager
import com.syvonor.hearing.util.text.LinearGradientSpan
import com.syvonor.hearing.util.text.withGradient
import com.syvonor.hearing.view.dialog.DialogVoiceToText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import uni.UNIBC9BF5E.R
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * The hearing-assistant jobs through the app's own screens, against the backend
 * stand-in and its sample data (stubs/backend/sample-data.json), signed in as user 10001.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HearHelperJobsTest : ScreenJobTest() {

    @Before
    fun profile() {
        UserInfoManager.saveUserInfo(UserInfoResponse().apply {
            result = UserInfoResponse.ResultBean().apply { uid = "10001"; username = "听友小林" }
        })
    }

    // a unit as the tier map opens it: a wrong answer comes back as a retry; at the end the energy
    // spent is used and the answers are committed
    @Test
    fun practiceUnitFromTheTierMapIsAnsweredAndCommitted() {
        // what the tier map's start dialog does for the sample plate's next unit
        HearPracticeLoadingActivity.isReview = false
        start(HearPracticeLoadingActivity::class.java, bundleOf("unitId" to "1331"))
        val unit = next()
        val button = unit.findViewById<TextView>(R.id.btn)
        fun answer(option: Int) {
            waitUntil("the options") { unit.findViewById<ViewGroup>(R.id.llDetail)?.childCount == 2 }
            click(unit.findViewById<ViewGroup>(R.id.llDetail).getChildAt(option))
            click(button)
        }
        answer(0)
        assertEquals("继续", button.text.toString())
        click(button)
        answer(0)
        assertEquals("正确答案: 电话", unit.findViewById<TextView>(R.id.txErrorDescription).text.toString())
        click(button)
        click(button) // past the retry's intro
        answer(1)
        click(button)
        waitUntil("the committed answers") { posts("/app/listening/answer/record/commit").isNotEmpty() }
        // two pass questions spent; the retry is free
        assertTrue(Backend.writes().single { it.contains("/energy/use") }.contains("userId=10001&amount=2"))
        val records = posts("/app/listening/answer/record/commit").single()
        assertEquals(2, Regex("\"isCorrect\"").findAll(records).count())
        assertTrue(records, records.contains("\"isCorrect\":false"))
        assertEquals(HearPracticeUnitEndActivity::class.java.name, next().javaClass.name)
    }

    // a unit's sound whose earlier preload failed counts as loaded once the loading screen's wait fetches it
    @Test
    fun soundWhosePreloadFailedBeforeIsLoadedByTheWait() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val file = java.io.File(app.cacheDir, "unit-sound.wav")
        val url = android.net.Uri.fromFile(file).toString()
        val audio = AudioGlobalManager.getInstance(app)
        audio.preload(listOf(url))
        runBlocking { withTimeout(15_000) { audio.preloadEvents.first { it.url == url && it.isFailed } } }
        file.writeBytes(ByteArray(2048))
        assertTrue(runBlocking { audio.waitForAllPreload(listOf(url)) })
    }

    // live captions of what the speech service hears, saved as a record when closed
    @Test
    fun liveCaptionsAreSavedAsARecord() {
        System.setProperty("iflytek.heard.text", "周六上午十点去店里试戴")
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val main = startMain()
        val tab = practiceTab(main)
        click(tab.findViewById(R.id.txVoiceChangeText))
        val talk = dialog(main, R.id.qBtn)!!
        fun press() {
            // the button ignores a press within 300 ms (of the wall clock) of the one before
            Thread.sleep(350)
            idleFor(1)
            val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0)
            talk.dispatchTouchEvent(down)
            shadowOf(Looper.getMainLooper()).idle()
        }
        press()
        val lines = dialog(main, R.id.recyclerView) as RecyclerView
        waitUntil("the caption") { lines.adapter?.itemCount == 1 && row(lines, 0).let { findText(it)?.contains("试戴") == true } }
        press()
        idleFor(1)
        // Robolectric's microphone records nothing: the test gives the recording its sound
        generateSequence(talk.parent) { it.parent }.filterIsInstance<DialogVoiceToText>().first()
            .filePaths.forEach { java.io.File(it).apply { parentFile?.mkdirs() }.writeBytes(ByteArray(1024)) }
        click(dialog(main, R.id.imgClose)!!)
        waitUntil("the saved record") { posts("/api/hearing/record").isNotEmpty() }
        assertTrue(posts("/api/hearing/record").single().contains("周六上午十点去店里试戴"))
        System.clearProperty("iflytek.heard.text")
        // 记录 opens on the last day with records: the saved one's
        val title = com.google.gson.JsonParser.parseString(posts("/api/hearing/record").single()).asJsonObject["recordTitle"].asString
        val list = start(HearRecordActivity::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the saved record") { list.adapter?.itemCount == 1 && row(list, 0).findViewById<TextView>(R.id.txTitle).text.toString() == title }
    }

    // a pinyin question shown again lists its syllables once
    @Test
    fun pinyinQuestionShownAgainListsItsSyllablesOnce() {
        val host = start(com.syvonor.hearing.base.BaseActivity::class.java)
        val question = GetUnitByUnitIdResponse(contents = listOf(Content(text = "你好人")), correctOption = "ni3 hao3 ren2")
        val part = part8(host, question)
        repeat(2) {
            part.showData(0)
            idle()
        }
        // ni3 hao3 | ren2
        assertEquals(2, part.binding.linearLayoutPinYin.childCount)
    }

    // a filled pinyin slot tapped again is emptied, and the check button is off again until it is refilled
    @Test
    fun pinyinSlotTakenBackTurnsTheCheckOff() {
        val host = start(com.syvonor.hearing.base.BaseActivity::class.java)
        val question = GetUnitByUnitIdResponse(contents = listOf(Content(text = "你好")), correctOption = "ni3 hao3")
        val states = mutableListOf<Int>()
        val part = part8(host, question) { states.add(it) }
        part.showData(0)
        idle()
        repeat(2) { click(part.binding.imgPinyin3) }
        idleFor(1)
        assertEquals(3, states.last())
        click(part.rightAnswerList[1].imgView)
        assertEquals(0, states.last())
    }

    /** A pinyin part for the question, set as the screen; the check button's states go to onButton. */
    private fun part8(host: android.app.Activity, question: GetUnitByUnitIdResponse, onButton: (Int) -> Unit = {}) =
        Part8View(host).also { part ->
            part.attachInterface(object : PartParentInterface {
                override fun showOkAnswer() {}
                override fun addCoinToRedPack() {}
                override fun addCurrentPartToLast() {}
                override fun changeBtnState(state: Int) = onButton(state)
                override fun getNewCommitAnswerRecordResponse() = CommitAnswerRecordResponse()
                override fun getCurrentPartData() = question
                override fun preAudioUrls() {}
                override fun showNextPartView() {}
                override fun showNextPartDetail() {}
            }, false)
            host.setContentView(part)
        }

    // the energy prompt's gradient runs over its own words: its start colour is reached where they end
    @Test
    fun gradientRunsOverItsOwnText() {
        val text = android.text.SpannableString("恢复能量").withGradient(Color.RED, Color.BLUE)
        val paint = TextPaint().apply { textSize = 40f }
        val width = paint.measureText(text.toString()).toInt()
        text.getSpans(0, text.length, LinearGradientSpan::class.java).single().updateDrawState(paint)
        val bitmap = Bitmap.createBitmap(width + 2, 42, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPaint(paint)
        assertEquals(Color.RED, bitmap.getPixel(width + 1, 41))
    }

    // the hearing-assistant jobs start on the hearing-assistant tab: its tier map opens a unit, its buttons their screens
    @Test
    fun practiceTabOpensTheUnitAndTheJobScreens() {
        val main = startMain()
        val tab = practiceTab(main)
        val tiers = tab.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the tier map") { (tiers.adapter as HearPracticeTierAdapter).data.size == 1 }
        click(row(tiers, 0).findViewById(R.id.imgBottom2))
        click(dialog(main, R.id.btn)!!)
        val unit = started()
        assertEquals(HearPracticeLoadingActivity::class.java.name, unit.component!!.className)
        assertEquals("1331", unit.getStringExtra("unitId"))

        waitUntil("the soul card") { tab.findViewById<TextView>(R.id.txTip1).text.isNotEmpty() }
        for ((button, screen) in listOf(R.id.txGoldValue to HearPracticeTaskCenterActivity::class.java,
                R.id.startView to HearPracticeCheckInActivity::class.java, R.id.btn_time to HearRecordActivity::class.java,
                R.id.linear_soul to com.syvonor.hearing.ui.hearhelper.heart.HeartActivity::class.java)) {
            click(tab.findViewById(button))
            assertEquals(screen.name, started().component!!.className)
        }
    }

    // a finished task's coins are collected; a watch-video task whose ad never comes pays nothing
    @Test
    fun taskCoinsAreCollectedButAnAdRewardNeedsTheAd() {
        val a = start(HearPracticeTaskCenterActivity::class.java)
        val tasks = a.findViewById<RecyclerView>(R.id.rv_task_list)
        waitUntil("the tasks") { tasks.adapter?.itemCount == 2 }
        assertEquals("120", a.findViewById<TextView>(R.id.txGoldValue).text.toString())

        click(row(tasks, 0).findViewById(R.id.item_button))
        waitUntil("the collection") { posts("/app/listening/task/collectCoins").isNotEmpty() }
        assertTrue(posts("/app/listening/task/collectCoins").single().contains("\"taskId\":2"))
        waitUntil("the reward dialog") { dialog(a, R.id.txGoldWatch) != null }
        click(dialog(a, R.id.txClose)!!)
        waitUntil("the new balance") { a.findViewById<TextView>(R.id.txGoldValue).text.toString() == "130" }
        assertEquals("已领取", row(tasks, 0).findViewById<TextView>(R.id.item_button_text).text.toString())

        val before = Backend.writes().size
        click(row(tasks, 1).findViewById(R.id.item_button))
        idleFor(2)
        assertEquals(null, dialog(a, R.id.txGoldWatch))
        assertEquals(before, Backend.writes().size)
    }

    // withdraw a tier of the cash balance to the bound Alipay account
    @Test
    fun cashIsWithdrawnToTheBoundAlipayAccount() {
        val a = start(RevenueCenterActivity::class.java)
        val tiers = a.findViewById<RecyclerView>(R.id.rv_recharge_price)
        waitUntil("the tiers") { tiers.adapter?.itemCount == 2 }
        // 5 is more than the 2.50 on hand
        click(row(tiers, 1))
        click(a.findViewById(R.id.btn_no_recharge))
        assertEquals("余额低于提现档位", toastText())

        click(row(tiers, 0))
        val withdraw = a.findViewById<View>(R.id.btn_recharge)
        click(withdraw)
        assertEquals("请选择提现方式", toastText())
        click(a.findViewById(R.id.btn_alipay))
        click(withdraw)
        waitUntil("the withdrawal") { posts("/app/listening/pay/withdraw").isNotEmpty() }
        assertTrue(Backend.writes().last { it.contains("/pay/withdraw") }.contains("amount=2"))
        waitUntil("the receipt") { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm))
        waitUntil("the balance left") { (a.findViewById<ViewGroup>(R.id.rl_cash_record).getChildAt(1) as TextView).text.toString() == "0.50" }
    }

    // a finished unit checks today in; the month's check-ins count it; the calendar goes back, not past this month
    @Test
    fun checkInCalendarShowsTheStreakAndStopsAtThisMonth() {
        start(HearPracticeUnitEndActivity::class.java)
        waitUntil("today's check-in") { posts("/app/listening/checkin/do").isNotEmpty() }
        val a = start(HearPracticeCheckInActivity::class.java)
        waitUntil("the stats") { a.findViewById<TextView>(R.id.txDay).text.toString() == "13" }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.imgFireBg).visibility)
        assertEquals("5", a.findViewById<TextView>(R.id.txStrokeTx).text.toString())
        click(a.findViewById(R.id.imgEnd))
        assertEquals("不能超过最新月份", toastText())

        val month = a.findViewById<TextView>(R.id.txMonth).text.toString()
        click(a.findViewById(R.id.imgStart))
        waitUntil("last month's stats") { posts("/app/listening/checkin/stats").size == 2 }
        assertTrue(a.findViewById<TextView>(R.id.txMonth).text.toString() < month)
    }

    // the records of the last day; one is deleted after confirming
    @Test
    fun recordOfADayIsDeletedAfterConfirming() {
        val a = start(HearRecordActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the day's records") { list.adapter?.itemCount == 1 }
        val id = (list.adapter as com.syvonor.hearing.adapter.HearRecordAdapter).getItem(0).translationRecordId

        click(row(list, 0).findViewById(R.id.btn_delete))
        click(dialog(a, R.id.btnPositive)!!)
        waitUntil("the removal") { list.adapter?.itemCount == 0 }
        assertTrue(Backend.writes().any { it.startsWith("DELETE /api/hearing/record/$id") })
    }

    // back on a day whose record was deleted, the list is empty, not the day before's;
    // JUnit's name order runs it last, after the tests that need the sample's two days
    @Test
    fun dayLeftWithoutRecordsListsNoRecord() {
        val a = start(HearRecordActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the day's records") { list.adapter?.itemCount == 1 }
        click(row(list, 0).findViewById(R.id.btn_delete))
        click(dialog(a, R.id.btnPositive)!!)
        waitUntil("the removal") { list.adapter?.itemCount == 0 }
        click(a.findViewById(R.id.imgLeft))
        waitUntil("the day before's record") { list.adapter?.itemCount == 1 }
        click(a.findViewById(R.id.imgRight))
        waitUntil("the emptied day") { list.adapter?.itemCount == 0 }
    }

    // the left arrow steps to the day before, labelled as the first day is
    @Test
    fun recordArrowsLabelTheDayInTheSameFormat() {
        val a = start(HearRecordActivity::class.java)
        val time = a.findViewById<TextView>(R.id.txTime)
        waitUntil("the last day") { time.text.toString() == "2026年12月16日" }
        click(a.findViewById(R.id.imgLeft))
        assertEquals("2026年12月15日", time.text.toString())
    }

    // a record's spoken line offers the edit button, which opens it for editing
    @Test
    fun recordDetailLetsTheSpokenLineBeEdited() {
        val a = start(HearRecordDetailActivity::class.java, bundleOf("translationRecordId:String" to "1901"))
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the record's lines") { (list.adapter?.itemCount ?: 0) >= 2 }
        val edit = row(list, 0).findViewById<View>(R.id.imgEdit)
        assertEquals(View.VISIBLE, edit.visibility)
        click(edit)
        assertTrue(row(list, 0).findViewById<View>(R.id.txContent).isEnabled)
    }

    // the co-creation tab leads to writing one; a text under five characters is refused
    @Test
    fun coCreationIsPublishedFromTheSoulWords() {
        val a = start(com.syvonor.hearing.ui.hearhelper.heart.HeartActivity::class.java)
        a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        idleFor(1)
        click(a.findViewById(R.id.iv_add))
        val create = next()
        val content = create.findViewById<TextView>(R.id.et_content)
        content.text = "安静"
        click(create.findViewById(R.id.btn_publish))
        assertEquals("内容至少需要5个字", toastText())

        content.text = "安静不是没有声音，而是听懂了自己。"
        create.findViewById<TextView>(R.id.et_author).text = "听友小林"
        click(create.findViewById(R.id.btn_publish))
        waitUntil("the co-creation") { posts("/app/quote/creationHeartMessage").isNotEmpty() }
        assertTrue(posts("/app/quote/creationHeartMessage").single().contains("听懂了自己"))
    }

    // a curated soul word takes a comment: it shows at once, and again when its comments reopen
    @Test
    fun soulWordTakesAComment() {
        val a = start(com.syvonor.hearing.ui.hearhelper.heart.HeartActivity::class.java)
        fun remark() = allOf(a.window.decorView).firstOrNull { it.id == R.id.btn_remark }
        waitUntil("the soul word") { text(a.window.decorView).contains("都是世界在和你说话") && remark() != null }
        fun comments() = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        click(remark()!!)
        val dialog = comments()
        waitUntil("the comments") { text(dialog.findViewById(R.id.expanded_list)).contains("想起第一次戴上助听器") }
        dialog.findViewById<TextView>(R.id.et_content).text = "这句话说到心里了"
        click(dialog.findViewById(R.id.btn_send))
        waitUntil("the comment") { text(dialog.findViewById(R.id.expanded_list)).contains("这句话说到心里了") }

        click(dialog.findViewById(R.id.btn_close))
        click(remark()!!)
        waitUntil("the comments reloaded") { comments() !== dialog && text(comments().findViewById(R.id.expanded_list)).contains("这句话说到心里了") }
    }

    // helpers

    /** The main screen, with the chat socket's binder that Robolectric does not bind by itself. */
    private fun startMain(): MainActivity {
        val socket = Intent(ApplicationProvider.getApplicationContext(), WebSocketService::class.java)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).setComponentNameAndServiceForBindService(
            socket.component, Robolectric.buildService(WebSocketService::class.java, socket).create().get().onBind(socket))
        return start(MainActivity::class.java)
    }

    /** The hearing-assistant tab, which the main screen opens on. */
    private fun practiceTab(main: MainActivity): View {
        var tab: View? = null
        waitUntil("the practice tab") {
            tab = main.supportFragmentManager.fragments.filterIsInstance<HearPracticeFragment>().firstOrNull()?.view
            tab != null
        }
        return tab!!
    }

    /** A view of the app's dialogs, which it lays over the screen's content. */
    private fun dialog(a: Activity, id: Int): View? = a.findViewById<ViewGroup>(android.R.id.content).let { d ->
        (d.childCount - 1 downTo 1).firstNotNullOfOrNull { d.getChildAt(it).findViewById<View>(id) }
    }

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun findText(v: View): String? = when (v) {
        is TextView -> v.text.toString().ifEmpty { null }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it)) }
        else -> null
    }
}
