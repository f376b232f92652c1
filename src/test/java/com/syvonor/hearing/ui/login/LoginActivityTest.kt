package com.syvonor.hearing.ui.login

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import android.view.View
import android.widget.TextView
import backend.Backend
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
import com.syvonor.hearing.util.UserInfoManager
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import uni.UNIBC9BF5E.R

/** J2: sign-in with an SMS code against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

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
            System.clearProperty("app.base.url")
        }
    }

    @Before
    fun clickClock() {
        GlobalSingleClickListener.lastClickTime = 0
        // utilcode keeps the application of the test before; its activity list must follow this one
        Utils.init(ApplicationProvider.getApplicationContext())
    }

    /** Runs the main thread until done (the requests run on other threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The text of the last toast (the app's toasts have their own layout). */
    private fun toast(): CharSequence? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text

    @Test
    fun smsCodeSignInReachesTheNextScreen_wrongCodeShowsTheError() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        fun click(id: Int) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            login.findViewById<View>(id).performClick()
        }
        fun type(id: Int, text: String) = login.findViewById<TextView>(id).setText(text)

        type(R.id.et_phone, "13800000001")
        click(R.id.tv_get_code)
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertTrue(Backend.writes().any { it.contains("/app/user/sendLoginSmsCode") })

        click(R.id.ib_select)
        type(R.id.et_code, "000000")
        click(R.id.tv_login)
        waitFor { toast() == "验证码错误" }
        assertEquals("验证码错误", toast())
        assertTrue(MMKV.defaultMMKV().getString("TOKEN", "").isNullOrEmpty())
        assertNull(shadowOf(login).nextStartedActivity)

        type(R.id.et_code, "123456")
        click(R.id.tv_login)
        waitFor { login.isFinishing }
        assertEquals("sample-token-10001", MMKV.defaultMMKV().getString("TOKEN", ""))
        assertEquals("10001", UserInfoManager.getUserId())
        assertEquals("com.syvonor.hearing.MainActivity", shadowOf(login).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy() // the app's helpers keep a list of live activities
    }
}
