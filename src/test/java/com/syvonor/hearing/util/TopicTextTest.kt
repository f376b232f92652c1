/*
 * Checks topic handling in two places. TopicEditTextHelper colours and limits #topics as text is
 * set in an EditText. RichTextUtils and RichTextPlusUtilsNoHtml turn topics and images in a shown
 * post into clickable spans that report to a listener. Utils.init runs before each test so the
 * helpers have the application context, and spans are read straight off the Spanned text.
 */
package com.syvonor.hearing.util

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.util.Base64
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.syvonor.hearing.util.text.RichTextPlusUtilsListener
import com.syvonor.hearing.util.text.RichTextPlusUtilsNoHtml
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Topics (#name) while a post is written, and in a shown post: coloured, limited, clickable.
 */
@RunWith(RobolectricTestRunner::class)
class TopicTextTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        Utils.init(app)
    }

    /**
     * Returns the text under each ForegroundColorSpan in order of its start, so topics can be
     * compared as strings.
     */
    private fun coloured(text: CharSequence): List<String> {
        val spanned = text as Spanned
        return spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java)
            .sortedBy { spanned.getSpanStart(it) }
            .map { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() }
    }

    @Test
    fun typedTopicsAreColouredUpToTheirSpace() {
        val editText = EditText(app)
        TopicEditTextHelper(editText, context = app)
        editText.setText("听力 #助听器 好用 #耳鸣")
        // A topic followed by more text keeps its trailing space inside the span; the last topic,
        // at the end of the text, has none.
        assertEquals(listOf("#助听器 ", "#耳鸣"), coloured(editText.text))
        // A lone '#' names no topic.
        editText.setText("# 你好")
        assertEquals(emptyList<String>(), coloured(editText.text))
    }

    @Test
    fun textTopicLengthAndTopicCountAreCut() {
        val editText = EditText(app)
        TopicEditTextHelper(editText, maxLength = 12, maxTopicLength = 3, maxTopicCount = 2, context = app)
        editText.setText("#abcdef x")
        // maxTopicLength 3 keeps #abc and drops def, leaving the space and the rest.
        assertEquals("#abc x", editText.text.toString())
        editText.setText("#a #b #c")
        assertEquals("#a #b ", editText.text.toString())
        // A '#' inside a word is no topic, so it does not use up the limit.
        editText.setText("a#b #c #d #e")
        assertEquals("a#b #c #d ", editText.text.toString())
        // Only the topic past the limit goes; the text after it stays.
        editText.setText("#a #b #c xy")
        assertEquals("#a #b xy", editText.text.toString())
        editText.setText("0123456789abcdef")
        // maxLength 12 cuts the 16 characters to the first 12.
        assertEquals("0123456789ab", editText.text.toString())
    }

    @Test
    fun shownTopicsReportTheirNameWhenTapped() {
        val textView = TextView(app)
        val tapped = mutableListOf<String>()
        RichTextUtils.handleRichText(app, textView, "看看 #助听器 和 <b>#验配</b>", object : RichTextClickListener {
            override fun onImageClick(imageUrl: String) {}
            override fun onTopicClick(topic: String) {
                tapped.add(topic)
            }
        })
        val text = textView.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        // The bold tags are parsed away, so #验配 is still found inside them and spans no markup.
        assertEquals(listOf("#助听器 ", "#验配"), spans.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        spans.forEach { it.onClick(textView) }
        // onTopicClick receives the name without the # and without the trailing space.
        assertEquals(listOf("助听器", "验配"), tapped)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTopicAfterAnImageIsTappedByItsName() {
        val textView = TextView(app)
        val tapped = mutableListOf<String>()
        RichTextPlusUtilsNoHtml.handleRichText(app, textView, "看 http://127.0.0.1:9/a.png #助听器 好", object : RichTextPlusUtilsListener {
            override fun onNormalClick() {}
            override fun onLongClick() {}
            override fun onTopicClick(topic: String) {
                tapped.add(topic)
            }
            override fun onImageClick(imageUrl: String) {}
        })
        // Measuring at an exact 1000 px width builds the layout, so character offsets can be
        // turned into x positions.
        textView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        textView.layout(0, 0, 1000, textView.measuredHeight)
        // x lands one pixel right of where 听 starts, inside the topic, and y 1 is on the first
        // line.
        val x = textView.layout.getPrimaryHorizontal(textView.text.indexOf("听")) + 1
        // A down and an up at the same point make a tap, which must reach the topic span through
        // the view's touch handling.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            textView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, 1f, 0))
        }
        assertEquals(listOf("助听器"), tapped)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aShownImageReportsItsAddressWhenTapped() {
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A data: URL carries the 4×4 PNG inline, so the image can load without a network.
        val url = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)
        val textView = TextView(app)
        val tapped = mutableListOf<String>()
        RichTextUtils.handleRichText(app, textView, "看图 <img src=\"$url\">", object : RichTextClickListener {
            override fun onImageClick(imageUrl: String) {
                tapped.add(imageUrl)
            }
            override fun onTopicClick(topic: String) {}
        })
        fun clicks() = (textView.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The image's click span appears only once loading is done, so the loop idles the main
        // looper and polls up to 100 times, 50 ms apart.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (clicks().isNotEmpty()) break
            Thread.sleep(50)
        }
        clicks().forEach { it.onClick(textView) }
        // Exactly one click is reported, carrying the full data URL as given in src.
        assertEquals(listOf(url), tapped)
    }
}
