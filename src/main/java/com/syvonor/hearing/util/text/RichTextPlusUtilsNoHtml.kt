/*
 * Renders post text in a TextView with inline images and highlighted #topics, and reports taps on
 * images, topics or plain text and long presses to a RichTextPlusUtilsListener. handleRichText
 * turns each image URL into a single placeholder character, styles topics and starts Glide loads;
 * each finished load puts a CenterImageSpan on its character and re-sets the text.
 * handleSimpleRichText handles text without images. Both install a RichTextTouchListener, which
 * maps each tap to a character offset. It checks image spans first, then the topic ranges captured
 * when the text was set.
 */
package com.syvonor.hearing.util.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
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

import androidx.core.content.ContextCompat.getColor

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.math.abs

import uni.UNIBC9BF5E.R

object RichTextPlusUtilsNoHtml {
    private const val TAG = "RichTextPlusUtilsNoHtml"

    // 图片占位符
    private const val IMAGE_PLACEHOLDER = "\uFFFC"
    /**
     * Used only to build the placeholder string stored on each TextElement.Image; that string is
     * never inserted into the displayed text.
     */
    private const val IMAGE_PREFIX = "[IMAGE:"
    private const val IMAGE_SUFFIX = "]"

    // 图片占位符信息类
    sealed class TextElement {
        data class Text(val content: String) : TextElement()
        /**
         * originalRange is in the coordinates of the raw content, not of the placeholder text,
         * where the whole URL has shrunk to one character.
         */
        data class Image(
            val imageUrl: String,
            val placeholder: String,
            val originalRange: IntRange // 原始内容中的位置范围
        ) : TextElement()
    }

    fun handleRichText(context: Context,
                       textView: TextView,
                       content: String,
                       listener: RichTextPlusUtilsListener) {
        // 1. 解析原始内容为文本和图片元素，同时构建带占位符的文本
        val imageRegex = "https?://[^\\s]+?\\.(jpg|jpeg|png|gif|bmp|webp)".toRegex(RegexOption.IGNORE_CASE)
        val elements = mutableListOf<TextElement>()

        // Index in content just past the previous match, so each slice of text between URLs is
        // taken exactly once.
        var lastIndex = 0
        val placeholderBuilder = StringBuilder()

        imageRegex.findAll(content).forEach { matchResult ->
            // 添加图片前的文本
            val textBefore = content.substring(lastIndex, matchResult.range.first)
            if (textBefore.isNotEmpty()) {
                placeholderBuilder.append(textBefore)
                elements.add(TextElement.Text(textBefore))
            }

            // 添加图片占位符
            val imageUrl = matchResult.value
            val placeholder = "$IMAGE_PREFIX$imageUrl$IMAGE_SUFFIX"
            // One character stands for the whole URL, so every later offset in the builder is
            // shorter than in content by the URL length minus one.
            placeholderBuilder.append(IMAGE_PLACEHOLDER)
            elements.add(
                TextElement.Image(
                    imageUrl = imageUrl,
                    placeholder = placeholder,
                    originalRange = matchResult.range
                )
            )

            // range.last is inclusive, hence the +1 to resume right after the URL.
            lastIndex = matchResult.range.last + 1
        }

        // 添加剩余的文本
        val textAfter = content.substring(lastIndex)
        // Empty slices are skipped, so adjacent URLs produce consecutive Image elements with no
        // Text between them.
        if (textAfter.isNotEmpty()) {
            placeholderBuilder.append(textAfter)
            elements.add(TextElement.Text(textAfter))
        }

        // 2. 构建带占位符的SpannableStringBuilder
        val spannableBuilder = SpannableStringBuilder(placeholderBuilder)

        // 3. 处理图片加载
        processImages(context, textView, spannableBuilder, elements)

        // 4. 处理话题
        textView.text = processTopicClicks(context, spannableBuilder)

        // 5. 设置交互
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the background that LinkMovementMethod would paint behind
        // a pressed span.
        textView.highlightColor = getColor(context, android.R.color.transparent)

        // 6. 收集所有话题匹配
        val topicMatches = Regex("#([^#\\s]+)(\\s|$)").findAll(spannableBuilder).toList()

        // 7. 设置触摸监听器
        textView.setOnTouchListener(
            RichTextTouchListener(
                textView = textView,
                originalText = spannableBuilder.toString(),
                topicMatches = topicMatches,
                listener = listener
            )
        )
    }

