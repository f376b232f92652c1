package com.syvonor.hearing.ui

import android.app.Activity
import android.os.Looper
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uni.UNIBC9BF5E.R

/** J1: first launch — privacy consent, splash animation, the five guide pages. */
@RunWith(RobolectricTestRunner::class)
class FirstLaunchTest {

    private fun run(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Before
    fun clickClock() {
        GlobalSingleClickListener.lastClickTime = 0 // one debounce clock for all clicks, kept across tests
    }

    /** A click as a person makes it: not within the app's 500 ms debounce of the last one. */
    private fun click(a: Activity, id: Int) {
        run(1)
        a.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun agreeStoresConsentThenSplashGuideAndLogin() {
        val splash = Robolectric.buildActivity(LottieSplashActivity::class.java).setup().get()
        assertNotNull("privacy dialog shows", splash.findViewById(R.id.txAgree))

        click(splash, R.id.txAgree)
        assertTrue(MMKV.defaultMMKV().getBoolean("okoPrivacy", false))
        assertNull("dialog closed", splash.findViewById(R.id.txAgree))

        run(5) // the splash animation plays to its end
        val toGuide = shadowOf(splash).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, toGuide.component!!.className)
        assertTrue(splash.isFinishing)

        val guide = Robolectric.buildActivity(GuideActivity::class.java, toGuide).setup().get()
        assertFalse(MMKV.defaultMMKV().getBoolean("is_first_open", true))
        val pager = guide.findViewById<ViewPager2>(R.id.viewPager2)
        assertEquals(5, pager.adapter!!.itemCount)
        pager.setCurrentItem(4, false)
        run(4) // the last page counts down 3 s, then opens the login
        assertEquals(LoginActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeTwiceClosesWithoutConsent() {
        val splash = Robolectric.buildActivity(LottieSplashActivity::class.java).setup().get()
        click(splash, R.id.txDisAgree)
        assertFalse(splash.isFinishing)
        assertNotNull("second, tip dialog shows", splash.findViewById(R.id.txDisAgree))
        click(splash, R.id.txDisAgree)
        assertTrue(splash.isFinishing)
        assertFalse(MMKV.defaultMMKV().getBoolean("okoPrivacy", false))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
