package com.syvonor.hearing.ui

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
import com.syvonor.hearing.ui.guide.GuideActivity
import com.syvonor.hearing.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import uni.UNIBC9BF5E.R

/** First launch — privacy consent, splash animation, the five guide pages. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {

    @Before
    fun clickClock() {
        GlobalSingleClickListener.lastClickTime = 0 // one debounce clock for all clicks, kept across tests
        // utilcode keeps the application of the test before; its activity list must follow this one
        Utils.init(ApplicationProvider.getApplicationContext())
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** Started activities are destroyed after each test: the app's helpers keep a list of live ones. */
    @After
    fun destroy() = started.forEach { it.pause().stop().destroy() }

    private fun <T : Activity> start(c: ActivityController<T>): T = c.setup().also { started.add(c) }.get()

    private fun run(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the clock run until done (the animation file is parsed on a worker thread first). */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            run(1)
            Thread.sleep(20)
        }
    }

    /** A click as a person makes it: not within the app's 500 ms debounce of the last one. */
    private fun click(a: Activity, id: Int) {
        run(1)
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agreeStoresConsentThenSplashGuideAndLogin() {
        val splash = start(Robolectric.buildActivity(LottieSplashActivity::class.java))
        // Robolectric's window manager never reports the window shown; the animation waits for that
        ReflectionHelpers.callInstanceMethod<Any>(
            splash.window.decorView.parent, "handleAppVisibility",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true)
        )
        assertNotNull("privacy dialog shows", splash.findViewById(R.id.txAgree))

        click(splash, R.id.txAgree)
        assertTrue(MMKV.defaultMMKV().getBoolean("okoPrivacy", false))
        assertNull("dialog closed", splash.findViewById(R.id.txAgree))

        runUntil { splash.isFinishing } // the splash animation plays to its end
        val toGuide = shadowOf(splash).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)

        val guide = start(Robolectric.buildActivity(GuideActivity::class.java, toGuide))
        assertFalse(MMKV.defaultMMKV().getBoolean("is_first_open", true))
        val pager = guide.findViewById<ViewPager2>(R.id.viewPager2)
        assertEquals(5, pager.adapter!!.itemCount)
        pager.setCurrentItem(4, false)
        run(4) // the last page counts down 3 s, then opens the login
        assertEquals(LoginActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeTwiceClosesWithoutConsent() {
        val splash = start(Robolectric.buildActivity(LottieSplashActivity::class.java))
        click(splash, R.id.txDisAgree)
        assertFalse(splash.isFinishing)
        assertNotNull("second, tip dialog shows", splash.findViewById(R.id.txDisAgree))
        click(splash, R.id.txDisAgree)
        assertTrue(splash.isFinishing)
        assertFalse(MMKV.defaultMMKV().getBoolean("okoPrivacy", false))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