    /**
     * 处理不含图片的简单文本
     */
    fun handleSimpleRichText(
        context: Context,
        textView: TextView,
        content: String,
        listener: RichTextPlusUtilsListener
    ) {
        // 将转义的\n替换为换行符
        val processedContent = content.replace("\\n", "\n")
        // 设置处理后的文本
        textView.text = processedContent  // 使用带换行符的文本

        // 1. 收集话题匹配信息
        val topicRegex = Regex("#([^#\\s]+)(\\s|$)")
        // The regex needs whitespace or end of text after the tag. In "#music is fun" the match is
        // "#music " (range 0..6). "#a#b" yields no match because the pattern excludes '#' inside a
        // tag.
        val topicMatches = topicRegex.findAll(processedContent).toList()

        // 2. 处理话题点击效果
        if (topicMatches.isNotEmpty()) {
            val spannable = SpannableString(processedContent)
            topicMatches.forEach { matchResult ->
                val start = matchResult.range.first
                // Exclusive end, so the span covers the '#', the tag and the trailing whitespace
                // character, if there is one.
                val end = matchResult.range.last + 1

                spannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Drops the leading '#' and the trailing whitespace: "#music " gives
                            // "music".
                            val topic = processedContent.substring(start + 1, end).trim()
                            listener.onTopicClick(topic)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // All topic highlights use R.color.b57 without an underline, the same
                            // style as processTopicClicks.
                            ds.color = getColor(context, R.color.b57)
                            ds.isUnderlineText = false
                        }
                    },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 设置处理后的Spannable
            textView.text = spannable
            // Only set when topics exist; plain text keeps whatever movement method the TextView
            // already had.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = getColor(context, android.R.color.transparent)
        }

