/*
 * Renders HTML or plain text into a TextView with colored, clickable #topic spans and images that
 * load asynchronously. handleRichText parses the HTML through MyImageGetter, whose empty
 * placeholder drawables Glide fills in later. It then attaches RichTextTouchListener, which sorts
 * each gesture into an image, topic, long or plain click. handleSimpleRichText skips HTML and lets
 * each topic span call the listener directly through LinkMovementMethod. Topic positions come from
 * one regex pass over the rendered text, and the touch listener reuses those match ranges to map a
 * touched character offset back to a topic.
 */
package com.syvonor.hearing.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.text.MatchResult

import uni.UNIBC9BF5E.R

object RichTextPlusUtils {

    private const val TAG = "RichTextPlusUtils"

    /**
     * Image loads finish after this returns, and each one re-lays out the text so that the image
     * appears.
     */
    fun handleRichText(
        context: Context,
        textView: TextView,
        htmlContent: String,
        listener: RichTextPlusUtilsListener
    ) {
        val spanned = Html.fromHtml(
            htmlContent,
            Html.FROM_HTML_MODE_COMPACT,
            MyImageGetter(context, textView, listener),
            null
        )

        // The plain string has the same character offsets as spanned, with each img as one
        // object-replacement character, so regex ranges found in text can be used directly as span
        // indices.
        val text = spanned.toString()
        val spannableString = SpannableString(spanned)

        // A topic is a '#' followed by one or more characters that are neither '#' nor whitespace,
        // ended by a whitespace character or by the end of the text, and the terminator is part of
        // the match. In "hi #music now" the match is "#music " at 3..9.
        val topicRegex = Regex("#([^#\\s]+)(\\s|\$)")
        val topicMatches = topicRegex.findAll(text).toList()

        topicMatches.forEach { matchResult ->
            val startIndex = matchResult.range.first
            // range.last is inclusive, so adding 1 gives the exclusive end that setSpan and until
            // expect, for example 10 for "#music " at 3..9.
            val endIndex = matchResult.range.last + 1

            val topicSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(context, R.color.b57)
                    ds.isUnderlineText = false
                }
                override fun onClick(widget: View) {
                    // Topic clicks are dispatched by RichTextTouchListener
                }

            }
            spannableString.setSpan(topicSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight color keeps a pressed span from being painted with a selection
        // background.
        textView.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
        // This listener consumes ACTION_DOWN and ACTION_UP, so the TextView's onTouchEvent, and
        // LinkMovementMethod with it, never sees a full tap. Clicks are therefore dispatched from
        // the listener and not from the spans.
        textView.setOnTouchListener(RichTextTouchListener(textView, text, topicMatches, listener))
    }

    /**
     * This path only ever calls onTopicClick, and a click is handled by LinkMovementMethod through
     * the span's own onClick.
     */
    fun handleSimpleRichText(
        context: Context,
        textView: TextView,
        content: String,
        listener: RichTextPlusUtilsListener
    ) {
        // Turns the two-character sequence backslash-n into a real line break before matching, so
        // topic ranges refer to newContent.
        val newContent = content.replace("\\n", "\n")

        // Text without topics stays plain, with no spans or movement method set by this call.
        textView.text = newContent


        val topicRegex = Regex("#([^#\\s]+)(\\s|\$)")
        val topicMatches = topicRegex.findAll(newContent).toList()

        if (topicMatches.isNotEmpty()) {
            val spannableString = SpannableString(newContent)

            topicMatches.forEach { matchResult ->
                val startIndex = matchResult.range.first
                val endIndex = matchResult.range.last + 1

                val topicSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Drops the leading '#' and trims the trailing whitespace terminator, so
                        // "#music " yields "music".
                        val topic = newContent.substring(startIndex + 1, endIndex).trim()
                        listener.onTopicClick(topic)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(context, R.color.b57)
                        ds.isUnderlineText = false
                    }
                }
                spannableString.setSpan(topicSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            textView.text = spannableString
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
        }
    }

