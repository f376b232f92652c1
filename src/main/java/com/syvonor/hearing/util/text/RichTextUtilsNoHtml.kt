/*
 * Turns plain text containing image URLs and #topics into clickable styled text for a TextView.
 * handleRichText splits the text at image URL matches and puts one placeholder character per
 * image. processImages swaps each placeholder for a space and starts a Glide bitmap load. Topic
 * spans are applied and the text is shown at once. When a bitmap arrives, it is scaled, wrapped in
 * a URLDrawable and set as a CenterImageSpan plus a click span on the shared builder, and the
 * TextView text is rebuilt with topic spans again.
 */
package com.syvonor.hearing.util.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

object RichTextUtilsNoHtml {

    /**
     * Each image URL shrinks to exactly this one character, so positions after an image no longer
     * match positions in the original text.
     */
    private const val IMAGE_PLACEHOLDER = "\uFFFC" // OBJECT REPLACEMENT CHARACTER
    /**
     * Prefix and suffix only build the placeholder string kept in each TextElement.Image; that
     * string never enters the displayed text.
     */
    private const val IMAGE_PREFIX = "[IMAGE:"
    private const val IMAGE_SUFFIX = "]"

    /**
     * 处理富文本（图片、话题标签等）
     *
     * @param context Context
     * @param textView 目标 TextView
     * @param originalText 原始文本
     * @param listener 点击回调
     * @param imagePattern 图片URL匹配正则，默认支持常见图片格式
     */
    fun handleRichText(
        context: Context,
        textView: TextView,
        originalText: String,
        listener: RichTextClickListener,
        imagePattern: Regex = "https?://[^\\s]+?\\.(jpg|jpeg|png|gif|bmp|webp)".toRegex(RegexOption.IGNORE_CASE)
    ) {
        // 处理文本元素列表
        val textElements = mutableListOf<TextElement>()

        // 构建带占位符的文本
        val processedText = buildString {
            // End of the previous match in originalText; the text between it and the next match is
            // plain text.
            var lastIndex = 0

            imagePattern.findAll(originalText).forEach { matchResult ->
                // 添加图片前的普通文本
                val beforeText = originalText.substring(lastIndex, matchResult.range.first)
                if (beforeText.isNotEmpty()) {
                    append(beforeText)
                    textElements += TextElement.Text(beforeText)
                }

                // 添加图片占位符
                val imageUrl = matchResult.value
                val placeholder = "$IMAGE_PREFIX$imageUrl$IMAGE_SUFFIX"
                append(IMAGE_PLACEHOLDER)
                textElements += TextElement.Image(imageUrl, placeholder, matchResult.range)

                // range.last is inclusive, hence +1 to start just after the URL.
                lastIndex = matchResult.range.last + 1
            }

            // 添加剩余文本
            val remainingText = originalText.substring(lastIndex)
            if (remainingText.isNotEmpty()) {
                append(remainingText)
                textElements += TextElement.Text(remainingText)
            }
        }

        // 创建Spannable对象
        val spannableBuilder = SpannableStringBuilder(processedText)

        // 处理图片（异步）
        processImages(context, textView, spannableBuilder, textElements, listener)

        // 处理话题标签（同步）
        val finalText = processTopicClicks(spannableBuilder, listener)

        // 设置文本
        textView.text = finalText
        // Without LinkMovementMethod, ClickableSpan.onClick would not be called on taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tap highlight on clicked spans.
        textView.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
    }