        // 3. 设置触摸监听器（处理普通点击和长按）
        textView.setOnTouchListener(
            RichTextTouchListener(
                textView = textView,
                originalText = processedContent,
                topicMatches = topicMatches,
                listener = listener
            )
        )
    }

    // 处理图片加载
    private fun processImages(
        context: Context,
        textView: TextView,
        spannableBuilder: SpannableStringBuilder,
        elements: List<TextElement>
    ) {
        // Advanced past each placeholder as it is found, so the Nth Image pairs with the Nth
        // placeholder.
        var currentPlaceholderIndex = 0

        // Elements are walked in content order, and placeholders appear in the builder in that
        // same order, which keeps the pairing one to one.
        elements.forEachIndexed { index, element ->
            if (element is TextElement.Image) {
                // Searching from just past the previous hit keeps an earlier placeholder from
                // being matched twice.
                val placeholderIndex = spannableBuilder.indexOf(
                    IMAGE_PLACEHOLDER,
                    currentPlaceholderIndex
                )
                // Only skips this image; the remaining elements still get processed.
                if (placeholderIndex == -1) return@forEachIndexed

                // 更新当前位置
                currentPlaceholderIndex = placeholderIndex + 1
                // 以空格替换占位符
                spannableBuilder.replace(placeholderIndex, placeholderIndex + 1, " ")

                // 加载图片
                val urlDrawable = URLDrawable()

                // Loads asynchronously. The placeholder is already a space at the same index, and
                // the image span is set on it once the bitmap arrives.
                Glide.with(context)
                    .asBitmap()
                    .load(element.imageUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                        // Runs later, on Glide's callback. Because the replacement was the same
                        // length, placeholderIndex still marks this image's character in the
                        // shared builder. Spans from earlier loads stay on the builder, so each
                        // re-set shows every image loaded so far.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // 调整Bitmap尺寸
                            val adjustedBitmap = changeBitmapSize(resource, textView)

                            // 设置Drawable
                            urlDrawable.bitmap = adjustedBitmap
                            urlDrawable.setBounds(Rect(0, 0, adjustedBitmap.width, adjustedBitmap.height))

                            // 创建ImageSpan
                            val imageSpan = CenterImageSpan(urlDrawable, element.imageUrl)

                            // 在占位位置设置图片
                            spannableBuilder.setSpan(
                                imageSpan,
                                placeholderIndex,
                                placeholderIndex + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            // 设置文本
                            textView.text = processTopicClicks(context, spannableBuilder)

                            // 更新当前位置
                            currentPlaceholderIndex = placeholderIndex + 1
                        }
                    })
            }
        }
    }

    // 处理话题点击效果（仅设置样式，不设置点击事件）
    private fun processTopicClicks(
        context: Context,
        spannable: CharSequence
    ): SpannableString {
        val input = spannable.toString()
        // A SpannableStringBuilder is not a SpannableString, so callers passing the builder get a
        // new SpannableString with the spans copied. Topic spans are then added to that copy, not
        // to the builder.
        val spannableStr = spannable as? SpannableString ?: SpannableString(spannable)

        // Matches are taken on the current text, where image characters are spaces, so a tag right
        // before an image ends at that space.
        Regex("#([^#\\s]+)(\\s|$)").findAll(input).forEach { matchResult ->
            val start = matchResult.range.first
            val end = matchResult.range.last + 1

            spannableStr.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // 点击事件在TouchListener中处理
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getColor(context, R.color.b57)
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableStr
    }

    // 调整Bitmap尺寸
    private fun changeBitmapSize(bitmap: Bitmap, textView: TextView): Bitmap {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        Log.d("ImageSize", "原始宽高: $bitmapWidth x $bitmapHeight")

        // Caps width at 80% of the screen. On a 1080 px screen the limit is 864; a 1200x900 bitmap
        // scales by 0.72 to 864x648, keeping its aspect ratio.
        val availableWidth = textView.resources.displayMetrics.widthPixels * 0.8f
        val scaleFactor = if (bitmapWidth > availableWidth) {
            availableWidth / bitmapWidth
        } else {
            1f
        }

        // Bitmaps already narrower than the limit keep scale 1 and their original size.
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmapWidth * scaleFactor).toInt(),
            (bitmapHeight * scaleFactor).toInt(),
            true
        )
    }

    // 自定义ImageSpan
    class CenterImageSpan(drawable: Drawable, val imageUrl: String) :
        ImageSpan(drawable) {

        /**
         * When the image is taller than the text, the line's metrics are widened around the text's
         * vertical centre. With ascent -30 and descent 10 the line height is 40 and centerY is
         * -10. A 100 px image then sets ascent -60 and descent 40. A shorter image leaves the
         * paint's own metrics in place.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val d = drawable
            val rect = d.bounds
            if (fm != null) {
                val fmPaint = paint.fontMetricsInt
                val height = rect.height()
                val lineHeight = fmPaint.descent - fmPaint.ascent
                if (height > lineHeight) {
                    val centerY = fmPaint.ascent + lineHeight / 2
                    fm.ascent = centerY - height / 2
                    fm.descent = centerY + height / 2
                    fm.top = fm.ascent
                    fm.bottom = fm.descent
                } else {
                    fm.ascent = fmPaint.ascent
                    fm.descent = fmPaint.descent
                    fm.top = fmPaint.top
                    fm.bottom = fmPaint.bottom
                }
            }
            // The drawable's bounds start at 0, so right equals the image width, which is the
            // horizontal space the span takes.
            return rect.right
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val b = drawable
            canvas.save()
            // y is the baseline. The offset centres the image on the text's vertical centre, the
            // same centre getSize widens the line around.
            val fmPaint = paint.fontMetricsInt
            // With ascent -30, descent 10 and a 100 px image, transY is y - 10 - 50 = y - 60. The
            // image then spans from baseline-60 to baseline+40, the range getSize reserved.
            val transY = y + (fmPaint.ascent + fmPaint.descent) / 2 - b.bounds.height() / 2
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }
    }

    // 触摸监听器
    private class RichTextTouchListener(
        private val textView: TextView,
        private val originalText: String,
        private val topicMatches: List<MatchResult>,
        private val listener: RichTextPlusUtilsListener
    ) : View.OnTouchListener {

        /**
         * Set by longPressRunnable; it stops the following ACTION_UP from also reporting a click.
         */
        private var isLongPressTriggered = false
        /**
         * Uses the system long-press timeout, so long presses here feel the same as in other
         * views.
         */
        private val longPressThreshold = ViewConfiguration.getLongPressTimeout().toLong()
        private var hasMoved = false

        // 记录触摸点位置
        private var downX = 0f
        private var downY = 0f
        /**
         * Movement beyond this distance on either axis counts as a drag rather than a tap.
         */
        private val touchSlop = ViewConfiguration.get(textView.context).scaledTouchSlop

        /**
         * Posted on ACTION_DOWN. It fires only if no UP, CANCEL or drag removes it before the
         * timeout.
         */
        private val longPressRunnable = Runnable {
            isLongPressTriggered = true
            Log.d(TAG, "onLongClick triggered")
            listener.onLongClick()
        }

        /**
         * One gesture is a DOWN, any number of MOVEs, then an UP or a CANCEL. Returning true keeps
         * the rest of the gesture coming to this listener.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 重置状态
                    isLongPressTriggered = false
                    hasMoved = false
                    downX = event.x
                    downY = event.y

                    // 延迟执行长按
                    textView.postDelayed(longPressRunnable, longPressThreshold)
                    // 请求父容器不要拦截事件
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    // Consuming DOWN is needed to receive the MOVE and UP events that follow.
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!hasMoved) {
                        val deltaX = abs(event.x - downX)
                        val deltaY = abs(event.y - downY)
                        // Checked only until the first drag; after that every MOVE just returns
                        // true.
                        if (deltaX > touchSlop || deltaY > touchSlop) {
                            hasMoved = true
                            textView.removeCallbacks(longPressRunnable)
                            view.parent?.requestDisallowInterceptTouchEvent(false)
                            // Giving the gesture back lets a scrolling parent take over the drag.
                            return false
                        }
                    }
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    textView.removeCallbacks(longPressRunnable)
                    // A press that fired the long press, or that dragged, never also counts as a
                    // click.
                    if (!isLongPressTriggered && !hasMoved) {
                        handleClickEvent(event.x, event.y)
                    }
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                    return true
                }

                // Nothing is reported on cancel, and the flag is reset. Control falls through to
                // return false.
                MotionEvent.ACTION_CANCEL -> {
                    textView.removeCallbacks(longPressRunnable)
                    isLongPressTriggered = false
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            return false
        }

        private fun handleClickEvent(x: Float, y: Float) {
            val touchedElement = getTouchedElement(x, y)

            when (touchedElement) {
                is TouchedElement.Image -> {
                    Log.d(TAG, "onImageClick ${touchedElement.imageUrl}")
                    listener.onImageClick(touchedElement.imageUrl)
                }

                is TouchedElement.Topic -> {
                    Log.d(TAG, "onTopicClick ${touchedElement.topic}")
                    listener.onTopicClick(touchedElement.topic)
                }

                is TouchedElement.Normal -> {
                    Log.d(TAG, "onNormalClick")
                    listener.onNormalClick()
                }
            }
        }

        private fun getTouchedElement(x: Float, y: Float): TouchedElement {
            // Before layout, or when the text carries no spans, every tap is a normal click.
            val layout = textView.layout ?: return TouchedElement.Normal
            val spannable = textView.text as? Spanned ?: return TouchedElement.Normal

            val paddingLeft = textView.paddingLeft
            val paddingTop = textView.paddingTop
            val touchX = x - paddingLeft
            // Only padding is subtracted; the layout works in content coordinates inside the
            // padding.
            val touchY = y - paddingTop

            val line = layout.getLineForVertical(touchY.toInt())
            if (line < 0 || line >= layout.lineCount) return TouchedElement.Normal

            // Gives the nearest character offset, so a tap in blank space past a line's end maps
            // to the end of that line.
            val offset = layout.getOffsetForHorizontal(line, touchX)
            // Offsets at or beyond the text length, as from a tap after the last character, count
            // as normal clicks.
            if (offset < 0 || offset >= originalText.length) return TouchedElement.Normal

            // 检查图片
            val spans = spannable.getSpans(offset, offset, ImageSpan::class.java)
            // Images are checked before topics, and only the first span found at the offset is
            // used.
            if (spans.isNotEmpty()) {
                val imageSpan = spans[0]
                if (imageSpan is CenterImageSpan) {
                    return TouchedElement.Image(imageSpan.imageUrl)
                }
            }


            // 检查话题
            topicMatches.forEach { matchResult ->
                val start = matchResult.range.first
                val end = matchResult.range.last + 1
                // Topic ranges come from the text as it was when the listener was built, so
                // offsets must line up with that text.
                if (offset in start until end) {
                    // Same extraction as the span click handler: "#music " gives "music".
                    val topic = originalText.substring(start + 1, end).trim()
                    return TouchedElement.Topic(topic)
                }
            }

            return TouchedElement.Normal
        }

        /**
         * The result of hit-testing one tap, which handleClickEvent turns into exactly one
         * listener call.
         */
        private sealed class TouchedElement {
            data class Image(val imageUrl: String) : TouchedElement()
            data class Topic(val topic: String) : TouchedElement()
            object Normal : TouchedElement()
        }
    }

    // URLDrawable实现
    class URLDrawable : Drawable() {
        /**
         * Until a bitmap arrives, the drawable draws nothing and reports no intrinsic size.
         */
        var bitmap: Bitmap? = null
            set(value) {
                field = value
                // The bounds follow the bitmap's size. Setting null keeps the old bounds, so the
                // span keeps its space while drawing nothing.
                bounds = value?.let { Rect(0, 0, it.width, it.height) } ?: bounds
                invalidateSelf()
            }
        private val paint = Paint().apply { isFilterBitmap = true }

        override fun draw(canvas: Canvas) {
            bitmap?.let {
                canvas.drawBitmap(it, bounds.left.toFloat(), bounds.top.toFloat(), paint)
            }
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        /**
         * -1 is the Drawable convention for having no intrinsic size, which is used while no
         * bitmap is set.
         */
        override fun getIntrinsicWidth(): Int = bitmap?.width ?: -1
        override fun getIntrinsicHeight(): Int = bitmap?.height ?: -1
    }
}
