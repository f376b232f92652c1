package com.syvonor.hearing.store

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.syvonor.commonlibrary.dialog.GlobalSingleClickListener
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * What the store tests share: the backend stand-in (started once, the app pointed at it), waiting
 * for replies while the main looper runs, and reading the screens.
 */
object StoreTestSupport {

    fun startBackend() {
        if (System.getProperty("app.base.url").isNullOrEmpty()) {
            System.setProperty("app.base.url", Backend.start().removeSuffix("/"))
        }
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
        GlobalSingleClickListener.lastClickTime = 0L
        view.performClick()
    }

    fun mmkv(): MMKV = MMKV.defaultMMKV()

    /** The text of the last toast, whether set as text or shown in a custom view (UtilCode's ToastUtils). */
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.isNotEmpty() }?.let { return it }
        return texts(ShadowToast.getLatestToast()?.view).firstOrNull { it.isNotEmpty() }
    }

    private fun texts(view: View?): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun rows(activity: Activity, recyclerId: Int): Int =
        activity.findViewById<RecyclerView>(recyclerId).adapter?.itemCount ?: 0

    fun visible(view: View): Boolean = view.visibility == View.VISIBLE
}
