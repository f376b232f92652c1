/*
 * Drives LoginActivity under Robolectric against the in-process Backend, whose base URL is put in
 * the app.base.url system property once for the class and cleared after all tests. Each test
 * begins signed out, with the click debounce reset. It then types into the screen's fields and
 * clicks through a helper that first advances the main looper. After each request it polls with
 * waitFor until a toast, a finishing activity or a recorded backend write shows the request has
 * finished. Assertions read the token and user id from MMKV and UserInfoManager, and the next
 * started activity from the Robolectric shadow.
 */
package com.syvonor.hearing.ui.login

import android.app.Activity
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import uni.UNIBC9BF5E.R

/** Sign-in with an SMS code against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The property is stored without a trailing slash, so whatever string Backend.start()
            // returns, the base URL never ends in '/'.
            System.setProperty("app.base.url", Backend.start().removeSuffix("/"))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            Backend.stop()
            // Clearing the property after stopping keeps later test classes from picking up this
            // class's base URL.
            System.clearProperty("app.base.url")
        }
    }

    @Before
    fun clickClock() {
        // Zeroing the shared last-click time lets the first click of each test pass the
        // GlobalSingleClickListener debounce, whatever an earlier test clicked last.
        GlobalSingleClickListener.lastClickTime = 0
        // utilcode keeps the application of the test before; its activity list must follow this one
        Utils.init(ApplicationProvider.getApplicationContext())
        MMKV.defaultMMKV().putString("TOKEN", "") // signed out, whichever test ran before
    }

    /** Runs the main thread until done (the requests run on other threads). */
    private fun waitFor(done: () -> Boolean) {
        // Polls for at most 10 seconds of wall time; on timeout it just returns and the next
        // assertion reports the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round runs 100 ms of virtual main-looper time so posted callbacks execute, then
            // sleeps 20 ms of real time so background request threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The text of the last toast (the app's toasts have their own layout). */
    private fun toast(): CharSequence? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text

    private fun click(screen: Activity, id: Int) {
        // A full second of virtual time runs before every click, so work posted by the previous
        // step has run and virtual time has moved past the previous click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.findViewById<View>(id).performClick()
    }

    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<TextView>(id).setText(text)

    @Test
    fun smsCodeSignInReachesTheNextScreen_wrongCodeShowsTheError() {
        // setup() takes the activity through create, start, resume and visible.
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        fun click(id: Int) = click(login, id)
        fun type(id: Int, text: String) = type(login, id, text)

        type(R.id.et_phone, "13800000001")
        // Any toast marks the end of the code request; the Backend's recorded writes must then
        // include the send-code endpoint.
        click(R.id.tv_get_code)
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertTrue(Backend.writes().any { it.contains("/app/user/sendLoginSmsCode") })

        click(R.id.ib_select)
        type(R.id.et_code, "000000")
        click(R.id.tv_login)
        // A wrong code must show the server's error text, store no token and start no screen.
        waitFor { toast() == "验证码错误" }
        assertEquals("验证码错误", toast())
        assertTrue(MMKV.defaultMMKV().getString("TOKEN", "").isNullOrEmpty())
        assertNull(shadowOf(login).nextStartedActivity)

        // The same screen is retried with the accepted code. Success shows as the activity
        // finishing, with the token and user id of account 10001 stored and MainActivity started
        // next.
        type(R.id.et_code, "123456")
        click(R.id.tv_login)
        waitFor { login.isFinishing }
        assertEquals("sample-token-10001", MMKV.defaultMMKV().getString("TOKEN", ""))
        assertEquals("10001", UserInfoManager.getUserId())
        assertEquals("com.syvonor.hearing.MainActivity", shadowOf(login).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy() // the app's helpers keep a list of live activities
    }

    // a phone without an account signs up with the code the stand-in texts it, then names
    // itself and picks a gender before the main screen
    @Test
    fun newPhoneSignsUpThroughTheFirstProfile() {
        // Every activity opened is kept in this list so all can be torn down at the end.
        val screens = mutableListOf<ActivityController<out Activity>>(Robolectric.buildActivity(LoginActivity::class.java).setup())
        val login = screens[0].get()
        type(login, R.id.et_phone, "13900000009")
        click(login, R.id.tv_get_code)
        // The code is taken from the newest SMS line the Backend recorded for this number;
        // everything after ': ' is the code.
        val sms = { Backend.writes().lastOrNull { it.startsWith("SMS to 13900000009: ") } }
        waitFor { sms() != null }
        click(login, R.id.ib_select)
        type(login, R.id.et_code, sms()!!.substringAfter(": "))
        click(login, R.id.tv_login)
        waitFor { login.isFinishing }
        // An unknown phone makes the login post to the register endpoint, and the new account gets
        // uid 10005.
        assertTrue(Backend.writes().any { it.startsWith("POST /app/user/register ") })
        assertEquals("10005", MMKV.defaultMMKV().getString("UID", ""))
        // its own ID code, which the My tab and the QR card show
        assertEquals("10005", UserInfoManager.identifyCode)
        // Builds and sets up whatever activity the app started last, using the class name in the
        // recorded intent; reading nextStartedActivity removes that intent from the shadow's
        // queue.
        fun next(): Activity {
            val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            return Robolectric.buildActivity(screen, intent).setup().also { screens.add(it) }.get()
        }

        val info = next()
        assertEquals(InfoActivity::class.java, info.javaClass)
        type(info, R.id.et_name, "小新")
        click(info, R.id.tv_sure)
        val sex = next()
        click(sex, R.id.ll_woman)
        click(sex, R.id.tv_sure)
        waitFor { sex.isFinishing }
        // The profile edit is sent once, after the gender choice. It carries the name typed on the
        // info screen and gender 2 for the woman option, and the JSON is compared after the 'Edit
        // ' prefix of the recorded line.
        assertEquals("{\"username\":\"小新\",\"gender\":2}", Backend.writes().last { it.startsWith("POST /app/user/userInfoEdit ") }.substringAfter("Edit "))
        assertEquals("com.syvonor.hearing.MainActivity", shadowOf(sex).nextStartedActivity.component!!.className)
        // Reverse order tears down the newest screen first.
        screens.asReversed().forEach { it.pause().stop().destroy() }
    }

    // a gender edit the server refuses keeps the screen, with the server's message
    @Test
    fun refusedGenderStaysOnTheScreen() {
        // The gender screen is built on its own, without the login flow, and the server reply is
        // passed straight to onUserInfoSuccess.
        val controller = Robolectric.buildActivity(SelectSexActivity::class.java).setup()
        val sex = controller.get()
        click(sex, R.id.ll_man)
        // A reply with code 500 must show its msg as a toast, keep the screen open and start
        // nothing.
        sex.onUserInfoSuccess(com.syvonor.hearing.response.baseresponse.BaseResponse(msg = "修改失败", code = 500))
        waitFor { toast() == "修改失败" }
        assertEquals("修改失败", toast())
        assertFalse(sex.isFinishing)
        assertNull(shadowOf(sex).nextStartedActivity)
        controller.pause().stop().destroy()
    }
}
