package com.syvonor.hearing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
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

/** Lays out the window of a view as a phone's screen. */
fun layOut(v: View) {
    v.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    v.rootView.layout(0, 0, 1080, 1920)
}

/**
 * The way the job tests run the app's screens: the backend stand-in (stubs/backend and its sample
 * data) on loopback, a signed-in user (UID and TOKEN as sign-in stores them), screens started as
 * the app starts them, clicks at a person's pace, and the writes the backend recorded.
 */
abstract class ScreenJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("app.base.url", Backend.start().removeSuffix("/"))
            System.setProperty("app.websocket.url", Backend.websocketUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            Backend.stop()
        }
    }

    @Before
    fun signIn() {
        MMKV.defaultMMKV().putString("UID", "10001")
        MMKV.defaultMMKV().putString("TOKEN", "sample-token-10001")
        // the app's one-click guard keeps its time across tests, while the clock starts again
        GlobalSingleClickListener.lastClickTime = 0
        // utilcode keeps the application of the first test; screens start through it
        com.blankj.utilcode.util.Utils.init(ApplicationProvider.getApplicationContext<android.app.Application>())
    }

    /** The screens a test opened; closed after it, so the app's own top-activity tracking starts clean. */
    protected val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeScreens() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
    }

    protected fun <T : Activity> start(c: Class<T>, extras: Bundle? = null): T =
        start(c, Intent(ApplicationProvider.getApplicationContext(), c).apply { extras?.let { putExtras(it) } })

    private fun <T : Activity> start(c: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(c, intent).setup().also { screens.add(it) }.get()

    /** Starts the screen the app asked for last. */
    protected fun next(): Activity {
        val intent = started()
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The next activity the app started (from whichever context it used). */
    protected fun started(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        waitUntil("a new screen") { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    protected fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun click(v: View) {
        // the app ignores a second click within 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
        idle()
    }

    protected fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        idle()
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    /** A row of a list as its screen lays it out (the window as a phone's): a layout that hides the rows has none. */
    protected fun row(rv: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        layOut(rv)
        return rv.findViewHolderForAdapterPosition(position)?.itemView ?: error("no row $position")
    }

    /** The views of a type in a view's tree, the view itself first. */
    protected inline fun <reified T : View> views(v: View): List<T> = allOf(v).filterIsInstance<T>()

    protected fun allOf(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allOf(g.getChildAt(it)) } } ?: emptyList())

    /** All the texts shown in a view, one after the other (its window laid out as a phone's first). */
    protected fun text(v: View): String {
        layOut(v)
        return views<TextView>(v).joinToString(" ") { it.text }
    }

    /** The bodies of the writes the backend stand-in recorded for a path. */
    protected fun posts(path: String): List<String> =
        Backend.writes().filter { it.split(" ")[1].substringBefore("?") == path }.map { it.substringAfter(" ").substringAfter(" ") }

    protected fun toastText(): String? {
        val t: Toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast() ?: t.view?.let { views<TextView>(it).firstOrNull()?.text?.toString() }
    }
}
