package com.syvonor.hearing.store

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.util.UserInfoManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Every store test runs signed in ([StoreTestSupport.signIn]). The app's requests run on the
 * thread that makes them, so the reply waits on the main looper when a tap returns.
 */
class SignedIn : ExternalResource() {
    override fun before() {
        StoreTestSupport.signIn()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    override fun after() = RxJavaPlugins.setIoSchedulerHandler(null)
}

/**
 * What the store tests share: the backend stand-in (started once, the app pointed at it), waiting
 * for replies while the main looper runs, and reading the screens.
 */
object StoreTestSupport {

    /** The backend stand-in, and the user 10001 signed in as LoginActivity leaves it (TOKEN, UID, user_info). */
    fun signIn() {
        System.setProperty("app.base.url", Backend.start().removeSuffix("/"))
        System.setProperty("app.ocr.url", Backend.url().removeSuffix("/"))
        // utilcode keeps the application of the first test; its toasts and screens go through it
        com.blankj.utilcode.util.Utils.init(ApplicationProvider.getApplicationContext<android.app.Application>())
        mmkv().putString("TOKEN", "sample-token-10001")
        mmkv().putString("UID", "10001")
        UserInfoManager.saveUserInfo(UserInfoResponse().apply {
            result = UserInfoResponse.ResultBean().apply { uid = "10001"; username = "听友小林"; mobile = "13800000001" }
        })
    }

    /** The writes the stand-in recorded whose "METHOD /path" starts with [prefix]. */
    fun writes(prefix: String): List<String> = Backend.writes().filter { it.startsWith(prefix) }

    /** Runs the main looper until [done] holds; fails after [timeoutMs]. */
    fun waitFor(what: String, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A tap; the app lets one tap through per 500 ms over all views, so the gate is opened first. */
    fun tap(view: View) {
        GlobalSingleClickListener.lastClickTime = SystemClock.elapsedRealtime() - 10_000
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun mmkv(): MMKV = MMKV.defaultMMKV()

    /** The text of the last toast, whether set as text or shown in a custom view (UtilCode's ToastUtils). */
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }?.let { return it }
        return texts(ShadowToast.getLatestToast()?.view).firstOrNull { it.isNotEmpty() }
    }

    /** The texts of all toasts shown in this test, each read as [lastToast] reads a shown view. */
    fun toasts(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).shownToasts
            .map { texts(it.view).joinToString("") }
    }

    private fun texts(view: View?): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The screen the app started last (from whichever context), started in turn. */
    fun next(): Activity {
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            ?: throw AssertionError("no screen started")
        @Suppress("UNCHECKED_CAST")
        val c = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(c, intent).setup().get()
    }

    fun rows(activity: Activity, recyclerId: Int): Int =
        activity.findViewById<RecyclerView>(recyclerId).adapter?.itemCount ?: 0

}