    /**
     * Html calls getDrawable once for each img tag during fromHtml and wraps the returned drawable
     * in an ImageSpan whose source is the tag's src.
     */
    class MyImageGetter(
        private val context: Context,
        private val textView: TextView,
        private val listener: RichTextPlusUtilsListener
    ) : Html.ImageGetter {

        override fun getDrawable(source: String): Drawable {
            // The placeholder starts with empty bounds, so the image takes no space until its
            // bitmap arrives.
            val urlDrawable = URLDrawable()

            Glide.with(context)
                .asBitmap()
                .load(source)
                .into(object : SimpleTarget<Bitmap>() {
                    // Runs on the main thread once Glide has decoded the bitmap, storing the
                    // scaled bitmap and its size on the placeholder.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val processedBitmap = changeBitmapSize(resource)
                        urlDrawable.mBitmap = processedBitmap
                        urlDrawable.bounds = Rect(0, 0, processedBitmap.width, processedBitmap.height)
                        // Assigning the same text back forces a new layout, which measures the
                        // ImageSpan again with the new bounds.
                        textView.text = textView.text
                    }
                })

            return urlDrawable
        }

        /**
         * Only shrinks images: anything wider than 80% of the screen width is scaled
         * proportionally down to that width, and narrower images keep their size. On a 1080-pixel
         * screen maxWidth is 864, so a 2000x1000 image gets a factor of 0.432 and becomes 864x432.
         */
        private fun changeBitmapSize(bitmap: Bitmap): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            Log.d("ImageSize", "原始宽高: $width x $height")

            val screenWidth = textView.resources.displayMetrics.widthPixels.toFloat()
            val maxWidth = screenWidth * 0.8f

            val scaleFactor = if (width > maxWidth) {
                maxWidth / width
            } else {
                1f
            }