    /**
     * 处理图片加载
     */
    private fun processImages(
        context: Context,
        textView: TextView,
        spannableBuilder: SpannableStringBuilder,
        textElements: List<TextElement>,
        listener: RichTextClickListener
    ) {
        // Searches can start from 0 because each found placeholder is replaced before the next
        // search, so indexOf always lands on the next unprocessed one.
        var currentPosition = 0

        textElements.forEach { element ->
            if (element is TextElement.Image) {
                val placeholderIndex = spannableBuilder.indexOf(IMAGE_PLACEHOLDER, currentPosition)
                if (placeholderIndex != -1) {
                    // 替换占位符
                    spannableBuilder.replace(placeholderIndex, placeholderIndex + 1, " ")

                    // An empty drawable is created per image and filled once Glide delivers the
                    // bitmap.
                    val urlDrawable = URLDrawable()

                    Glide.with(context)
                        .asBitmap()
                        .load(element.imageUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            // Runs later, once the bitmap is loaded. placeholderIndex stays valid
                            // because every replacement swaps one character for one, so the
                            // builder length never changes.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // The image is scaled before its bounds are set, and the span
                                // width comes from those bounds.
                                val scaledBitmap = changeBitmapSize(resource, textView)
                                urlDrawable.bitmap = scaledBitmap
                                urlDrawable.setBounds(0, 0,
                                    scaledBitmap.width, scaledBitmap.height)

                                // Both spans are set on the same builder that handleRichText
                                // already used, so images loaded earlier keep their spans.
                                val imageSpan = CenterImageSpan(urlDrawable, element.imageUrl)
                                // The placeholder was already replaced by a single space, so both
                                // spans below cover exactly the one character [placeholderIndex,
                                // placeholderIndex + 1).
                                spannableBuilder.setSpan(
                                    imageSpan,
                                    placeholderIndex,
                                    placeholderIndex + 1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )

                                // 添加点击事件
                                spannableBuilder.setSpan(object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        listener.onImageClick(element.imageUrl)
                                    }
                                    // No super call here, so the image keeps its look with no link
                                    // color or underline.
                                    override fun updateDrawState(ds: TextPaint) {}
                                }, placeholderIndex, placeholderIndex + 1,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                                // The builder is copied into a new SpannableString with topic
                                // spans reapplied, then shown; this is how each loaded image
                                // becomes visible.
                                textView.text = processTopicClicks(spannableBuilder, listener)
                                currentPosition = placeholderIndex + 1
                            }
                        })
                }
            }
        }
    }

    /**
     * 处理话题标签点击
     */
    private fun processTopicClicks(
        originalText: CharSequence,
        listener: RichTextClickListener
    ): SpannableString {
        val text = originalText.toString()
        // A SpannableStringBuilder is not a SpannableString, so it is wrapped in a new one that
        // carries its existing spans; a SpannableString input is changed in place.
        val spannable = if (originalText is SpannableString) originalText else SpannableString(originalText)
        // A topic is '#' followed by characters that are neither '#' nor whitespace, then
        // whitespace or the end. In "#a#b" only "#b" matches, because "#a" is followed by '#'.
        val pattern = "#([^#\\s]+)(\\s|$)".toRegex()

        pattern.findAll(text).forEach { matchResult ->
            val matchStart = matchResult.range.first
            // The span also covers the trailing whitespace: "#abc def" gives a span over "#abc "
            // and topic name "abc".
            val matchEnd = matchResult.range.last + 1
            val topicName = matchResult.groupValues[1]

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onTopicClick(topicName)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#4290F7")
                    ds.isUnderlineText = false
                }
            }, matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    private fun changeBitmapSize(bitmap: Bitmap, textView: TextView): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        Log.d("ImageSize", "原始宽高: $originalWidth x $originalHeight")

        val screenWidth = textView.resources.displayMetrics.widthPixels
        // With a 1080 px wide screen, maxWidth is 864. A 1200x600 bitmap scales by 0.72 to
        // 864x432, while a 500x300 bitmap keeps scale 1.
        val maxWidth = screenWidth * 0.8f // 最大宽度为屏幕80%

        val scale = if (originalWidth > maxWidth) {
            maxWidth / originalWidth
        } else {
            1f // 保持原始尺寸
        }

        return Bitmap.createScaledBitmap(
            bitmap,
            (originalWidth * scale).toInt(),
            (originalHeight * scale).toInt(),
            true
        )
    }

    // 定义文本元素类型
    sealed class TextElement {
        /**
         * Holds one run of plain text between image matches.
         */
        data class Text(val content: String) : TextElement()
        /**
         * originalRange is the URL's range in the input text, not in the displayed text.
         */
        data class Image(
            val imageUrl: String,
            val placeholder: String,
            val originalRange: IntRange
        ) : TextElement()
    }

    class URLDrawable : Drawable() {
        var bitmap: Bitmap? = null
            set(value) {
                field = value
                // A null bitmap keeps the current bounds; otherwise the bounds take the bitmap's
                // size.
                bounds = value?.let {
                    Rect(0, 0, it.width, it.height)
                } ?: bounds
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
        @Suppress("DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun getIntrinsicWidth(): Int {
            // Returns -1 while no bitmap is set, meaning no intrinsic size.
            return bitmap?.width ?: -1
        }

        override fun getIntrinsicHeight(): Int {
            return bitmap?.height ?: -1
        }
    }

    /**
     * Centers the drawable on the text line and enlarges the line when the image is taller than
     * the font.
     */
    class CenterImageSpan(drawable: Drawable, private val imageUrl: String)
        : ImageSpan(drawable) {

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int,
                             fm: Paint.FontMetricsInt?): Int {
            // The line metrics are widened only when the layout asks for them (fm != null).
            val bounds = drawable.bounds
            if (fm != null) {
                val fontMetricsInt = paint.fontMetricsInt
                val drawHeight = bounds.height()
                val fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent
                if (drawHeight > fontHeight) {
                    // Ascent -30 and descent 10 give fontHeight 40 and centerY -10. A 100 px image
                    // then gets ascent -60 and descent 40, centered on the text.
                    val centerY = fontMetricsInt.ascent + fontHeight / 2
                    val offset = drawHeight / 2
                    fm.ascent = centerY - offset
                    fm.descent = centerY + offset
                    fm.top = fm.ascent
                    fm.bottom = fm.descent
                } else {
                    fm.ascent = fontMetricsInt.ascent
                    fm.descent = fontMetricsInt.descent
                    fm.top = fontMetricsInt.top
                    fm.bottom = fontMetricsInt.bottom
                }
            }
            // Bounds always start at x 0 here, so right equals the image width.
            return bounds.right
        }

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int,
                          x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            canvas.save()
            // With baseline y 100, descent 10 and ascent -30, the text center is 90. A 100 px
            // image gives offsetY 90 - 50 = 40, so the image's middle sits at 90.
            val offsetY = (y + paint.fontMetricsInt.descent + y + paint.fontMetricsInt.ascent) / 2 - drawable.bounds.bottom / 2
            canvas.translate(x, offsetY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
