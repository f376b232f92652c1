/*
 * Drives MainActivity in Robolectric from a signed-in state to its end: loading the profile, the
 * update dialog, the event popup, the five tabs, the floating red pack and the chat socket. Before
 * the activity is built, the test stores user 10001, sets the installed version code and binds
 * WebSocketService by hand. Each step waits with waitWithClock, which advances the main looper
 * until a condition holds or ten wall-clock seconds pass. The steps share one activity, so their
 * order matters: started-activity intents are drained or consumed before the next check reads
 * them.
 */
package com.syvonor.hearing

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.heargroup.HearGroupFragment
import com.syvonor.hearing.ui.hearhelper.practice.HearPracticeFragment
import com.syvonor.hearing.ui.hearhelper.practice.HearPracticeTaskCenterActivity
import com.syvonor.hearing.ui.home.fragment.HomeFragment
import com.syvonor.hearing.ui.message.MessageFragment
import com.syvonor.hearing.ui.message.websocket.WebSocketService
import com.syvonor.hearing.ui.message.websocket.event.SendWebSocketMessageEvent
import com.syvonor.hearing.ui.my.MyFragment
import com.syvonor.hearing.ui.web.WebActivityActivity
import com.syvonor.hearing.util.UserInfoManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import uni.UNIBC9BF5E.R
import java.time.Duration

/** The app shell after sign-in, against the backend stand-in and its sample data. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ScreenJobTest() {

    /** Waits with the clock running, for the shell's delayed offers. */
    private fun waitWithClock(what: String, done: () -> Boolean) {
        // The deadline is measured in real time, not looper time, because the work being waited on
        // also runs on background threads.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            // Each round advances queued main-thread work by 100 ms of looper time, then sleeps 20
            // ms of real time so other threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun shellLoadsTheProfileOffersTheUpdateShowsTheEventAndSwitchesTheFiveTabs() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // signed in as LoginActivity leaves it; the installed build is one older than the server's
        UserInfoManager.saveUserInfo(UserInfoResponse().apply { result = UserInfoResponse.ResultBean().apply { uid = "10001" } })
        // Sets the version code that the package manager reports for the app under test.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 20111
        // Robolectric binds no service by itself: the system would create the chat socket service
        val socket = Intent(app, WebSocketService::class.java)
        // Registers the binder from a created WebSocketService, so the activity's bindService call
        // for that component receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(socket.component,
            Robolectric.buildService(WebSocketService::class.java, socket).create().get().onBind(socket))

        // setup() drives the activity through create, start and resume until it is visible.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.view_page)
        waitWithClock("tabs") { pager.adapter != null }
        // The pager opens on index 2, the third entry in the tab list checked below.
        assertEquals(2, pager.currentItem)
        assertEquals("听友小林", UserInfoManager.getUserInfo()!!.result.username)
        assertEquals("领30听币", main.findViewById<TextView>(R.id.textView).text.toString())

        waitWithClock("update offer") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("发现新版本 2.1.12", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        // Dismissing the dialog clears it before the event popup is clicked.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // the event popup opens the event's page with the user's token
        click(main.findViewById(R.id.conDetail))
        // nextStartedActivity removes the intent from the queue, so later reads see only newer
        // starts.
        val event = shadowOf(main).nextStartedActivity
        assertEquals(WebActivityActivity::class.java.name, event.component!!.className)
        // The expected URL joins the backend base URL with a query that carries the sample token
        // and uid 10001.
        assertEquals(Backend.url() + "activity/index.html?key1=sample-token-10001&key2=2201&key3=10001", event.getStringExtra("extra_url"))
        assertEquals(null, main.findViewById<View>(R.id.conDetail))

        val tabs = listOf(HomeFragment::class, MessageFragment::class, HearPracticeFragment::class, HearGroupFragment::class, MyFragment::class)
        listOf("首页", "消息", "听力助手", "听友圈", "我的").forEachIndexed { i, title ->
            var tab: View = tabTitle(main.binding.indicator, title)!!
            // Climbs from the title text to its enclosing CommonPagerTitleView, so the click lands
            // on the tab container and not on the inner text.
            while (tab !is CommonPagerTitleView) tab = tab.parent as View
            click(tab)
            assertEquals(i, pager.currentItem)
            // single throws when zero or several fragments of that class are attached, so this
            // also checks that each tab has exactly one instance.
            assertTrue(tabs[i].simpleName, main.supportFragmentManager.fragments.single { tabs[i].isInstance(it) }.isResumed)
        }

        // a touch the system cancels before any drag is no tap
        val redPack = main.findViewById<View>(R.id.floatingRedPack)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        redPack.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        redPack.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10f, 10f, 0))
        // generateSequence drains every queued start until null, both checking that the cancelled
        // touch opened nothing and clearing the queue for the click below.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == HearPracticeTaskCenterActivity::class.java.name })
        click(redPack)
        assertEquals(HearPracticeTaskCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // the chat socket is open with the user's token: a frame sent through it reaches the server
        Thread.sleep(500)
        // A sticky post keeps the event for subscribers that register after it is sent.
        EventBus.getDefault().postSticky(SendWebSocketMessageEvent("""{"type":"person-message","data":{"receiverId":"10002","senderId":"10001","content":"你好"}}"""))
        // Waits for a recorded backend write that begins with the WS prefix and uid 10001.
        waitWithClock("chat frame") { Backend.writes().any { it.startsWith("WS 10001 ") } }
    }

    /**
     * Depth-first search that returns the first TextView with id title whose text equals title, or
     * null when none matches.
     */
    private fun tabTitle(v: View, title: String): View? {
        if (v is TextView && v.id == R.id.title && v.text.toString() == title) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) tabTitle(v.getChildAt(i), title)?.let { return it }
        return null
    }
}
