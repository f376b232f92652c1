package com.syvonor.hearing.ui.my

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
import com.syvonor.hearing.http.apiDeviceService
import com.syvonor.hearing.util.UserInfoManager
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The My tab's jobs start from a signed-in user (token, uid and the profile as LoginActivity
 * stores them, the profile fetched from the backend stand-in) and walk the app's own screens.
 */
abstract class SignedInScreens {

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

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun signIn() {
        GlobalSingleClickListener.lastClickTime = 0
        com.blankj.utilcode.util.Utils.init(ApplicationProvider.getApplicationContext<Application>())
        MMKV.defaultMMKV().putString("TOKEN", "sample-token-10001")
        MMKV.defaultMMKV().putString("UID", "10001")
        UserInfoManager.saveUserInfo(apiDeviceService().userInfo()!!.blockingFirst()!!)
    }

    @After
    fun closeScreens() {
        controllers.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    protected fun <T : Activity> start(c: Class<T>, extras: Bundle? = null): T {
        val intent = Intent(ApplicationProvider.getApplicationContext(), c)
        extras?.let { intent.putExtras(it) }
        return Robolectric.buildActivity(c, intent).setup().also { controllers.add(it) }.get()
    }

    /** Opens the screen the app started last, as the system would. */
    protected fun next(): Activity {
        val intent = started()
        @Suppress("UNCHECKED_CAST")
        val c = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(c, intent).setup().also { controllers.add(it) }.get()
    }

    protected fun started(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        waitUntil("a new screen") { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    protected fun click(v: View) {
        // the app ignores a second click within 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun click(a: Activity, id: Int) = click(a.window.decorView.findViewById<View>(id))

    protected fun type(a: Activity, id: Int, text: String) = a.findViewById<TextView>(id).setText(text)

    protected fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    protected fun row(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(position)?.itemView ?: error("no row $position")
    }

    protected fun text(v: View, id: Int): String = v.findViewById<TextView>(id).text.toString()

    /** The bodies the backend stand-in recorded for the writes to a path. */
    protected fun writes(path: String): List<String> =
        Backend.writes().filter { it.split(" ")[1].substringBefore("?") == path }.map { it.substringAfter(" ").substringAfter(" ") }

    /** The text of the latest toast (the app's toasts may have their own layout). */
    protected fun toast(): String? {
        val t = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.toString() ?: t.view?.let { firstText(it) }
    }

    private fun firstText(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) }
        else -> null
    }
}