            return Bitmap.createScaledBitmap(
                bitmap,
                (width * scaleFactor).toInt(),
                (height * scaleFactor).toInt(),
                true
            )
        }

        /**
         * The superclass holds no bitmap and draws nothing, so mBitmap is drawn at the canvas
         * origin, which ImageSpan has already moved to the span's position. Nothing is drawn
         * before the load completes.
         */
        inner class URLDrawable : BitmapDrawable() {
            var mBitmap: Bitmap? = null

            override fun draw(canvas: Canvas) {
                super.draw(canvas)
                mBitmap?.let {
                    canvas.drawBitmap(it, 0f, 0f, paint)
                }
            }
        }
    }

    /**
     * A press held for the system long-press timeout without moving past the touch slop fires
     * onLongClick. A short, still tap is hit-tested into an image, topic or plain click, and a
     * drag hands the gesture back to the parent.
     */
    private class RichTextTouchListener(
        private val textView: TextView,
        private val originalText: String,
        private val topicMatches: List<MatchResult>,
        private val listener: RichTextPlusUtilsListener
    ) : View.OnTouchListener {

        private val longPressThreshold = ViewConfiguration.getLongPressTimeout().toLong()
        private val touchSlop: Int = ViewConfiguration.get(textView.context).scaledTouchSlop
        private var downX: Float = 0f
        private var downY: Float = 0f
        /**
         * Both flags are reset on each ACTION_DOWN, and together they decide whether ACTION_UP
         * counts as a tap.
         */
        private var hasMoved = false
        private var isLongPressTriggered = false

        /**
         * Posted on DOWN and removed on a move past the slop, on UP and on CANCEL, so it runs only
         * if the finger stays down and still for the whole timeout.
         */
        private val longPressRunnable = Runnable {
            isLongPressTriggered = true
            Log.d(TAG, "onLongClick triggered")
            listener.onLongClick()
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isLongPressTriggered = false
                    hasMoved = false
                    downX = event.x
                    downY = event.y
                    textView.postDelayed(longPressRunnable, longPressThreshold)
                    // Keeps the parent from intercepting while the gesture may still be a tap or a
                    // long press.
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!hasMoved) {
                        val deltaX = Math.abs(event.x - downX)
                        val deltaY = Math.abs(event.y - downY)
                        // With a slop of 16 pixels, for example, moving 20 pixels along either
                        // axis ends the tap. This event then falls through to the TextView, and
                        // later moves skip the check and return true.
                        if (deltaX > touchSlop || deltaY > touchSlop) {
                            hasMoved = true
                            textView.removeCallbacks(longPressRunnable)
                            v.parent?.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                    }
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    textView.removeCallbacks(longPressRunnable)
                    // A long press that has already fired, or a drag, suppresses the tap.
                    if (!isLongPressTriggered && !hasMoved) {
                        handleClickEvent(event.x, event.y)
                    }
                    v.parent?.requestDisallowInterceptTouchEvent(false)

                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    textView.removeCallbacks(longPressRunnable)
                    isLongPressTriggered = false
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                    return false
                }
                else -> return false
            }
        }

        private fun handleClickEvent(x: Float, y: Float) {
            val element = getTouchedElement(x, y)
            when (element) {
                is TouchedElement.Image -> {
                    Log.d(TAG, "onImageClick ${element.imageUrl}")
                    listener.onImageClick(element.imageUrl)
                }
                is TouchedElement.Topic -> {
                    Log.d(TAG, "onTopicClick ${element.topic}")
                    listener.onTopicClick(element.topic)
                }
                is TouchedElement.Normal -> {
                    Log.d(TAG, "onNormalClick")
                    listener.onNormalClick()
                }
            }
        }

        /**
         * Hit-tests image spans before topic ranges, so a tap on an image that lies inside a topic
         * match reports the image.
         */
        private fun getTouchedElement(x: Float, y: Float): TouchedElement {
            // The layout is null until the view has been measured.
            val layout = textView.layout ?: return TouchedElement.Normal
            val spannable = textView.text as? Spanned ?: return TouchedElement.Normal

            val paddingLeft = textView.paddingLeft
            val paddingTop = textView.paddingTop

            // Touch coordinates include the padding, while layout coordinates start inside it.
            val adjustedX = (x - paddingLeft)
            val adjustedY = (y - paddingTop).toInt()

            val line = layout.getLineForVertical(adjustedY)
            if (line < 0 || line >= layout.lineCount) {
                return TouchedElement.Normal
            }

            // The offset snaps to the nearest character, so a touch to the right of a line's text
            // still maps to that line's end. An offset equal to the text length is rejected below.
            val offset = layout.getOffsetForHorizontal(line, adjustedX)
            if (offset < 0 || offset >= originalText.length) {
                return TouchedElement.Normal
            }

            // An empty range returns the spans that cover the offset, and only the first image's
            // src is used.
            val imageSpans = spannable.getSpans(offset, offset, ImageSpan::class.java)
            if (imageSpans.isNotEmpty()) {
                imageSpans[0].source?.let {
                    return TouchedElement.Image(it)
                }
            }

            topicMatches.forEach { matchResult ->
                val startIndex = matchResult.range.first
                val endIndex = matchResult.range.last + 1
                // The displayed Spanned shares offsets with originalText, so the match ranges
                // apply unchanged.
                if (offset in startIndex until endIndex) {
                    val topicContent = originalText.substring(startIndex + 1, endIndex)
                    return TouchedElement.Topic(topicContent.trim())
                }
            }

            return TouchedElement.Normal
        }

        /**
         * Normal covers touches with no layout, offsets outside the text and offsets on neither an
         * image nor a topic.
         */
        private sealed class TouchedElement {
            data class Image(val imageUrl: String) : TouchedElement()
            data class Topic(val topic: String) : TouchedElement()
            object Normal : TouchedElement()
        }
    }
}
