/*
 * Fills in the feedback form, attaches one picture through the system picker, submits, and then
 * follows the app into the feedback history and one feedback's detail. Control passes from screen
 * to screen: the form finishes once the feedback has been posted, next() yields the history, and
 * tapping its first row yields the detail. The picture's upload must be posted before submitting,
 * because the feedback body is checked for an image address.
 */
package com.syvonor.hearing.ui.my.feedback

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.ui.my.SignedInScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import uni.UNIBC9BF5E.R
import java.io.File

/** Feedback with a picture, then its history and detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackJobTest : SignedInScreens() {

    @Test
    fun feedbackWithAPictureIsSentAndListed() {
        val a = start(FeedBackActivity::class.java)
        type(a, R.id.titleEditText, "字幕字体太小")
        type(a, R.id.painPointEditText, "老人看不清实时字幕")
        type(a, R.id.ideaEditText, "字幕字号可调")
        // The counter compares the idea field's length with its 500 limit: 字幕字号可调 is 6 characters,
        // so it reads 6/500.
        assertEquals("6/500", a.findViewById<TextView>(R.id.ideaCounter).text.toString())

        // the add cell opens the system photo picker; it answers with a picture from the device's files
        val pictures = a.findViewById<RecyclerView>(R.id.picture_recyclerView)
        click(row(pictures, 0))
        val picker = shadowOf(a).nextStartedActivityForResult
        val photo = File(a.filesDir, "screen.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The answer carries the file's Uri in ClipData rather than in the intent's data; the
        // clip's label is left empty.
        val answer = Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(photo)) }
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, answer)
        // Two adapter items afterwards means the picked picture plus the add cell it was reached
        // from.
        waitUntil("the upload") { posts("/app/common/upload").isNotEmpty() && pictures.adapter!!.itemCount == 2 }

        click(a, R.id.submitButton)
        waitUntil("the feedback") { posts("/api/user/feedback").isNotEmpty() }
        val body = posts("/api/user/feedback").single()
        assertTrue(body, body.contains("\"title\":\"字幕字体太小\"") && body.contains("\"adviceImg\":\"http:"))
        waitUntil("the history") { a.isFinishing }

        val history = next()
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the list") { list.adapter?.itemCount == 2 }
        assertEquals("字幕字体太小", text(row(list, 0), R.id.tv_title))
        assertEquals("处理中", text(row(list, 0), R.id.tv_status))
        click(row(list, 0))
        val detail = next()
        assertEquals("字幕字体太小", detail.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
